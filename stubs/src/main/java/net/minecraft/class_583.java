package net.minecraft;

/** Stand-in of Minecraft 1.21.4's EntityModel (intermediary class_583), not the real game. */
public abstract class class_583<S extends class_10017> {
    protected final class_630 field_52921;

    protected class_583(class_630 root) {
        this.field_52921 = root;
    }
}
