package net.fabricmc.loader.api.metadata;

import net.fabricmc.loader.api.Version;

/** Stand-in of Fabric Loader's mod metadata (not the real loader). */
public interface ModMetadata {
    String getId();

    String getName();

    Version getVersion();
}
