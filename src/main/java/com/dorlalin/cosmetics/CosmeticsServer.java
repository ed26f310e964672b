/*
 * Relays cosmetics between players and remembers the last choice sent by each connected player. A
 * received choice is stored and broadcast to every online player, including the sender. A joining
 * player receives every stored entry. When a player disconnects, their entry is dropped and a
 * removal packet goes to the players still listed.
 */
package com.dorlalin.cosmetics;

import com.dorlalin.cosmetics.payload.CosmeticsC2SPayload;
import com.dorlalin.cosmetics.payload.CosmeticsRemoveS2CPayload;
import com.dorlalin.cosmetics.payload.CosmeticsS2CPayload;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

public final class CosmeticsServer {
    private static final Map<UUID, CosmeticsS2CPayload> DATA = new ConcurrentHashMap<>();

    private CosmeticsServer() {}

    public static void init() {
        ServerPlayNetworking.registerGlobalReceiver(CosmeticsC2SPayload.ID, (payload, ctx) -> {
            class_3222 sender = ctx.player();
            // The store and broadcast run on the server thread through execute, keyed by the
            // sender's method_5667.
            ctx.server().execute(() -> {
                // The texture strings are relayed unchanged, including empty ones.
                CosmeticsS2CPayload update = new CosmeticsS2CPayload(sender.method_5667(), payload.capeTex(), payload.bandanaTex());
                DATA.put(sender.method_5667(), update);
                for (class_3222 p : sender.method_5682().method_3760().method_14571()) {
                    ServerPlayNetworking.send(p, update);
                }
            });
        });

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // A newcomer receives one packet per stored player, and its own choice reaches
            // everyone later through the broadcast above.
            for (CosmeticsS2CPayload payload : DATA.values()) {
                ServerPlayNetworking.send(handler.field_14140, payload);
            }
        });

        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            UUID id = handler.field_14140.method_5667();
            // Removing before the broadcast means a player who joins afterwards is not sent the
            // departed player's entry.
            DATA.remove(id);
            var remove = new CosmeticsRemoveS2CPayload(id);
            for (class_3222 p : server.method_3760().method_14571()) {
                ServerPlayNetworking.send(p, remove);
            }
        });
    }
}
