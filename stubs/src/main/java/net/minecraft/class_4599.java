package net.minecraft;

/** Stand-in of Minecraft 1.21.4's BufferBuilderStorage (intermediary class_4599), not the real game. */
public class class_4599 {
    private final class_4597.class_4598 entityVertexConsumers = new class_4597.class_4598();

    public class_4597.class_4598 method_23000() { return entityVertexConsumers; }
}
