package net.minecraft;

import org.joml.Matrix4f;

/** Stand-in of Minecraft 1.21.4's DebugRenderer (intermediary class_863), not the real game. */
public final class class_863 {
    public static final class_1921 FILLED_BOX = new class_1921("debug_filled_box", null) {};

    private class_863() {}

    /** A filled box: its eight corners, each with the colour, into the debug box layer. */
    public static void method_23098(class_4587 matrices, class_4597 vertexConsumers, double minX, double minY, double minZ,
            double maxX, double maxY, double maxZ, float red, float green, float blue, float alpha) {
        class_4588 vc = vertexConsumers.getBuffer(FILLED_BOX);
        Matrix4f m = matrices.method_23760().method_23761();
        int argb = Math.round(alpha * 255) << 24 | Math.round(red * 255) << 16 | Math.round(green * 255) << 8 | Math.round(blue * 255);
        for (int i = 0; i < 8; i++) {
            vc.method_22918(m, (float) ((i & 1) == 0 ? minX : maxX), (float) ((i & 2) == 0 ? minY : maxY), (float) ((i & 4) == 0 ? minZ : maxZ)).method_39415(argb);
        }
    }
}
