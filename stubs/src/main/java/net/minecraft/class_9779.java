package net.minecraft;

/** Stand-in of Minecraft 1.21.4's RenderTickCounter (intermediary class_9779), not the real game. */
@FunctionalInterface
public interface class_9779 {
    float method_60637(boolean ignoreFreeze);
}
