package net.minecraft;

/** Stand-in of Minecraft 1.21.4's EntityModelLayer (intermediary class_5601), not the real game. */
public record class_5601(class_2960 id, String name) {
    @Override public String toString() { return id + "#" + name; }
}
