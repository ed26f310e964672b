package net.minecraft;

/** Stand-in of Minecraft 1.21.4's CustomPayload (intermediary class_8710), not the real game. */
public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    /** CustomPayload.Id. */
    record class_9154<T extends class_8710>(class_2960 id) {}
}
