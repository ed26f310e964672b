package net.minecraft;

/** Stand-in of Minecraft 1.21.4's PlayerEntityModel (intermediary class_591), not the real game. */
public class class_591 extends class_572<class_10055> {
    public class_591(class_630 root) {
        super(root);
    }

    /** The player's head and body boxes (64x64 skin). */
    public static class_5609 method_32028(class_5605 dilation) {
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();
        root.method_32117("head", class_5606.method_32108().method_32101(0, 0).method_32098(-4, -8, -4, 8, 8, 8, dilation), class_5603.field_27701);
        root.method_32117("body", class_5606.method_32108().method_32101(16, 16).method_32098(-4, 0, -2, 8, 12, 4, dilation), class_5603.field_27701);
        return data;
    }
}
