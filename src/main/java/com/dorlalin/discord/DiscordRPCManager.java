/*
 * Keeps a Discord Rich Presence connection over Discord's local IPC pipe and does all pipe I/O on
 * one daemon executor thread. init opens the first discord-ipc pipe it can reach, sends a
 * handshake and reads the reply, and only then sets enabled and sends the first presence. tick is
 * meant to be called often; it sends at most one update every five seconds, naming the menu, the
 * multiplayer server, or singleplayer. shutdown clears the activity and closes the pipe. Any I/O
 * error clears enabled and closes the pipe, after which tick and shutdown return immediately.
 */
package com.dorlalin.discord;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_310;

/**
 * Discord Rich Presence manager using a persistent background thread.
 * We keep one connection open and reuse it for all tick updates.
 */
public final class DiscordRPCManager {

    public static final String APP_ID = "YOUR_DISCORD_APP_ID";

    /**
     * These fields are volatile because the executor thread writes them and the caller's thread
     * reads them in tick and shutdown.
     */
    private static volatile boolean enabled = false;
    private static volatile RandomAccessFile pipe = null;
    /**
     * The start time is in seconds since the epoch. It is set once on connect and sent with every
     * presence, so Discord's elapsed timer counts from the connection.
     */
    private static long startTime = 0;
    /**
     * This is a millisecond deadline used only by tick on the calling thread.
     */
    private static long nextUpdate = 0;

    // Single-thread executor for all IPC — avoids blocking the render thread
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Dorlalin-DiscordRPC");
        // A daemon thread does not keep the JVM alive, which is why shutdown has to wait for its
        // queued work.
        t.setDaemon(true);
        return t;
    });

    private DiscordRPCManager() {}

    public static void init(String applicationId) {
        // Setting the system property dorlalin.rpc to "false" (any case) turns RPC off. Any other
        // value, or none, leaves it on.
        if ("false".equalsIgnoreCase(System.getProperty("dorlalin.rpc", "true"))) return;

        // Opening the pipe and reading the handshake reply can block, so this all runs on the
        // executor rather than the caller's thread.
        executor.submit(() -> {
            try {
                pipe = openPipe();
                if (pipe == null) {
                    System.out.println("[Dorlalin] Discord RPC: pipe not found (Discord not running?)");
                    return;
                }
                startTime = System.currentTimeMillis() / 1000;
                sendHandshake(pipe, applicationId);
                // Read and discard handshake response
                readFrame(pipe);
                // enabled is set only after the handshake reply is read, so tick never sends a
                // presence on an unconfirmed connection.
                enabled = true;
                System.out.println("[Dorlalin] Discord RPC connected via IPC!");
                // Set initial presence immediately
                sendPresence(pipe, "Dorlalin Client", "In menus");
            } catch (Throwable t) {
                // Clearing enabled and closing the pipe here makes every later tick and shutdown
                // call a no-op.
                enabled = false;
                System.err.println("[Dorlalin] Discord RPC failed: " + t.getMessage());
                closePipe();
            }
        });
    }

    public static void tick(class_310 client) {
        if (!enabled || pipe == null) return;

        long now = System.currentTimeMillis();
        // For example, a call at now=1000 sets the deadline to 6000, and every call before 6000
        // returns without queuing work.
        if (now < nextUpdate) return;
        nextUpdate = now + 5000; // update every 5 seconds

        executor.submit(() -> {
            try {
                String details = "Dorlalin Client";
                String state;
                // If client.field_1724 is null, the menu text is shown. Otherwise a non-null
                // method_1558 result selects the multiplayer text with its field_3752 value, and
                // anything else counts as singleplayer.
                if (client.field_1724 == null) {
                    state = "W menu";
                } else if (client.method_1558() != null) {
                    state = "Multiplayer: " + client.method_1558().field_3752;
                } else {
                    state = "Singleplayer";
                }
                sendPresence(pipe, details, state);
            } catch (Throwable t) {
                enabled = false;
                System.err.println("[Dorlalin] Discord RPC tick error: " + t.getMessage());
                closePipe();
            }
        });
    }

    public static void shutdown() {
        if (!enabled || pipe == null) return;
        // enabled is cleared before the clear task is queued, so concurrent tick calls stop adding
        // presence updates behind it.
        enabled = false;
        executor.submit(() -> {
            try {
                // An activity of null in SET_ACTIVITY asks Discord to remove the presence.
                // Failures are ignored, so the pipe is still closed.
                sendFrame(pipe, 1, "{\"cmd\":\"SET_ACTIVITY\",\"args\":{\"pid\":" + ProcessHandle.current().pid() + ",\"activity\":null},\"nonce\":\"" + UUID.randomUUID() + "\"}");
            } catch (Throwable ignored) {}
            closePipe();
        });
        // Calling shutdown after submit still lets the queued clear-and-close task run; the wait
        // keeps the game from exiting (and killing the daemon thread) before it has.
        executor.shutdown();
        // The wait lasts at most two seconds, and an interrupt simply ends it.
        try { executor.awaitTermination(2, TimeUnit.SECONDS); } catch (InterruptedException ignored) {}
    }

    // ─── Pipe helpers ────────────────────────────────────────────────────────

    private static RandomAccessFile openPipe() {
        // Windows named pipes discord-ipc-0 to discord-ipc-9 are tried first, and the first one
        // that opens is returned.
        for (int i = 0; i < 10; i++) {
            try {
                String path = "\\\\.\\pipe\\discord-ipc-" + i;
                RandomAccessFile f = new RandomAccessFile(path, "rw");
                System.out.println("[Dorlalin] Discord pipe found: " + path);
                return f;
            } catch (Exception ignored) {}
        }
        // Next, each directory in this order is tried with the same ten suffixes, skipping
        // environment variables that are unset.
        for (String dir : new String[]{
                System.getenv("XDG_RUNTIME_DIR"),
                System.getenv("TMPDIR"),
                System.getenv("TMP"),
                System.getenv("TEMP"),
                "/tmp"}) {
            if (dir == null) continue;
            for (int i = 0; i < 10; i++) {
                try {
                    String path = dir + "/discord-ipc-" + i;
                    return new RandomAccessFile(path, "rw");
                } catch (Exception ignored) {}
            }
        }
        // A null result makes init log the miss and leave enabled false.
        return null;
    }

    private static void closePipe() {
        try { if (pipe != null) pipe.close(); } catch (Exception ignored) {}
        // pipe is nulled even if close throws, so the tick guard sees the connection as gone.
        pipe = null;
    }

    private static void sendHandshake(RandomAccessFile p, String appId) throws Exception {
        // The handshake goes out as opcode 0 with protocol version 1 and the given client id.
        String json = "{\"v\":1,\"client_id\":\"" + appId + "\"}";
        sendFrame(p, 0, json);
    }

    /**
     * Builds a SET_ACTIVITY command with this process id, the escaped details and state, the
     * shared start time and a fixed image key. Every call gets a fresh random nonce.
     */
    private static void sendPresence(RandomAccessFile p, String details, String state) throws Exception {
        long pid = ProcessHandle.current().pid();
        String nonce = UUID.randomUUID().toString();
        String json = "{\"cmd\":\"SET_ACTIVITY\",\"args\":{" +
                "\"pid\":" + pid + "," +
                "\"activity\":{" +
                "\"details\":\"" + escape(details) + "\"," +
                "\"state\":\"" + escape(state) + "\"," +
                "\"timestamps\":{\"start\":" + startTime + "}," +
                "\"assets\":{\"large_image\":\"dorlalin\",\"large_text\":\"Dorlalin Client\"}" +
                "}},\"nonce\":\"" + nonce + "\"}";
        sendFrame(p, 1, json);
    }

    /**
     * A frame is an 8-byte little-endian header, holding the opcode and then the payload length in
     * bytes, followed by the UTF-8 payload. For example, opcode 1 with "{}" writes 10 bytes: 01 00
     * 00 00, 02 00 00 00, then the two characters.
     */
    private static void sendFrame(RandomAccessFile p, int opcode, String json) throws Exception {
        byte[] data = json.getBytes("UTF-8");
        ByteBuffer buf = ByteBuffer.allocate(8 + data.length);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        buf.putInt(opcode);
        // The length counts encoded bytes, not characters, so a multibyte character adds more than
        // one.
        buf.putInt(data.length);
        buf.put(data);
        p.write(buf.array());
    }

    /**
     * readFully blocks until the 8-byte header and then exactly length payload bytes have arrived,
     * and throws if the pipe ends first. The opcode is read only to move past it.
     */
    private static String readFrame(RandomAccessFile p) throws Exception {
        byte[] header = new byte[8];
        p.readFully(header);
        ByteBuffer buf = ByteBuffer.wrap(header);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        buf.getInt(); // opcode
        int length = buf.getInt();
        byte[] data = new byte[length];
        p.readFully(data);
        return new String(data, "UTF-8");
    }

    private static String escape(String s) {
        if (s == null) return "";
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again. For example, a"b becomes a\"b, and a null input becomes an empty
        // string.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
