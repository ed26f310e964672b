package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_634;

/**
 * Stand-in of Minecraft 1.21.4's MinecraftServer, not the real game: the flat world's server,
 * run on the game's thread; players connect through a client-side handler.
 */
public class MinecraftServer implements Executor {
    private final class_3324 playerManager = new class_3324();

    public class_3324 method_3760() { return playerManager; }

    @Override
    public void execute(Runnable task) {
        task.run();
    }

    /** A player joins: every client learns of it, then JOIN fires. */
    public class_3222 connect(GameProfile profile, class_634 clientSide) {
        class_3222 player = new class_3222(this, profile);
        class_3244 handler = new class_3244(this, player, clientSide);
        playerManager.method_14571().add(player);
        for (class_3222 p : playerManager.method_14571()) {
            p.field_13987.clientSide().onPlayerJoined(profile);
            clientSide.onPlayerJoined(p.method_7334());
        }
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, payload -> handler.sendPayload(payload), this);
        return player;
    }

    /** A player leaves: DISCONNECT fires while it is still listed, then every client forgets it. */
    public void disconnect(class_3222 player) {
        class_3244 handler = player.field_13987;
        handler.disconnect();
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(handler, this);
        playerManager.method_14571().remove(player);
        for (class_3222 p : playerManager.method_14571()) p.field_13987.clientSide().onPlayerLeft(player.method_5667());
    }
}
