package net.minecraft;

/** Stand-in of Minecraft 1.21.4's TexturedModelData (intermediary class_5607), not the real game. */
public class class_5607 {
    private final class_5609 data;
    private final int width;
    private final int height;

    private class_5607(class_5609 data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public static class_5607 method_32110(class_5609 data, int width, int height) {
        return new class_5607(data, width, height);
    }

    public class_630 method_32109() {
        return data.method_32111().method_32112(width, height);
    }
}
