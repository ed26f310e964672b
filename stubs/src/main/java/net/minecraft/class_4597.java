package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in of Minecraft 1.21.4's VertexConsumerProvider (intermediary class_4597), not the real game. */
public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /**
     * VertexConsumerProvider.Immediate: a consumer per layer; draw() hands what they hold to the
     * frame's record.
     */
    class class_4598 implements class_4597 {
        private static final Map<class_2960, Boolean> TEXTURES = new ConcurrentHashMap<>();
        private final Map<class_1921, class_4588> pending = new LinkedHashMap<>();
        /** What was drawn since the record was last cleared (for tests and the log). */
        public final List<class_4588> drawn = new ArrayList<>();

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return pending.computeIfAbsent(layer, class_4588::new);
        }

        public void method_22993() {
            for (class_4588 c : pending.values()) c.textureFound = c.layer.texture == null || texture(c.layer.texture);
            drawn.addAll(pending.values());
            pending.clear();
        }

        /** Reads the texture from assets/namespace/path on the class path once; a missing one is logged. */
        private static boolean texture(class_2960 id) {
            return TEXTURES.computeIfAbsent(id, t -> {
                boolean found = ClassLoader.getSystemResource("assets/" + t.method_12836() + "/" + t.method_12832()) != null;
                if (!found) System.err.println("[Render thread/WARN]: Failed to load texture: " + t + ", drawn as the missing texture");
                return found;
            });
        }
    }
}
