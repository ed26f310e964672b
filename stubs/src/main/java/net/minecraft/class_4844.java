package net.minecraft;

import java.util.UUID;

/** Stand-in of Minecraft 1.21.4's Uuids (intermediary class_4844), not the real game. */
public final class class_4844 {
    public static final class_9139<class_2540, UUID> field_48453 = new class_9139<>() {
        public UUID decode(class_2540 buf) { return new UUID(buf.readLong(), buf.readLong()); }
        public void encode(class_2540 buf, UUID value) { buf.writeLong(value.getMostSignificantBits()).writeLong(value.getLeastSignificantBits()); }
    };

    private class_4844() {}
}
