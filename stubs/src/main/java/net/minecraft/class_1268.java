package net.minecraft;

/** Stand-in of Minecraft 1.21.4's Hand (intermediary class_1268), not the real game. */
public enum class_1268 {
    field_5808, field_5810
}
