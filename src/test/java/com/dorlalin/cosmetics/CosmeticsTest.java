/*
 * Drives cosmetics end to end in a singleplayer world. Toggles on the menu and on the cosmetics
 * screen become client-to-server updates, the integrated server passes each player's state to
 * everyone and to later joiners, and the renderer draws cape and bandana per player. Each handler
 * records what it receives in its received list, and lastUpdate picks the newest update for one
 * player. A second player is made by connecting a fresh handler with its own profile and feeding
 * its encoded payload straight into the server receiver.
 */
package com.dorlalin.cosmetics;

import static com.dorlalin.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dorlalin.DorlalinClient;
import com.dorlalin.cosmetics.payload.CosmeticsC2SPayload;
import com.dorlalin.cosmetics.payload.CosmeticsRemoveS2CPayload;
import com.dorlalin.cosmetics.payload.CosmeticsS2CPayload;
import com.dorlalin.gui.CosmeticsScreen;
import com.dorlalin.gui.DorlalinScreen;
import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4588;
import net.minecraft.class_5498;
import net.minecraft.class_634;
import net.minecraft.class_742;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** J8 and J21 sending, J19 sync through the stand-in server, J20 rendering on players. */
class CosmeticsTest {
    /**
     * Texture ids the default settings send; an item that is switched off is sent as an empty
     * string instead.
     */
    static final String CAPE = "dorlalin:textures/cosmetics/cape.png";
    static final String BANDANA = "dorlalin:textures/cosmetics/bandana.png";
    /**
     * The UUID is derived from one fixed byte, so the second player's id is the same in every test
     * and run.
     */
    static final GameProfile SECOND = new GameProfile(UUID.nameUUIDFromBytes(new byte[] {2}), "Second");

    @BeforeEach
    void inWorld() {
        enterWorld();
        // After this tick the tests expect the join-time cosmetics update to be in the host
        // handler's received list.
        client.method_1574();
    }

    @AfterEach
    void out() {
        // Resets the perspective option that the rendering test changes with F5, so it does not
        // carry into the next test.
        client.field_1690.method_31043(class_5498.field_26664);
        leaveWorld();
    }

    /**
     * Keeps only update payloads for that player and returns the newest one, or null when none
     * arrived; removal payloads are another type and are skipped.
     */
    static CosmeticsS2CPayload lastUpdate(class_634 handler, UUID player) {
        List<CosmeticsS2CPayload> updates = handler.received.stream().filter(p -> p instanceof CosmeticsS2CPayload s
                && s.playerId().equals(player)).map(p -> (CosmeticsS2CPayload) p).toList();
        return updates.isEmpty() ? null : updates.get(updates.size() - 1);
    }

    static UUID self() {
        return client.field_1724.method_5667();
    }

    /** The second player joins the running server and sends its own state. */
    static class_3222 secondJoins(class_634 second, String cape, String bandana) {
        // Connecting through the integrated server must already send the newcomer the states the
        // server holds, before its own state is received.
        class_3222 player = client.method_1576().connect(SECOND, second);
        // Encoding through the registry and handing the bytes to the server receiver sends the
        // payload through its real codec.
        ServerPlayNetworking.receive(second.serverSide, CosmeticsC2SPayload.ID.id(),
                PayloadTypeRegistry.playC2S().encode(new CosmeticsC2SPayload(cape, bandana)));
        return player;
    }

    @Test
    void menuSwitchesAreSavedAndSent() {
        // With default settings both items are on, so the join-time update carries both texture
        // ids.
        assertEquals(new CosmeticsS2CPayload(self(), CAPE, BANDANA), lastUpdate(client.method_1562(), self()));
        client.method_1507(new DorlalinScreen());
        press("Kosmetyki");
        // Index 5 flips the cape, which must both save the config and send an update with an empty
        // cape.
        pressAt(5);
        assertFalse(savedConfig().enableCape);
        assertEquals(new CosmeticsS2CPayload(self(), "", BANDANA), lastUpdate(client.method_1562(), self()));
        // The next switch turns off the bandana too, so the update carries two empty strings.
        pressAt(6);
        assertEquals(new CosmeticsS2CPayload(self(), "", ""), lastUpdate(client.method_1562(), self()));
    }

    @Test
    void cosmeticsScreenSends() {
        // A null parent is enough here, since only the send on press is checked.
        client.method_1507(new CosmeticsScreen(null));
        // Only the bandana is turned off, so the cape keeps its default id in the update.
        press("Bandana");
        assertEquals(new CosmeticsS2CPayload(self(), CAPE, ""), lastUpdate(client.method_1562(), self()));
    }

    @Test
    void stateReachesEveryPlayerAndLaterJoinersAndLeavingRemovesIt() {
        // Its received list collects everything the server sends the second player.
        class_634 second = new class_634(null);
        class_3222 secondPlayer = secondJoins(second, CAPE, "");

        // The later joiner got the state the server held, and everyone got the sender's.
        assertEquals(new CosmeticsS2CPayload(self(), CAPE, BANDANA), lastUpdate(second, self()));
        // The second player's own state comes back to it and also reaches the host client.
        assertEquals(new CosmeticsS2CPayload(SECOND.getId(), CAPE, ""), lastUpdate(second, SECOND.getId()));
        assertEquals(new CosmeticsS2CPayload(SECOND.getId(), CAPE, ""), lastUpdate(client.method_1562(), SECOND.getId()));
        // On the host the store, looked up by name, holds the parsed cape id and a null bandana
        // for the empty string.
        CosmeticsClientStore.State state = CosmeticsClientStore.getByName("Second");
        assertEquals(class_2960.method_12829(CAPE), state.cape());
        assertNull(state.bandana());

        // Disconnecting must drop the store entry and send a removal payload, which must be the
        // host's most recent packet.
        client.method_1576().disconnect(secondPlayer);
        assertNull(CosmeticsClientStore.getByName("Second"));
        assertEquals(new CosmeticsRemoveS2CPayload(SECOND.getId()), client.method_1562().received.get(client.method_1562().received.size() - 1));
    }

    /** How many players one frame drew the texture on, each checked to come from the mod's assets. */
    static int drawnWith(String texture, float minX) {
        // The frame fills the buffer provider's record of drawn consumers, which is then filtered
        // by texture id.
        frame();
        List<class_4588> drawn = client.method_22940().method_23000().drawn.stream()
                .filter(c -> c.layer.texture != null && c.layer.texture.toString().equals(texture)).toList();
        // Each match must have loaded its texture and been drawn with the first cuboid the caller
        // expects, -5 for the cape or -4.55 for the bandana.
        for (class_4588 c : drawn) {
            assertTrue(c.textureFound);
            assertEquals(minX, c.parts.get(0).part().cuboids.get(0).minX(), 1e-6);
        }
        return drawn.size();
    }

    @Test
    void capeOnTheBodyAndBandanaOnTheHeadOfEachPlayerWithAState() {
        secondJoins(new class_634(null), CAPE, BANDANA);
        // In first person only the second player's cape is drawn; after F5 the own player is drawn
        // too, so both counts rise to two.
        assertEquals(1, drawnWith(CAPE, -5f));
        key(GLFW.GLFW_KEY_F5);
        assertEquals(2, drawnWith(CAPE, -5f));
        assertEquals(2, drawnWith(BANDANA, -4.55f));

        class_742 other = client.field_1687.method_18456().stream().filter(p -> p.method_5667().equals(SECOND.getId())).findFirst().orElseThrow();
        // Making the other player invisible takes its cape out of the frame.
        other.method_5648(true);
        assertEquals(1, drawnWith(CAPE, -5f));
        other.method_5648(false);

        // With the own entry gone only the second player's bandana remains; turning enableCape off
        // then removes every cape, the second player's included.
        CosmeticsClientStore.remove(self());
        assertEquals(1, drawnWith(BANDANA, -4.55f));
        DorlalinClient.config.enableCape = false;
        assertEquals(0, drawnWith(CAPE, -5f));
    }
}
