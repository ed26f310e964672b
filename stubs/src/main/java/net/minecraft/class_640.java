package net.minecraft;

import com.mojang.authlib.GameProfile;

/** Stand-in of Minecraft 1.21.4's PlayerListEntry (intermediary class_640), not the real game. */
public class class_640 {
    private final GameProfile profile;
    private int latency;

    public class_640(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile method_2966() { return profile; }

    public int method_2959() { return latency; }

    public void method_2970(int latency) { this.latency = latency; }
}
