package net.minecraft;

/** Stand-in of Minecraft 1.21.4's Text (intermediary class_2561), not the real game: plain strings. */
public interface class_2561 {
    String getString();

    static class_2561 method_43470(String text) {
        return () -> text;
    }
}
