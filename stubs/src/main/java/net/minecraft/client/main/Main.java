package net.minecraft.client.main;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_310;
import net.minecraft.class_442;

/**
 * Stand-in of Minecraft 1.21.4's main class, not the real game: creates the client, has the
 * loader stand-in start the mods, loads the renderers, opens the title screen and runs the loop.
 */
public final class Main {
    private Main() {}

    public static void main(String[] args) {
        class_310 client = new class_310();
        FabricLoaderImpl.INSTANCE.invokeEntrypoints();
        client.method_1521();
        client.method_1507(new class_442());
        client.method_1514();
    }
}
