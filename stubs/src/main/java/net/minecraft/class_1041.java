package net.minecraft;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;

/**
 * Stand-in of Minecraft 1.21.4's Window (intermediary class_1041), not the real game: a real GLFW
 * window without a GL context, 854x480 at GUI scale 1, whose events go to the game's keyboard and
 * mouse handlers.
 */
public final class class_1041 {
    private static final int WIDTH = 854;
    private static final int HEIGHT = 480;
    private final long handle;

    public class_1041(class_310 client) {
        GLFWErrorCallback.createPrint(System.err).set();
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start: no X display (run it under xvfb-run)");
        GLFW.glfwDefaultWindowHints();
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        GLFW.glfwWindowHint(GLFW.GLFW_RESIZABLE, GLFW.GLFW_FALSE);
        handle = GLFW.glfwCreateWindow(WIDTH, HEIGHT, "Minecraft* 1.21.4 (stand-in)", 0, 0);
        if (handle == 0) throw new IllegalStateException("GLFW could not open the window");
        client.field_1774.method_1472(handle);
        client.field_1729.method_22686(handle);
    }

    public long method_4490() { return handle; }

    public int method_4486() { return WIDTH; }

    public int method_4502() { return HEIGHT; }

    public boolean method_22092() { return GLFW.glfwWindowShouldClose(handle); }

    public void method_4475() {
        GLFW.glfwDestroyWindow(handle);
        GLFW.glfwTerminate();
    }
}
