package net.fabricmc.api;

/** Stand-in of Fabric Loader's "main" entrypoint type (not the real loader). */
public interface ModInitializer {
    void onInitialize();
}
