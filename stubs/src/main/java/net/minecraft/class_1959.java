package net.minecraft;

/** Stand-in of Minecraft 1.21.4's Biome (intermediary class_1959), not the real game. */
public final class class_1959 {
    private class_1959() {}
}
