package net.minecraft;

import java.util.function.Function;

/** Stand-in of Minecraft 1.21.4's EntityRendererFactory (intermediary class_5617), not the real game. */
@FunctionalInterface
public interface class_5617<T extends class_1297> {
    Object method_32166(class_5618 context);

    /** EntityRendererFactory.Context: builds model parts from the registered layers. */
    class class_5618 {
        private final Function<class_5601, class_5607> layers;

        public class_5618(Function<class_5601, class_5607> layers) {
            this.layers = layers;
        }

        public class_630 method_32167(class_5601 layer) {
            class_5607 data = layers.apply(layer);
            if (data == null) throw new IllegalArgumentException("No model for layer " + layer);
            return data.method_32109();
        }
    }
}
