package net.minecraft;

/** Stand-in of Minecraft 1.21.4's ModelTransform (intermediary class_5603), not the real game. */
public record class_5603(float pivotX, float pivotY, float pivotZ, float pitch, float yaw, float roll) {
    public static final class_5603 field_27701 = new class_5603(0, 0, 0, 0, 0, 0);

    public static class_5603 method_32090(float x, float y, float z) {
        return new class_5603(x, y, z, 0, 0, 0);
    }
}
