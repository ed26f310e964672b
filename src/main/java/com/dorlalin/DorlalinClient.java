/*
 * Client-side startup that loads the shared config, starts the cosmetics client, hooks the HUD
 * renderer, registers a Right Shift key binding and installs tick and shutdown handlers. The
 * static fields hold the config and the key binding so other classes can reach them, and both stay
 * null until onInitializeClient has run.
 */
package com.dorlalin;

import com.dorlalin.config.DorlalinConfig;
import com.dorlalin.cosmetics.CosmeticsClient;
import com.dorlalin.discord.DiscordRPCManager;
import com.dorlalin.gui.DorlalinScreen;
import com.dorlalin.gui.DorlalinTitleScreen;
import com.dorlalin.hud.DorlalinHUD;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_442;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DorlalinClient implements ClientModInitializer {
    public static final String MOD_ID = "dorlalin";
    public static final String MOD_NAME = "Dorlalin Client";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);
    
    public static DorlalinConfig config;
    public static class_304 openGuiKey;
    
    @Override
    public void onInitializeClient() {
    LOGGER.info("[Dorlalin Client] Loading...");

    // Config
    config = new DorlalinConfig();
    // The config has to be loaded before any client tick runs, because CosmeticsClient.sendCurrent
    // reads DorlalinClient.config on ticks and would throw on null.
    config.load();

    // Cosmetics
    CosmeticsClient.init();
    LOGGER.info("[Dorlalin] CosmeticsClient.init() CALLED");
    System.out.println("[Dorlalin] CosmeticsClient.init() CALLED");

    // HUD
    HudRenderCallback.EVENT.register(DorlalinHUD::render);

    // Key: Right Shift
    openGuiKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.dorlalin.open_gui",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_RIGHT_SHIFT,
            "category.dorlalin"
    ));

    ClientTickEvents.END_CLIENT_TICK.register((class_310 client) -> {
        // DorlalinScreen opens only when method_1436 returns true and client.field_1755 is null;
        // in every other case nothing opens.
        if (openGuiKey.method_1436()) {
            if (client.field_1755 == null) {
                client.method_1507(new DorlalinScreen());
            }
        }

        // Any class_442 is replaced with a DorlalinTitleScreen, and leaving out
        // DorlalinTitleScreen itself means one already shown is never swapped for a fresh
        // instance.
        if (client.field_1755 instanceof class_442 && !(client.field_1755 instanceof DorlalinTitleScreen)) {
            client.method_1507(new DorlalinTitleScreen());
        }
    });

    // Discord Rich Presence
    DiscordRPCManager.init(DiscordRPCManager.APP_ID);
    // Discord presence gets its own tick listener after init and is shut down when the client
    // stops.
    ClientTickEvents.END_CLIENT_TICK.register(DiscordRPCManager::tick);
    ClientLifecycleEvents.CLIENT_STOPPING.register(client -> DiscordRPCManager.shutdown());

    LOGGER.info("[Dorlalin Client] Successfully loaded!");
    }
}
