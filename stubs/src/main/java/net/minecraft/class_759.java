package net.minecraft;

/**
 * Stand-in of Minecraft 1.21.4's HeldItemRenderer (intermediary class_759), not the real game: the
 * main and then the off hand's item, one after the other on the same stack, are each recorded as a
 * unit quad drawn with the matrix in force.
 */
public class class_759 {
    public static final class_1921 ITEM_LAYER = new class_1921("item", null) {};

    public void method_22976(float tickDelta, class_4587 matrices, class_4597.class_4598 vertexConsumers, class_746 player, int light) {
        float swing = player.method_6055(tickDelta);
        matrices.method_22903();
        method_3228(player, tickDelta, player.method_36455(), class_1268.field_5808, swing, class_1799.field_8037, 0, matrices, vertexConsumers, light);
        method_3228(player, tickDelta, player.method_36455(), class_1268.field_5810, 0, class_1799.field_8037, 0, matrices, vertexConsumers, light);
        matrices.method_22909();
        vertexConsumers.method_22993();
    }

    public void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress,
            class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        matrices.method_46416(0.56f, -0.52f, -0.72f);
        float swing = (float) Math.sin(Math.sqrt(swingProgress) * Math.PI);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(swing * -20));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(swing * -80));
        class_4588 vc = vertexConsumers.getBuffer(ITEM_LAYER);
        var m = matrices.method_23760().method_23761();
        vc.method_22918(m, 0, 0, 0).method_22918(m, 1, 0, 0).method_22918(m, 1, 1, 0).method_22918(m, 0, 1, 0);
        matrices.method_22909();
    }
}
