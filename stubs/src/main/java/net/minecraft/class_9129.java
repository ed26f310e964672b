package net.minecraft;

/** Stand-in of Minecraft 1.21.4's RegistryByteBuf (intermediary class_9129), not the real game. */
public class class_9129 extends class_2540 {
    public class_9129() {}

    public class_9129(byte[] data) {
        super(data);
    }
}
