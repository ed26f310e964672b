package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Stand-in of Minecraft 1.21.4's PacketByteBuf (intermediary class_2540), not the real game: a
 * buffer that is written whole, then read from its bytes.
 */
public class class_2540 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private final DataInputStream in;

    public class_2540() {
        this.in = null;
    }

    public class_2540(byte[] data) {
        this.in = new DataInputStream(new ByteArrayInputStream(data));
    }

    public byte[] toByteArray() { return bytes.toByteArray(); }

    /**
     * Uses Java's writeUTF length prefix and encoding, unlike Minecraft's var-int length before
     * UTF-8 bytes.
     */
    public class_2540 method_10814(String s) {
        try { out.writeUTF(s); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public String method_19772() {
        try { return in.readUTF(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public class_2540 writeLong(long v) {
        try { out.writeLong(v); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public long readLong() {
        try { return in.readLong(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
