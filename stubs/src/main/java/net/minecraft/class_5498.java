package net.minecraft;

/** Stand-in of Minecraft 1.21.4's Perspective (intermediary class_5498), not the real game. */
public enum class_5498 {
    field_26664, field_26665, field_26666;

    public boolean method_31034() { return this == field_26664; }

    public class_5498 method_31036() { return values()[(ordinal() + 1) % values().length]; }
}
