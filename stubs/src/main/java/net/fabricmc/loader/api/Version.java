package net.fabricmc.loader.api;

/** Stand-in of Fabric Loader's version type (not the real loader). */
public interface Version {
    String getFriendlyString();
}
