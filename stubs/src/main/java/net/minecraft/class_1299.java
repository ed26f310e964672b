package net.minecraft;

/** Stand-in of Minecraft 1.21.4's EntityType (intermediary class_1299), not the real game. */
public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = new class_1299<>();

    private class_1299() {}
}
