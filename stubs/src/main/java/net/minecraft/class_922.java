package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in of Minecraft 1.21.4's LivingEntityRenderer (intermediary class_922), not the real game. */
public abstract class class_922<T extends class_1309, S extends class_10042, M extends class_583<? super S>> implements class_3883<S, M> {
    protected final M field_4737;
    protected final List<class_3887<S, M>> field_4738 = new ArrayList<>();

    protected class_922(M model) {
        this.field_4737 = model;
    }

    @Override
    public M method_4038() { return field_4737; }

    public boolean method_4046(class_3887<S, M> feature) {
        return field_4738.add(feature);
    }

    /** Draws the features (each checks invisibility itself); the stand-in draws no body of its own. */
    public void method_4054(S state, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        for (class_3887<S, M> feature : field_4738) feature.method_4199(matrices, vertexConsumers, light, state, 0, 0);
        matrices.method_22909();
    }
}
