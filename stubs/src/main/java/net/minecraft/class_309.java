package net.minecraft;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in of Minecraft 1.21.4's Keyboard (intermediary class_309), not the real game: with a
 * screen open keys go to it; otherwise to the key bindings, with F1 (HUD), F2 (screenshot), F5
 * (perspective) and Escape (game menu).
 */
public class class_309 {
    private final class_310 client;

    public class_309(class_310 client) {
        this.client = client;
    }

    public void method_1472(long window) {
        GLFW.glfwSetKeyCallback(window, (w, key, scancode, action, mods) -> method_1466(w, key, scancode, action, mods));
    }

    public void method_1466(long window, int key, int scancode, int action, int modifiers) {
        class_3675.class_306 k = class_3675.method_15985(key, scancode);
        if (action == GLFW.GLFW_PRESS && key == GLFW.GLFW_KEY_F2) {
            client.takeScreenshot();
            return;
        }
        if (client.field_1755 != null) {
            if (action != GLFW.GLFW_RELEASE) client.field_1755.method_25404(key, scancode, modifiers);
            return;
        }
        if (action == GLFW.GLFW_RELEASE) {
            class_304.method_1416(k, false);
            return;
        }
        if (action != GLFW.GLFW_PRESS) return;
        if (key == GLFW.GLFW_KEY_F1) client.field_1690.field_1842 = !client.field_1690.field_1842;
        else if (key == GLFW.GLFW_KEY_F5) client.field_1690.method_31043(client.field_1690.method_31044().method_31036());
        else if (key == GLFW.GLFW_KEY_ESCAPE && client.field_1687 != null) client.method_1507(new class_433(true));
        class_304.method_1416(k, true);
        class_304.method_1420(k);
    }
}
