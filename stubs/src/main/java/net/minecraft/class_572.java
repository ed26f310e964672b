package net.minecraft;

/** Stand-in of Minecraft 1.21.4's BipedEntityModel (intermediary class_572), not the real game. */
public class class_572<S extends class_10034> extends class_583<S> {
    public final class_630 field_3398;
    public final class_630 field_3391;

    public class_572(class_630 root) {
        super(root);
        this.field_3398 = root.method_32086("head");
        this.field_3391 = root.method_32086("body");
    }
}
