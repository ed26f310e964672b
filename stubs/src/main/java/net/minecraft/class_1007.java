package net.minecraft;

/** Stand-in of Minecraft 1.21.4's PlayerEntityRenderer (intermediary class_1007), not the real game. */
public class class_1007 extends class_922<class_742, class_10055, class_591> {
    public class_1007(class_5617.class_5618 context) {
        super(new class_591(context.method_32167(class_5602.field_27577)));
    }

    public class_10055 method_62607() { return new class_10055(); }

    /** Fills the state from the player: name, invisibility and gliding progress. */
    public void method_62604(class_742 player, class_10055 state, float tickDelta) {
        state.field_53529 = player.method_7334().getName();
        state.field_53333 = player.method_5767();
        state.field_53410 = 0;
    }
}
