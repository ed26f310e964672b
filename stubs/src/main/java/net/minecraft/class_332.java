package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

/**
 * Stand-in of Minecraft 1.21.4's DrawContext (intermediary class_332), not the real game: it keeps
 * a record of what a frame draws (fills, gradients and texts with the matrix in force), which the
 * tests read and F2 paints into a PNG.
 */
public class class_332 {
    /** One recorded draw; kind is "fill", "gradient" or "text" (text keeps its formatting codes). */
    public record Draw(String kind, int x1, int y1, int x2, int y2, int color, int color2, String text, Matrix4f matrix) {}

    public final List<Draw> drawn = new ArrayList<>();
    private final class_4587 matrices = new class_4587();
    public class_332(class_310 client) {}

    public class_4587 method_51448() { return matrices; }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        add("fill", x1, y1, x2, y2, color, color, null);
    }

    public void method_25296(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
        add("gradient", x1, y1, x2, y2, colorTop, colorBottom, null);
    }

    public int method_25303(class_327 font, String text, int x, int y, int color) {
        add("text", x, y, x + font.method_1727(text), y + font.field_2000, color, color, text);
        return x + font.method_1727(text);
    }

    public int method_27535(class_327 font, class_2561 text, int x, int y, int color) {
        return method_25303(font, text.getString(), x, y, color);
    }

    public void method_25300(class_327 font, String text, int centerX, int y, int color) {
        method_25303(font, text, centerX - font.method_1727(text) / 2, y, color);
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        method_25300(font, text.getString(), centerX, y, color);
    }

    private void add(String kind, int x1, int y1, int x2, int y2, int color, int color2, String text) {
        drawn.add(new Draw(kind, Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2),
                color, color2, text, new Matrix4f(matrices.method_23760().method_23761())));
    }
}
