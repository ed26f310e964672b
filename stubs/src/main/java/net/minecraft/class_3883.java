package net.minecraft;

/** Stand-in of Minecraft 1.21.4's FeatureRendererContext (intermediary class_3883), not the real game. */
public interface class_3883<S extends class_10017, M extends class_583<? super S>> {
    M method_4038();
}
