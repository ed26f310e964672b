/*
 * Builds the mod list once, when INSTANCE is created. It adds one entry for every fabric.mod.json
 * the system class loader finds, then fixed "minecraft" 1.21.4 and "java" entries. A file without
 * id or version makes construction fail. getMixinConfigs exists only in this stub.
 * invokeEntrypoints runs every "main" entrypoint, then every "client" one, at most once, and
 * builds each one only from a class name with its no-argument constructor.
 */
package net.fabricmc.loader.impl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.Version;
import net.fabricmc.loader.api.metadata.ModMetadata;

/**
 * Stand-in of Fabric Loader (not the real loader). The mods are every fabric.mod.json on the
 * class path plus "minecraft" 1.21.4 and "java"; the game directory is the working directory.
 */
public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

    private final List<Mod> mods = new ArrayList<>();
    private boolean entrypointsRun;

    private record Mod(String id, String name, String version, JsonObject json) implements ModContainer, ModMetadata {
        @Override public ModMetadata getMetadata() { return this; }
        @Override public String getId() { return id; }
        @Override public String getName() { return name; }
        @Override public Version getVersion() { return () -> version; }

        List<String> strings(JsonElement e) {
            List<String> out = new ArrayList<>();
            if (e instanceof JsonArray a) {
                for (JsonElement x : a) out.add(x.isJsonObject() ? x.getAsJsonObject().get("config").getAsString() : x.getAsString());
            }
            return out;
        }
    }

    private FabricLoaderImpl() {
        try {
            Enumeration<URL> found = ClassLoader.getSystemClassLoader().getResources("fabric.mod.json");
            while (found.hasMoreElements()) {
                try (Reader r = new InputStreamReader(found.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
                    String id = json.get("id").getAsString();
                    String name = json.has("name") ? json.get("name").getAsString() : id;
                    mods.add(new Mod(id, name, json.get("version").getAsString(), json));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the mods' fabric.mod.json", e);
        }
        mods.add(new Mod("minecraft", "Minecraft", "1.21.4", new JsonObject()));
        mods.add(new Mod("java", "Java " + System.getProperty("java.specification.version"),
                System.getProperty("java.version"), new JsonObject()));
    }

    @Override public Path getGameDir() { return Paths.get("").toAbsolutePath(); }

    @Override public Path getConfigDir() { return getGameDir().resolve("config"); }

    @Override
    public boolean isModLoaded(String id) {
        return mods.stream().anyMatch(m -> m.id.equals(id));
    }

    @Override
    public Collection<ModContainer> getAllMods() {
        return Collections.unmodifiableList(mods);
    }

    /** The mixin configs that the mods name, for the agent. */
    public List<String> getMixinConfigs() {
        List<String> out = new ArrayList<>();
        for (Mod m : mods) out.addAll(m.strings(m.json.get("mixins")));
        return out;
    }

    /** Runs every "main" entrypoint, then every "client" one, once. */
    public synchronized void invokeEntrypoints() {
        if (entrypointsRun) return;
        entrypointsRun = true;
        try {
            for (Mod m : mods) {
                for (String c : entrypoints(m, "main")) ((ModInitializer) create(c)).onInitialize();
            }
            for (Mod m : mods) {
                for (String c : entrypoints(m, "client")) ((ClientModInitializer) create(c)).onInitializeClient();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create an entrypoint", e);
        }
    }

    private static List<String> entrypoints(Mod m, String kind) {
        JsonObject e = m.json.getAsJsonObject("entrypoints");
        return e == null ? List.of() : m.strings(e.get(kind));
    }

    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
