package net.minecraft;

/** Stand-in of Minecraft 1.21.4's ObjectAllocator (intermediary class_9922), not the real game. */
public interface class_9922 {
    class_9922 field_52795 = new class_9922() {};
}
