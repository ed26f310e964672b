/*
 * Holds the user-tunable client settings as public fields with defaults and keeps them as
 * pretty-printed JSON in dorlalin-client.json inside the loader's config directory. load parses
 * that file into a separate instance through Gson and copies it field by field into this one, and
 * when the file is absent it writes the defaults out instead. save serializes the current field
 * values back. Other classes read and change the fields directly and have to call save for a
 * change to persist.
 */
package com.dorlalin.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorlalin.DorlalinClient;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class DorlalinConfig {
    // HUD toggles
    public boolean showHUD = true;
    public boolean showFPS = true;
    public boolean showPing = true;
    public boolean showCoords = true;
    public boolean showDirection = true;
    public boolean showBiome = true;
    public boolean showTime = true;

    public boolean showHealth = true;
    public boolean showArmor = true;
    public boolean showSpeed = true;
    public boolean showCPS = true;
    public boolean showWatermark = true;
    public boolean showKeyStrokes = true;
    public boolean showBlockOverlay = true;

    public boolean fpsBoostEnabled = true;
    public boolean reduceParticles = true;
    public boolean optimizeRendering = true;

    public String language = "pl";

    // HUD styles
    public int hudColor = 0xFF00AAFF;
    public int hudBgColor = 0xB0000000;
    public int hudTextColor = 0xFFFFFFFF;
    public int blockOverlayColor = 0x33FFFFFF;

    // Viewmodel
    public float viewmodelX = 0.0f;
    public float viewmodelY = 0.0f;
    public float viewmodelZ = 0.0f;
    public float viewmodelPitch = 0.0f;
    public float viewmodelYaw = 0.0f;
    public float viewmodelRoll = 0.0f;
    public float viewmodelScale = 1.0f;
    public float viewmodelSwingSpeed = 1.0f;
    /**
     * Marked deprecated, but copyFrom still reads it and save still writes it.
     */
    @Deprecated
    public float viewmodelFov = 70.0f;

    // Cosmetics
    public String cosmeticCape = "dorlalin:textures/cosmetics/cape.png";
    public String cosmeticBandana = "dorlalin:textures/cosmetics/bandana.png";
    public boolean enableCape = true;
    public boolean enableBandana = true;

    /**
     * GSON and CONFIG_PATH are static, so Gson leaves them out of the JSON.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("dorlalin-client.json");

    public void load() {
        try {
            File file = CONFIG_PATH.toFile();
            if (file.exists()) {
                try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                    // Gson builds its own instance through the no-arg constructor, so keys missing
                    // from the JSON keep the field initializer defaults.
                    DorlalinConfig loaded = GSON.fromJson(reader, DorlalinConfig.class);
                    // fromJson gives null for an empty file, and then this instance keeps its
                    // defaults.
                    if (loaded != null) {
                        copyFrom(loaded);
                    }
                }
                DorlalinClient.LOGGER.info("[Dorlalin] Config loaded!");
            } else {
                // With no file present, save writes the current defaults, which creates the file.
                save();
                DorlalinClient.LOGGER.info("[Dorlalin] Config created!");
            }
        } catch (Exception e) {
            // A read or parse failure is only logged. Copying starts only after parsing succeeds,
            // so a malformed file leaves the fields as they were.
            DorlalinClient.LOGGER.error("[Dorlalin] Config error!", e);
        }
    }

    public void save() {
        try {
            File file = CONFIG_PATH.toFile();
            File parent = file.getParentFile();
            if (parent != null) {
                // Creating the parent directories first lets a save succeed even when the config
                // directory does not exist yet.
                parent.mkdirs();
            }
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
                GSON.toJson(this, writer);
            }
        } catch (Exception e) {
            // Errors are logged and not thrown, so callers cannot tell whether the write
            // succeeded.
            DorlalinClient.LOGGER.error("[Dorlalin] Config save error!", e);
        }
    }

    public boolean isPolish() {
        // The match ignores case, so "PL" counts as well, and a null language gives false instead
        // of throwing.
        return "pl".equalsIgnoreCase(language);
    }

    /**
     * Every persisted field must appear here, or its saved value is ignored on load even though
     * save still writes it.
     */
    private void copyFrom(DorlalinConfig o) {
        this.showHUD = o.showHUD;
        this.showFPS = o.showFPS;
        this.showPing = o.showPing;
        this.showCoords = o.showCoords;
        this.showDirection = o.showDirection;
        this.showBiome = o.showBiome;
        this.showTime = o.showTime;
        this.showHealth = o.showHealth;
        this.showArmor = o.showArmor;
        this.showSpeed = o.showSpeed;
        this.showCPS = o.showCPS;
        this.showWatermark = o.showWatermark;
        this.showKeyStrokes = o.showKeyStrokes;
        this.showBlockOverlay = o.showBlockOverlay;
        this.fpsBoostEnabled = o.fpsBoostEnabled;
        this.reduceParticles = o.reduceParticles;
        this.optimizeRendering = o.optimizeRendering;

        // The String fields are copied only when non-null, so an explicit null in the JSON keeps
        // the default.
        if (o.language != null) this.language = o.language;

        this.hudColor = o.hudColor;
        this.hudBgColor = o.hudBgColor;
        this.hudTextColor = o.hudTextColor;
        this.blockOverlayColor = o.blockOverlayColor;

        this.viewmodelX = o.viewmodelX;
        this.viewmodelY = o.viewmodelY;
        this.viewmodelZ = o.viewmodelZ;
        this.viewmodelPitch = o.viewmodelPitch;
        this.viewmodelYaw = o.viewmodelYaw;
        this.viewmodelRoll = o.viewmodelRoll;
        this.viewmodelScale = o.viewmodelScale;
        this.viewmodelSwingSpeed = o.viewmodelSwingSpeed;
        this.viewmodelFov = o.viewmodelFov;

        if (o.cosmeticCape != null) this.cosmeticCape = o.cosmeticCape;
        if (o.cosmeticBandana != null) this.cosmeticBandana = o.cosmeticBandana;
        this.enableCape = o.enableCape;
        this.enableBandana = o.enableBandana;
    }
}
