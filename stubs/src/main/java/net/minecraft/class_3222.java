package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

/** Stand-in of Minecraft 1.21.4's ServerPlayerEntity (intermediary class_3222), not the real game. */
public class class_3222 extends class_1657 {
    public class_3244 field_13987;

    public class_3222(MinecraftServer server, GameProfile profile) {
        super(profile);
        this.server = server;
    }
}
