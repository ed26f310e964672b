package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in of Minecraft 1.21.4's KeyBinding (intermediary class_304), not the real game. */
public class class_304 {
    private static final Map<class_3675.class_306, class_304> KEY_TO_BINDINGS = new HashMap<>();

    private final String category;
    private final class_3675.class_306 boundKey;
    private boolean pressed;
    private int timesPressed;

    /**
     * This stub drops the translation key; Minecraft keeps it and also indexes bindings by it.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.category = category;
        this.boundKey = type.method_1447(code);
        KEY_TO_BINDINGS.put(boundKey, this);
    }

    /** A press of the key counts once for the binding bound to it. */
    public static void method_1420(class_3675.class_306 key) {
        class_304 binding = KEY_TO_BINDINGS.get(key);
        if (binding != null) binding.timesPressed++;
    }

    public static void method_1416(class_3675.class_306 key, boolean pressed) {
        class_304 binding = KEY_TO_BINDINGS.get(key);
        if (binding != null) binding.pressed = pressed;
    }

    public boolean method_1434() { return pressed; }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public String method_1428() { return boundKey.method_1441(); }

    public String method_1423() { return category; }
}
