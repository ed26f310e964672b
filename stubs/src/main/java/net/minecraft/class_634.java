package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

/**
 * Stand-in of Minecraft 1.21.4's ClientPlayNetworkHandler (intermediary class_634), not the real
 * game: the client's end of one connection to the stand-in server.
 */
public class class_634 {
    private final Map<UUID, class_640> playerList = new ConcurrentHashMap<>();
    /** The payloads this client received, decoded, in order (for tests). */
    public final List<class_8710> received = new ArrayList<>();
    /** The client's world when this is the game's own connection; null for another player's. */
    public final class_638 world;
    public class_3244 serverSide;

    public class_634(class_638 world) {
        this.world = world;
    }

    public class_640 method_2871(UUID id) { return playerList.get(id); }

    /** The server tells this client that a player joined: a list entry and, in a world, the player. */
    public void onPlayerJoined(GameProfile profile) {
        playerList.put(profile.getId(), new class_640(profile));
        if (world != null && world.method_18456().stream().noneMatch(p -> p.method_5667().equals(profile.getId()))) {
            world.method_18456().add(new class_745(world, profile));
        }
    }

    public void onPlayerLeft(UUID id) {
        playerList.remove(id);
        if (world != null) world.method_18456().removeIf(p -> p instanceof class_745 && p.method_5667().equals(id));
    }

    public void receive(class_2960 id, byte[] bytes) {
        ClientPlayNetworking.receive(this, id, bytes);
    }
}
