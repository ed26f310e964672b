/*
 * Checks client startup through the shared Game class, whose static setup runs the entrypoints
 * before any test body touches Game.client. The tests cover the config file round trip, the
 * fallback on broken JSON, the Right Shift key binding and the one-time payload registration. Both
 * config tests share one file in the loader's config directory, so each deletes or rewrites it
 * before loading. The last two tests only inspect what that static setup registered.
 */
package com.dorlalin;

import static org.junit.jupiter.api.Assertions.*;

import com.dorlalin.config.DorlalinConfig;
import com.dorlalin.cosmetics.CosmeticsPayloads;
import com.dorlalin.cosmetics.payload.CosmeticsC2SPayload;
import com.dorlalin.cosmetics.payload.CosmeticsRemoveS2CPayload;
import com.dorlalin.cosmetics.payload.CosmeticsS2CPayload;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

/** J1 client start and J2 common start, as the loader stand-in ran them. */
class ClientStartTest {
    /**
     * The path DorlalinConfig reads and writes, as the assertions below show; each config test
     * replaces it first so earlier contents cannot leak into its load.
     */
    static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("dorlalin-client.json");

    @Test
    void configIsCreatedWithDefaultsThenLoaded() throws Exception {
        // Deleting the file makes load take the missing-file path, which must then write the
        // defaults: language "pl" and showHUD on.
        Files.deleteIfExists(FILE);
        new DorlalinConfig().load();
        JsonObject json = JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
        assertEquals("pl", json.get("language").getAsString());
        assertTrue(json.get("showHUD").getAsBoolean());

        // A partial file: -16711936 is the signed int form of 0xFF00FF00, and keys left out, such
        // as showPing, must keep their default of true.
        Files.writeString(FILE, "{\"language\":\"en\",\"hudColor\":-16711936,\"showFPS\":false}");
        DorlalinConfig loaded = new DorlalinConfig();
        loaded.load();
        assertFalse(loaded.isPolish());
        assertEquals(0xFF00FF00, loaded.hudColor);
        assertFalse(loaded.showFPS);
        assertTrue(loaded.showPing);
    }

    @Test
    void brokenConfigIsLoggedAndDefaultsKept() throws Exception {
        // Truncated JSON, so load must report Config error on standard error and leave every field
        // at its default.
        Files.writeString(FILE, "{ \"showFPS\": false, broken");
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush puts the message in the buffer before the assertion reads it, and the finally
        // block restores the real stream even if load throws.
        System.setErr(new PrintStream(log, true));
        DorlalinConfig config = new DorlalinConfig();
        try {
            config.load();
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Config error"), log.toString());
        assertTrue(config.showFPS);
        assertEquals("pl", config.language);
    }

    @Test
    void clientStartRegistersRightShift() {
        // The binding must be in the options' key array, bound to Right Shift and filed under the
        // mod's own category.
        assertTrue(Game.client.field_1690.field_1839.contains(DorlalinClient.openGuiKey));
        assertEquals("key.keyboard.right.shift", DorlalinClient.openGuiKey.method_1428());
        assertEquals("category.dorlalin", DorlalinClient.openGuiKey.method_1423());
    }

    @Test
    void commonStartRegistersThePayloadsOnceAndTheServerHandler() {
        assertNotNull(Game.client);
        // Each payload ID must be in its direction's registry, and the server must have a receiver
        // for the client-to-server one.
        assertTrue(PayloadTypeRegistry.playC2S().has(CosmeticsC2SPayload.ID.id()));
        assertTrue(PayloadTypeRegistry.playS2C().has(CosmeticsS2CPayload.ID.id()));
        assertTrue(PayloadTypeRegistry.playS2C().has(CosmeticsRemoveS2CPayload.ID.id()));
        assertTrue(ServerPlayNetworking.hasReceiver(CosmeticsC2SPayload.ID.id()));
        // A second register call must throw, which shows that startup already registered the
        // payloads exactly once.
        assertThrows(IllegalArgumentException.class, CosmeticsPayloads::register);
    }
}
