package net.minecraft;

/** Stand-in of Minecraft 1.21.4's Dilation (intermediary class_5605), not the real game. */
public record class_5605(float radiusX, float radiusY, float radiusZ) {
    public static final class_5605 field_27715 = new class_5605(0);

    public class_5605(float radius) {
        this(radius, radius, radius);
    }
}
