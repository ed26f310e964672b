package net.minecraft;

/** Stand-in of Minecraft 1.21.4's ItemStack (intermediary class_1799), not the real game. */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799();
}
