package net.minecraft;

import com.mojang.authlib.GameProfile;

/** Stand-in of Minecraft 1.21.4's ClientPlayerEntity (intermediary class_746), not the real game. */
public class class_746 extends class_742 {
    public class_746(class_638 world, GameProfile profile) {
        super(world, profile);
    }
}
