package net.minecraft;

/** Stand-in of Minecraft 1.21.4's PlayerEntityRenderState (intermediary class_10055), not the real game. */
public class class_10055 extends class_10034 {
    public String field_53529 = "";
}
