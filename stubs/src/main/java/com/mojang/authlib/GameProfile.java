package com.mojang.authlib;

import java.util.UUID;

/** Stand-in of authlib's GameProfile (not the real library): a player's id and name. */
public class GameProfile {
    private final UUID id;
    private final String name;

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() { return id; }

    public String getName() { return name; }
}
