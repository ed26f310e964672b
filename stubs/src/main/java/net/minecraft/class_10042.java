package net.minecraft;

/** Stand-in of Minecraft 1.21.4's LivingEntityRenderState (intermediary class_10042), not the real game. */
public class class_10042 extends class_10017 {
}
