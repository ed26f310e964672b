package com.dorlalin;

import com.dorlalin.config.DorlalinConfig;

import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_442;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;

/** Starts the stand-in game once, the way its main does, and drives it as a player would. */
public final class Game {
    public static final class_310 client;

    static {
        client = new class_310();
        FabricLoaderImpl.INSTANCE.invokeEntrypoints();
        client.method_1521();
        client.method_1507(new class_442());
    }

    private Game() {}

    public static long window() {
        return client.method_22683().method_4490();
    }

    /** One frame with no tick; returns its draw record. */
    public static class_332 frame() {
        client.method_1523(false);
        return client.lastFrame;
    }

    public static void key(int key) {
        client.field_1774.method_1466(window(), key, 0, GLFW.GLFW_PRESS, 0);
        client.field_1774.method_1466(window(), key, 0, GLFW.GLFW_RELEASE, 0);
    }

    public static void click(double x, double y) {
        client.field_1729.method_1600(window(), x, y);
        client.field_1729.method_1601(window(), GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_PRESS, 0);
        client.field_1729.method_1601(window(), GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_RELEASE, 0);
    }

    public static List<String> labels() {
        return client.field_1755.method_25396().stream().map(b -> b.method_25369().getString()).collect(Collectors.toList());
    }

    /** Clicks the middle of the open screen's button whose label contains the text. */
    public static void press(String label) {
        class_4185 b = client.field_1755.method_25396().stream().filter(w -> w.method_25369().getString().contains(label))
                .findFirst().orElseThrow(() -> new AssertionError("no button " + label + " in " + labels()));
        click(b.method_46426() + b.method_25368() / 2.0, b.method_46427() + b.method_25364() / 2.0);
    }

    /** Clicks the middle of the open screen's index-th button. */
    public static void pressAt(int index) {
        class_4185 b = client.field_1755.method_25396().get(index);
        click(b.method_46426() + b.method_25368() / 2.0, b.method_46427() + b.method_25364() / 2.0);
    }

    /** The texts of the last frame, formatting codes removed. */
    public static List<String> texts(class_332 frame) {
        return frame.drawn.stream().filter(d -> d.kind().equals("text")).map(d -> plain(d.text())).collect(Collectors.toList());
    }

    /** The text without its formatting codes. */
    public static String plain(String text) {
        return text.replaceAll("\u00a7.", "");
    }

    /** Default settings, saved, and a new singleplayer world (after a tick on the title, as between two visits). */
    public static class_746 enterWorld() {
        leaveWorld();
        client.method_1574();
        DorlalinClient.config = new DorlalinConfig();
        DorlalinClient.config.save();
        client.joinWorld(null);
        return client.field_1724;
    }

    /** The settings as saved in the config file. */
    public static DorlalinConfig savedConfig() {
        DorlalinConfig c = new DorlalinConfig();
        c.load();
        return c;
    }

    public static void leaveWorld() {
        if (client.field_1687 != null) client.leaveWorld();
    }
}
