package net.minecraft;

/** Stand-in of Minecraft 1.21.4's MathHelper (intermediary class_3532), not the real game. */
public final class class_3532 {
    private class_3532() {}

    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int method_15357(double value) {
        return (int) Math.floor(value);
    }
}
