package net.fabricmc.loader.api;

import net.fabricmc.loader.api.metadata.ModMetadata;

/** Stand-in of Fabric Loader's mod container (not the real loader). */
public interface ModContainer {
    ModMetadata getMetadata();
}
