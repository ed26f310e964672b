package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.server.MinecraftServer;

import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;

/**
 * Stand-in of Minecraft 1.21.4's MinecraftClient (intermediary class_310), not the real game: the
 * window, 20 ticks a second, screens, and a flat world joined on the stand-in server, drawn into
 * a record each frame.
 */
public class class_310 implements Executor {
    private static final long TICK_NANOS = 50_000_000L;
    private static class_310 field_1700;

    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public class_239 field_1765;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_309 field_1774 = new class_309(this);
    public final class_312 field_1729 = new class_312(this);
    public final class_761 field_1769 = new class_761();
    public final class_757 field_1773 = new class_757();
    public final class_759 heldItemRenderer = new class_759();
    public class_1007 playerRenderer;
    /** The draw record of the last frame (for tests and F2). */
    public class_332 lastFrame;

    private final class_4599 bufferBuilders = new class_4599();
    private final class_1041 window;
    private final Thread thread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private volatile boolean running = true;
    private long lastTick = System.nanoTime();
    private long lastFrameNanos = lastTick;
    private long fpsStart = lastTick;
    private int frames;
    private int fps;
    private MinecraftServer server;
    private class_634 networkHandler;
    private class_642 serverEntry;

    public class_310() {
        field_1700 = this;
        window = new class_1041(this);
    }

    public static class_310 method_1551() { return field_1700; }

    public class_1041 method_22683() { return window; }

    public int method_47599() { return fps; }

    public class_642 method_1558() { return serverEntry; }

    public class_634 method_1562() { return networkHandler; }

    public MinecraftServer method_1576() { return server; }

    public class_4599 method_22940() { return bufferBuilders; }

    public void method_1507(class_437 screen) {
        // Unlike Minecraft, this stub does not call removed() on the old screen, and a dead player
        // gets no death screen.
        if (screen == null && field_1687 == null) screen = new class_442();
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }

    public void method_1592() { running = false; }

    public boolean isRunning() { return running; }

    @Override
    public void execute(Runnable task) {
        if (Thread.currentThread() == thread) task.run();
        else tasks.add(task);
    }

    /** Loads the entity renderers: the player's, with the features mods register through Fabric. */
    public void method_1521() {
        class_5617.class_5618 context = new class_5617.class_5618(layer -> layer.equals(class_5602.field_27577)
                ? class_5607.method_32110(class_591.method_32028(class_5605.field_27715), 64, 64)
                : EntityModelLayerRegistry.get(layer));
        class_1007 renderer = new class_1007(context);
        LivingEntityFeatureRendererRegistrationCallback.EVENT.invoker().registerRenderers(class_1299.field_6097, renderer,
                feature -> renderer.method_4046(cast(feature)), context);
        playerRenderer = renderer;
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) { return (T) o; }

    /** Runs frames until Quit or the window closes, then fires client stopping. */
    public void method_1514() {
        while (running && !window.method_22092()) {
            long start = System.nanoTime();
            method_1523(true);
            long sleep = 16 - (System.nanoTime() - start) / 1_000_000;
            if (sleep > 0) {
                try { Thread.sleep(sleep); } catch (InterruptedException e) { break; }
            }
        }
        ClientLifecycleEvents.CLIENT_STOPPING.invoker().onClientStopping(this);
        window.method_4475();
    }

    public void method_1574() {
        if (field_1755 != null) field_1755.method_25393();
        if (field_1687 != null) {
            field_1687.method_8441();
            for (class_742 p : List.copyOf(field_1687.method_18456())) p.method_5773();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** One frame: input, due ticks, then the world, the HUD and the screen drawn into a new record. */
    public void method_1523(boolean tick) {
        GLFW.glfwPollEvents();
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        long now = System.nanoTime();
        if (now - lastTick > 10 * TICK_NANOS) lastTick = now - TICK_NANOS;
        while (tick && now - lastTick >= TICK_NANOS) {
            method_1574();
            lastTick += TICK_NANOS;
        }
        float delta = (now - lastFrameNanos) / (float) TICK_NANOS;
        lastFrameNanos = now;
        float partial = Math.min(1, (now - lastTick) / (float) TICK_NANOS);
        class_332 context = new class_332(this);
        if (field_1687 != null && field_1724 != null) renderWorld(context, partial);
        if (field_1755 != null) field_1755.method_25394(context, (int) field_1729.method_1603(), (int) field_1729.method_1604(), delta);
        lastFrame = context;
        frames++;
        if (now - fpsStart >= 1_000_000_000L) {
            fps = frames;
            frames = 0;
            fpsStart = now;
        }
    }

    private void renderWorld(class_332 context, float partial) {
        class_9779 tickCounter = ignoreFreeze -> partial;
        bufferBuilders.method_23000().drawn.clear();
        class_746 player = field_1724;
        class_4184 camera = field_1773.method_19418();
        camera.method_19321(player);
        double yaw = Math.toRadians(player.method_36454());
        double pitch = Math.toRadians(player.method_36455());
        class_243 look = new class_243(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
        // This stub hit-tests only blocks, at a fixed 4.5, while Minecraft also targets entities
        // and reads the reach from the player's attributes.
        field_1765 = field_1687.method_17742(camera.method_19326(), camera.method_19326().method_1019(look.method_1021(4.5)));
        Matrix4f position = new Matrix4f().rotateX((float) pitch).rotateY((float) yaw + (float) Math.PI);
        // This stub fixes the 70-degree field of view and the 854x480 aspect; Minecraft takes them
        // from the FOV option and the window.
        Matrix4f projection = new Matrix4f().perspective((float) Math.toRadians(70), 854f / 480f, 0.05f, 256f);
        field_1769.method_22710(class_9922.field_52795, tickCounter, true, camera, field_1773, position, projection);
        class_4597.class_4598 consumers = bufferBuilders.method_23000();
        boolean firstPerson = field_1690.method_31044().method_31034();
        // This stub gives all models full-bright light, where Minecraft looks up the light at each
        // entity's position.
        if (firstPerson) heldItemRenderer.method_22976(partial, new class_4587(), consumers, player, 0xF000F0);
        if (playerRenderer != null) {
            for (class_742 p : List.copyOf(field_1687.method_18456())) {
                if (p == player && firstPerson) continue;
                class_10055 state = playerRenderer.method_62607();
                playerRenderer.method_62604(p, state, partial);
                class_4587 matrices = new class_4587();
                matrices.method_34425(position);
                class_243 rel = p.method_19538().method_1019(camera.method_19326().method_1021(-1));
                matrices.method_46416((float) rel.field_1352, (float) rel.field_1351, (float) rel.field_1350);
                playerRenderer.method_4054(state, matrices, consumers, 0xF000F0);
                consumers.method_22993();
            }
        }
        if (!field_1690.field_1842) HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
    }

    /** Joins the flat world on the stand-in server: as a multiplayer server with an entry, else singleplayer. */
    public void joinWorld(class_642 entry) {
        if (server == null) server = new MinecraftServer();
        String name = "Player";
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        class_638 world = new class_638();
        class_746 player = new class_746(world, profile);
        player.method_5814(0.5, class_1937.GROUND_Y, 0.5);
        world.method_18456().add(player);
        field_1687 = world;
        field_1724 = player;
        serverEntry = entry;
        networkHandler = new class_634(world);
        server.connect(profile, networkHandler);
        method_1507(null);
    }

    /** Leaves the world (DISCONNECT fires on the server) and returns to the title screen. */
    public void leaveWorld() {
        if (networkHandler != null) server.disconnect(networkHandler.serverSide.field_14140);
        field_1687 = null;
        field_1724 = null;
        field_1765 = null;
        networkHandler = null;
        serverEntry = null;
        method_1507(null);
    }

    /** F2: paints the last frame's record into screenshots/. */
    public void takeScreenshot() {
        if (lastFrame == null) return;
        try {
            File file = class_318.method_1659(new File("."), lastFrame, window.method_4486(), window.method_4502());
            System.err.println("[Render thread/INFO]: Saved screenshot as " + file.getName());
            for (class_4588 c : bufferBuilders.method_23000().drawn) {
                System.err.println("[Render thread/INFO]:   world layer " + c.layer + ": " + c.parts.size() + " model parts, " + c.vertices.size() + " vertices");
            }
        } catch (Exception e) {
            System.err.println("[Render thread/ERROR]: Couldn't save screenshot: " + e);
        }
    }
}
