package net.minecraft;

/** Stand-in of Minecraft 1.21.4's GameRenderer (intermediary class_757), not the real game. */
public class class_757 {
    private final class_4184 camera = new class_4184();

    public class_4184 method_19418() { return camera; }
}
