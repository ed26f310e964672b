package net.minecraft;

/** Stand-in of Minecraft 1.21.4's EntityRenderState (intermediary class_10017), not the real game. */
public class class_10017 {
    public boolean field_53333;
}
