package net.minecraft;

import net.minecraft.server.MinecraftServer;

/**
 * Stand-in of Minecraft 1.21.4's ServerPlayNetworkHandler (intermediary class_3244), not the real
 * game: the server's end of one player's connection.
 */
public class class_3244 {
    public final class_3222 field_14140;
    public final MinecraftServer server;
    private final class_634 clientSide;
    private boolean connected = true;

    public class_3244(MinecraftServer server, class_3222 player, class_634 clientSide) {
        this.server = server;
        this.field_14140 = player;
        this.clientSide = clientSide;
        player.field_13987 = this;
        clientSide.serverSide = this;
    }

    public class_634 clientSide() { return clientSide; }

    /** Bytes for a closed connection are dropped. */
    public void sendToClient(class_2960 id, byte[] bytes) {
        if (connected) clientSide.receive(id, bytes);
    }

    public void sendPayload(class_8710 payload) {
        net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking.send(field_14140, payload);
    }

    public boolean isConnected() { return connected; }

    public void disconnect() { connected = false; }
}
