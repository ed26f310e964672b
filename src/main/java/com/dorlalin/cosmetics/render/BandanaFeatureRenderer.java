/*
 * Draws a bandana as an extra layer on the player model. getTexturedModelData defines one 9x3x9
 * box named "bandana" on a 32x16 texture, and the constructor fetches that part from the baked
 * root by the same name. On each render call the layer checks the config toggle and the state flag
 * field_53333, then looks up the player's cosmetics in CosmeticsClientStore by the state's
 * field_53529 name. It draws only when a bandana texture is stored.
 */
package com.dorlalin.cosmetics.render;

import com.dorlalin.DorlalinClient;
import com.dorlalin.cosmetics.CosmeticsClientStore;

import net.minecraft.class_10055;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_591;
import net.minecraft.class_630;

public class BandanaFeatureRenderer extends class_3887<class_10055, class_591> {
    public static final class_5601 LAYER = new class_5601(class_2960.method_60655("dorlalin", "bandana"), "main");

    private final class_630 bandana;

    public BandanaFeatureRenderer(class_3883<class_10055, class_591> context,
                                  class_630 root) {
        super(context);
        // The lookup name has to match the child name given in getTexturedModelData.
        this.bandana = root.method_32086("bandana");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 md = new class_5609();
        class_5610 root = md.method_32111();
        // The box spans -4.5 to 4.5 on X and Z and -7 to -4 on Y, and is inflated by 0.05 on every
        // side.
        root.method_32117("bandana",
                class_5606.method_32108().method_32101(0, 0).method_32098(-4.5f, -7f, -4.5f, 9f, 3f, 9f, new class_5605(0.05f)),
                class_5603.field_27701
        );
        return class_5607.method_32110(md, 32, 16);
    }

    @Override
    public void method_4199(class_4587 matrices, class_4597 vertices, int light,
                            class_10055 state, float limbAngle, float limbDistance) {
        // The config is read on every frame, so toggling it takes effect without rebuilding the
        // renderer.
        if (!DorlalinClient.config.enableBandana) return;
        if (state.field_53333) return;

        CosmeticsClientStore.State st = CosmeticsClientStore.getByName(state.field_53529);
        // Players with no store entry, or an entry without a bandana texture, get nothing drawn.
        if (st == null || st.bandana() == null) return;

        // This push is paired with the pop below, so the copied part transform does not leak into
        // later layers.
        matrices.method_22903();
        // Copying the parent model's field_3398 transform makes the bandana follow that part's
        // position and rotation.
        this.method_17165().field_3398.method_22703(matrices);
        class_4588 vc = vertices.getBuffer(class_1921.method_23578(st.bandana()));
        bandana.method_22698(matrices, vc, light, class_4608.field_21444);
        matrices.method_22909();
    }
}
