package com.dorlalin.cosmetics.render;

import com.dorlalin.DorlalinClient;
import com.dorlalin.cosmetics.CosmeticsClientStore;

import net.minecraft.class_10055;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_7833;

/**
 * Jednoduchý custom cape (celé tělo) navázaný na přidanou model part "cape".
 */
public class CosmeticCapeFeatureRenderer extends class_3887<class_10055, class_591> {
    /**
     * The layer id dorlalin:cosmetic_cape with the "main" name identifies the model data built by
     * getTexturedModelData.
     */
    public static final class_5601 LAYER = new class_5601(class_2960.method_60655("dorlalin", "cosmetic_cape"), "main");

    private final class_630 cape;

    public CosmeticCapeFeatureRenderer(class_3883<class_10055, class_591> context,
                                       class_630 root) {
        super(context);
        // The part name has to match the "cape" child defined in getTexturedModelData.
        this.cape = root.method_32086("cape");
    }

    /**
     * The box is 10 wide, 16 tall and 1 deep, hanging from its pivot at the origin, and it is
     * mapped onto a 64x32 texture.
     */
    public static class_5607 getTexturedModelData() {
        class_5609 md = new class_5609();
        class_5610 root = md.method_32111();

        // Čistý plátěný obdélník; umístění a animace se řeší v rendereru, ne v builderu.
        root.method_32117("cape",
                class_5606.method_32108()
                        .method_32101(0, 0) // UV se reálně používají; model odpovídá texture 64x32
                        .method_32097(-5f, 0f, 0f, 10f, 16f, 1f),
                class_5603.method_32090(0f, 0f, 0f)
        );

        return class_5607.method_32110(md, 64, 32);
    }

    @Override
    public void method_4199(class_4587 matrices, class_4597 vertices, int light,
                            class_10055 state, float limbAngle, float limbDistance) {
        // Rendering is gated the same way as the bandana layer: config toggle, the field_53333
        // flag, then a store entry with a cape texture.
        if (!DorlalinClient.config.enableCape) return;
        if (state.field_53333) return;

        CosmeticsClientStore.State st = CosmeticsClientStore.getByName(state.field_53529);
        if (st == null || st.cape() == null) return;

        // Paired with the pop at the end, so the translation and rotation stay local to this
        // layer.
        matrices.method_22903();
        // kopíruj ramenní pozici těla
        this.method_17165().field_3391.method_22703(matrices);

        // The offsets are 1/16 and 3/16 of a unit.
        matrices.method_46416(0f, 0.0625f, 0.1875f); // ~posun lehce dozadu

        // The tilt grows with limbDistance, and the clamp caps the extra at 20. For example,
        // limbDistance 0 gives 6 degrees, 0.25 gives 6 + 10 = 16, and anything from 0.5 up gives
        // 26.
        float tilt = 6.0f + class_3532.method_15363(limbDistance * 40.0f, 0f, 20f);
        float glidingProgress = state.method_64259();
        // A gliding progress of 1.0 adds 90 degrees, so a still player would tilt 96 degrees.
        if (glidingProgress > 0.0F) {
            tilt += glidingProgress * 90.0F;
        }
        // The cape is rotated about the field_40714 axis by the final tilt in degrees, after the
        // translation, so it pivots at the shifted point.
        matrices.method_22907(class_7833.field_40714.rotationDegrees(tilt));

        class_4588 vc = vertices.getBuffer(class_1921.method_23578(st.cape()));
        cape.method_22698(matrices, vc, light, class_4608.field_21444);
        matrices.method_22909();
    }
}
