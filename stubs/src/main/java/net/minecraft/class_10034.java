package net.minecraft;

/** Stand-in of Minecraft 1.21.4's BipedEntityRenderState (intermediary class_10034), not the real game. */
public class class_10034 extends class_10042 {
    public float field_53410;

    public float method_64259() { return field_53410; }
}
