package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.lwjgl.glfw.GLFW;

/** Stand-in of Minecraft 1.21.4's InputUtil (intermediary class_3675), not the real game. */
public final class class_3675 {
    private static final Map<String, class_306> BY_NAME = new HashMap<>();
    private static final Map<Integer, class_306> BY_CODE = new HashMap<>();
    public static final class_306 field_16237;

    static {
        for (char c = 'a'; c <= 'z'; c++) register(String.valueOf(c), Character.toUpperCase(c));
        for (char c = '0'; c <= '9'; c++) register(String.valueOf(c), c);
        for (int f = 1; f <= 12; f++) register("f" + f, GLFW.GLFW_KEY_F1 + f - 1);
        register("space", GLFW.GLFW_KEY_SPACE);
        register("escape", GLFW.GLFW_KEY_ESCAPE);
        register("enter", GLFW.GLFW_KEY_ENTER);
        register("left.shift", GLFW.GLFW_KEY_LEFT_SHIFT);
        register("right.shift", GLFW.GLFW_KEY_RIGHT_SHIFT);
        register("left.control", GLFW.GLFW_KEY_LEFT_CONTROL);
        field_16237 = new class_306(class_307.field_1668, -1, "key.keyboard.unknown");
        BY_NAME.put(field_16237.name, field_16237);
    }

    private static void register(String name, int code) {
        class_306 key = new class_306(class_307.field_1668, code, "key.keyboard." + name);
        BY_NAME.put(key.name, key);
        BY_CODE.put(code, key);
    }

    private class_3675() {}

    /** InputUtil.Type. */
    public enum class_307 {
        field_1668, field_1671, field_1672;

        public class_306 method_1447(int code) {
            // Any code outside the small set registered above gives the unknown key, whatever the
            // type, whereas the game makes a key for each code.
            return BY_CODE.getOrDefault(code, field_16237);
        }
    }

    /** InputUtil.Key. */
    public static final class class_306 {
        private final class_307 type;
        private final int code;
        private final String name;

        class_306(class_307 type, int code, String name) {
            this.type = type;
            this.code = code;
            this.name = name;
        }

        public int method_1444() { return code; }

        public String method_1441() { return name; }
    }

    public static boolean method_15987(long handle, int code) {
        return GLFW.glfwGetKey(handle, code) == GLFW.GLFW_PRESS;
    }

    public static class_306 method_15981(String translationKey) {
        class_306 key = BY_NAME.get(translationKey);
        if (key == null) throw new IllegalArgumentException("Unknown key name: " + translationKey);
        return key;
    }

    /**
     * The scan code is ignored here, unlike the game, which uses it when the key code is -1.
     */
    public static class_306 method_15985(int code, int scanCode) {
        return class_307.field_1668.method_1447(code);
    }
}
