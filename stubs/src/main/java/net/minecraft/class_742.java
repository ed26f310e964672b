package net.minecraft;

import com.mojang.authlib.GameProfile;

/** Stand-in of Minecraft 1.21.4's AbstractClientPlayerEntity (intermediary class_742), not the real game. */
public abstract class class_742 extends class_1657 {
    public final class_638 field_17892;

    protected class_742(class_638 world, GameProfile profile) {
        super(profile);
        this.field_17892 = world;
    }
}
