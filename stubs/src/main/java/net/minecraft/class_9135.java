package net.minecraft;

/** Stand-in of Minecraft 1.21.4's PacketCodecs (intermediary class_9135), not the real game. */
public interface class_9135 {
    class_9139<class_2540, String> field_48554 = new class_9139<>() {
        public String decode(class_2540 buf) { return buf.method_19772(); }
        public void encode(class_2540 buf, String value) { buf.method_10814(value); }
    };
}
