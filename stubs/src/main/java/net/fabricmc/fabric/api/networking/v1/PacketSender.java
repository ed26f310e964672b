package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_8710;

/** Stand-in of Fabric API's packet sender (not the real API). */
@FunctionalInterface
public interface PacketSender {
    void sendPacket(class_8710 payload);
}
