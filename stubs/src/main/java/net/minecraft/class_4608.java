package net.minecraft;

/** Stand-in of Minecraft 1.21.4's OverlayTexture (intermediary class_4608), not the real game. */
public final class class_4608 {
    public static final int field_21444 = 10 << 16;

    private class_4608() {}
}
