package net.minecraft;

/** Stand-in of Minecraft 1.21.4's RegistryKey (intermediary class_5321), not the real game. */
public final class class_5321<T> {
    private final class_2960 value;

    private class_5321(class_2960 value) {
        this.value = value;
    }

    public static <T> class_5321<T> method_29179(class_5321<?> registry, class_2960 value) {
        return new class_5321<>(value);
    }

    public class_2960 method_29177() { return value; }
}
