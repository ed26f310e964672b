package net.minecraft;

import com.mojang.authlib.GameProfile;

/** Stand-in of Minecraft 1.21.4's OtherClientPlayerEntity (intermediary class_745), not the real game. */
public class class_745 extends class_742 {
    public class_745(class_638 world, GameProfile profile) {
        super(world, profile);
    }
}
