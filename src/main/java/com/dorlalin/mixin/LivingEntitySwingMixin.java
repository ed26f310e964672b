/*
 * Scales the hand swing progress that every living entity returns by the configured swing speed,
 * clamped to 0..1. With speed 2, a progress of 0.3 becomes 0.6, and 0.7 becomes 1.4, which is
 * clamped to 1.
 */
package com.dorlalin.mixin;

import com.dorlalin.DorlalinClient;

import net.minecraft.class_1309;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class LivingEntitySwingMixin {

    @Inject(method = "getHandSwingProgress", at = @At("RETURN"), cancellable = true)
    private void dorlalin$swingSpeed(float tickDelta, CallbackInfoReturnable<Float> cir) {
        if (DorlalinClient.config == null) return;
        float speed = DorlalinClient.config.viewmodelSwingSpeed;
        // A speed of exactly 1 leaves the vanilla value untouched.
        if (speed == 1.0f) return;
        float original = cir.getReturnValue();
        cir.setReturnValue(class_3532.method_15363(original * speed, 0.0f, 1f));
    }
}
