package net.minecraft;

import com.mojang.authlib.GameProfile;

/** Stand-in of Minecraft 1.21.4's PlayerEntity (intermediary class_1657), not the real game. */
public abstract class class_1657 extends class_1309 {
    private final GameProfile profile;

    protected class_1657(GameProfile profile) {
        this.profile = profile;
        method_5826(profile.getId());
    }

    public GameProfile method_7334() { return profile; }
}
