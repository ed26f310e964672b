/*
 * Checks the Discord presence client against a regular file placed under the Windows pipe name.
 * The file is read back as little-endian frames of opcode, length and JSON body, and its prepared
 * contents let the handshake land on zeros while the code then reads a READY answer. The first
 * test starts a separate game process in its own directory, drives its window with xdotool clicks
 * at fixed coordinates and waits for each presence state, then checks the order of states, the
 * update rate and the final cleared activity. The second test runs in this JVM, where the
 * dorlalin.rpc property is false, and expects nothing to be written.
 */
package com.dorlalin.discord;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * J22: the game stand-in started with presence on, in a game directory where a prepared file
 * stands in for Discord's pipe (the Windows pipe name, which the code tries first).
 */
class DiscordPresenceTest {
    /**
     * Outside Windows this string is a single file name containing backslashes, so it resolves to
     * a plain file inside the given directory.
     */
    static final String PIPE = "\\\\.\\pipe\\discord-ipc-0";

    /**
     * The header is two little-endian ints, opcode then body length, followed by the UTF-8 JSON;
     * for example the READY answer's 32-byte body makes a 40-byte frame.
     */
    static byte[] frame(int opcode, String json) {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(8 + body.length).order(ByteOrder.LITTLE_ENDIAN).putInt(opcode).putInt(body.length).put(body).array();
    }

    /** The file as the code leaves it: each frame's JSON, in order. */
    static List<String> frames(Path pipe) throws Exception {
        ByteBuffer buf = ByteBuffer.wrap(Files.readAllBytes(pipe)).order(ByteOrder.LITTLE_ENDIAN);
        List<String> out = new ArrayList<>();
        // The loop stops once fewer than 8 bytes are left for a header.
        while (buf.remaining() >= 8) {
            buf.getInt();
            int length = buf.getInt();
            if (length < 0 || length > buf.remaining()) break; // the zeros before the handshake
            byte[] body = new byte[length];
            buf.get(body);
            out.add(new String(body, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** The handshake overwrites the zeros; the code then reads the answer that follows them. */
    static Path preparePipe(File dir) throws Exception {
        dir.mkdirs();
        Path pipe = dir.toPath().resolve(PIPE);
        // The handshake is built with the same frame helper and APP_ID, so the zero run is exactly
        // as long as the handshake the code will write.
        int handshake = frame(0, "{\"v\":1,\"client_id\":\"" + DiscordRPCManager.APP_ID + "\"}").length;
        byte[] answer = frame(1, "{\"cmd\":\"DISPATCH\",\"evt\":\"READY\"}");
        byte[] data = new byte[handshake + answer.length];
        System.arraycopy(answer, 0, data, handshake, answer.length);
        Files.write(pipe, data);
        return pipe;
    }

    static String xdotool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("xdotool"));
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        p.waitFor();
        Thread.sleep(150);
        return out;
    }

    static void click(String window, int x, int y) throws Exception {
        xdotool("mousemove", "--window", window, String.valueOf(x), String.valueOf(y));
        xdotool("mousedown", "1");
        xdotool("mouseup", "1");
    }

    static void await(Path pipe, String text) throws Exception {
        long end = System.currentTimeMillis() + 15_000;
        while (frames(pipe).stream().noneMatch(f -> f.contains(text))) {
            assertTrue(System.currentTimeMillis() < end, "no frame with " + text + " in " + frames(pipe));
            Thread.sleep(200);
        }
    }

    @Test
    void handshakeThenMenusMultiplayerSingleplayerAndClearedAtStop() throws Exception {
        long start = System.currentTimeMillis();
        File dir = new File("../rpc-run");
        Path pipe = preparePipe(dir);
        // The child JVM gets this JVM's -javaagent argument and classpath; orElseThrow fails the
        // test if no agent was given.
        String agent = ManagementFactory.getRuntimeMXBean().getInputArguments().stream()
                .filter(a -> a.startsWith("-javaagent:")).findFirst().orElseThrow();
        // Starts the game's main class in the prepared directory and sends all of its output to
        // game.log there.
        Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", agent,
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main")
                .directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, "game.log")).start();
        try {
            String window = "";
            // Polls xdotool for a window of the child process for up to 60 s; each call already
            // sleeps 150 ms afterwards.
            for (long end = System.currentTimeMillis() + 60_000; window.isEmpty() && System.currentTimeMillis() < end; ) window = xdotool("search", "--pid", String.valueOf(game.pid()));
            // The search may list several windows and the first is used; if it timed out empty,
            // orElseThrow fails here.
            window = window.lines().findFirst().orElseThrow();
            await(pipe, "W menu");

            // The coordinates are relative to the window and tied to its default size and button
            // layout; the two clicks must end on a multiplayer server.
            click(window, 427, 296);
            click(window, 427, 56);
            await(pipe, "Multiplayer: Minecraft Server");
            xdotool("key", "--window", window, "Escape");
            click(window, 427, 250);

            click(window, 427, 277);
            click(window, 348, 438);
            await(pipe, "Singleplayer");
            xdotool("key", "--window", window, "Escape");
            click(window, 427, 250);
            click(window, 427, 437);
            // The last click must quit, so the process has to exit on its own within 10 s;
            // destroyForcibly in finally only cleans up.
            assertTrue(game.waitFor(10, TimeUnit.SECONDS), "the game did not stop on Quit");
        } finally {
            game.destroyForcibly();
        }

        List<String> frames = frames(pipe);
        // Frame 0 is the handshake, frame 1 the READY answer the file already held, and frame 2
        // the first activity.
        assertEquals("{\"v\":1,\"client_id\":\"YOUR_DISCORD_APP_ID\"}", frames.get(0));
        assertTrue(frames.get(2).contains("\"state\":\"In menus\""), frames.get(2));
        // Frames between the first activity and the last one are reduced to their state string and
        // deduplicated, keeping the order in which they were first seen.
        List<String> states = frames.subList(3, frames.size() - 1).stream()
                .map(f -> f.replaceAll(".*\"state\":\"([^\"]*)\".*", "$1")).distinct().toList();
        assertEquals(List.of("W menu", "Multiplayer: Minecraft Server", "Singleplayer"), states);
        // One update right after connecting, then at most one each 5 s.
        assertTrue(frames.size() - 4 <= 1 + (System.currentTimeMillis() - start) / 5000, frames.toString());
        // The last frame must clear the activity, written as a null activity when the game stops.
        assertTrue(frames.get(frames.size() - 1).contains("\"activity\":null"), frames.get(frames.size() - 1));
    }

    @Test
    void offWithTheSystemPropertySetToFalse() throws Exception {
        // This JVM's property turns presence off, so init must return without touching the pipe
        // file.
        assertEquals("false", System.getProperty("dorlalin.rpc"));
        Path pipe = Path.of(PIPE);
        // An empty file at the path the code tries first; any handshake write would make its size
        // greater than zero.
        Files.write(pipe, new byte[0]);
        DiscordRPCManager.init(DiscordRPCManager.APP_ID);
        // Gives any background work 300 ms to run before the file size is checked.
        Thread.sleep(300);
        assertEquals(0, Files.size(pipe));
    }
}
