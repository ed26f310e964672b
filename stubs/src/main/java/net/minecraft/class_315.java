/*
 * Holds only six movement bindings, and keeps them in a list, whereas the game's options hold many
 * more bindings in an array.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

/** Stand-in of Minecraft 1.21.4's GameOptions (intermediary class_315), not the real game. */
public class class_315 {
    public boolean field_1842;
    public final class_304 field_1894 = key("forward", GLFW.GLFW_KEY_W, "movement");
    public final class_304 field_1913 = key("left", GLFW.GLFW_KEY_A, "movement");
    public final class_304 field_1881 = key("back", GLFW.GLFW_KEY_S, "movement");
    public final class_304 field_1849 = key("right", GLFW.GLFW_KEY_D, "movement");
    public final class_304 field_1903 = key("jump", GLFW.GLFW_KEY_SPACE, "movement");
    public final class_304 field_1832 = key("sneak", GLFW.GLFW_KEY_LEFT_SHIFT, "movement");
    /** All key bindings, the mods' included (Fabric's KeyBindingHelper adds to it). */
    public final List<class_304> field_1839 = new ArrayList<>(List.of(field_1894, field_1913, field_1881, field_1849, field_1903, field_1832));
    private class_5498 perspective = class_5498.field_26664;

    private static class_304 key(String name, int code, String category) {
        return new class_304("key." + name, class_3675.class_307.field_1668, code, "key.categories." + category);
    }

    public class_5498 method_31044() { return perspective; }

    public void method_31043(class_5498 perspective) { this.perspective = perspective; }
}
