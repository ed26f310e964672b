package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in of Minecraft 1.21.4's VertexConsumerProvider (intermediary class_4597), not the real game. */
public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /**
     * VertexConsumerProvider.Immediate: a consumer per layer; draw() hands what they hold to the
     * frame's record.
     */
    class class_4598 implements class_4597 {
        private final Map<class_1921, class_4588> pending = new LinkedHashMap<>();
        /** What was drawn since the record was last cleared (for tests and the log). */
        public final List<class_4588> drawn = new ArrayList<>();

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return pending.computeIfAbsent(layer, class_4588::new);
        }

        public void method_22993() {
            drawn.addAll(pending.values());
            pending.clear();
        }
    }
}
