/*
 * Unlike the Fabric API, send passes the S2C-encoded bytes to the player's connection object
 * instead of sending them over a network. Context offers only server() and player(), not
 * responseSender().
 */
package net.fabricmc.fabric.api.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

/** Stand-in of Fabric API's server play networking (not the real API). */
public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new ConcurrentHashMap<>();

    private ServerPlayNetworking() {}

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        if (!PayloadTypeRegistry.playC2S().has(type.id())) {
            throw new IllegalArgumentException("Cannot register handler as no payload type has been registered with name \"" + type.id() + "\" for C2S");
        }
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    public static boolean hasReceiver(class_2960 id) {
        return RECEIVERS.containsKey(id);
    }

    public static void send(class_3222 player, class_8710 payload) {
        player.field_13987.sendToClient(payload.method_56479().id(), PayloadTypeRegistry.playS2C().encode(payload));
    }

    /** Bytes from a client: decoded by the C2S codec and handed to the receiver for the id. */
    @SuppressWarnings("unchecked")
    public static void receive(class_3244 handler, class_2960 id, byte[] bytes) {
        PlayPayloadHandler<class_8710> receiver = (PlayPayloadHandler<class_8710>) RECEIVERS.get(id);
        if (receiver == null) return;
        class_8710 payload = PayloadTypeRegistry.playC2S().decode(id, bytes);
        receiver.receive(payload, new Context() {
            public MinecraftServer server() { return handler.server; }
            public class_3222 player() { return handler.field_14140; }
        });
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        MinecraftServer server();

        class_3222 player();
    }
}
