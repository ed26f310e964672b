package net.minecraft;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in of Minecraft 1.21.4's Mouse (intermediary class_312), not the real game: with a screen
 * open clicks and scrolls go to it; in a world motion turns the player and a left click swings.
 */
public class class_312 {
    private final class_310 client;
    private double x;
    private double y;

    public class_312(class_310 client) {
        this.client = client;
    }

    public void method_22686(long window) {
        GLFW.glfwSetMouseButtonCallback(window, (w, button, action, mods) -> method_1601(w, button, action, mods));
        GLFW.glfwSetCursorPosCallback(window, (w, cx, cy) -> method_1600(w, cx, cy));
        GLFW.glfwSetScrollCallback(window, (w, h, v) -> method_1598(w, h, v));
    }

    public double method_1603() { return x; }

    public double method_1604() { return y; }

    public void method_1601(long window, int button, int action, int mods) {
        if (action != GLFW.GLFW_PRESS) return;
        if (client.field_1755 != null) client.field_1755.method_25402(x, y, button);
        else if (client.field_1724 != null && button == GLFW.GLFW_MOUSE_BUTTON_LEFT) client.field_1724.method_6104(class_1268.field_5808);
    }

    public void method_1600(long window, double cx, double cy) {
        if (client.field_1755 == null && client.field_1724 != null) {
            class_746 p = client.field_1724;
            p.method_36456(p.method_36454() + (float) (cx - x) * 0.15f);
            p.method_36457(p.method_36455() + (float) (cy - y) * 0.15f);
        }
        x = cx;
        y = cy;
    }

    public void method_1598(long window, double horizontal, double vertical) {
        if (client.field_1755 != null) client.field_1755.method_25401(x, y, horizontal, vertical);
    }
}
