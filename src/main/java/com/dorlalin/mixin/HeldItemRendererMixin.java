package com.dorlalin.mixin;

import com.dorlalin.DorlalinClient;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_759.class)
public class HeldItemRendererMixin {

    /**
     * Static, so the activation message is printed only once per run.
     */
    private static boolean dorlalin$logged = false;

    /**
     * require = 0 lets the game load even if this target method is not found; the viewmodel
     * settings then have no effect. Right after the method's own push, before the vanilla item
     * transforms, so everything below offsets the whole held item and its pop takes it off again
     * before the other hand.
     */
    @Inject(
        method = "renderFirstPersonItem(Lnet/minecraft/client/network/AbstractClientPlayerEntity;FFLnet/minecraft/util/Hand;FLnet/minecraft/item/ItemStack;FLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/client/util/math/MatrixStack;push()V", shift = At.Shift.AFTER, ordinal = 0),
        require = 0
    )
    private void dorlalin$applyViewmodel(class_742 player, float tickDelta, float pitch, class_1268 hand,
            float swingProgress, class_1799 stack, float equipProgress, class_4587 matrices, class_4597 vcp, int light,
            CallbackInfo ci) {
        // Until the config is loaded, the vanilla transform is left untouched.
        if (DorlalinClient.config == null) return;
        if (!dorlalin$logged) {
            dorlalin$logged = true;
            System.out.println("[Dorlalin] Viewmodel mixin ACTIVE");
        }

        // Matrix operations compose, so the order translate, pitch, yaw, roll, scale matters. Each
        // later step acts in the frame left by the earlier ones.
        matrices.method_46416(
            DorlalinClient.config.viewmodelX,
            DorlalinClient.config.viewmodelY,
            DorlalinClient.config.viewmodelZ
        );
        matrices.method_22907(class_7833.field_40714.rotationDegrees(DorlalinClient.config.viewmodelPitch));
        matrices.method_22907(class_7833.field_40716.rotationDegrees(DorlalinClient.config.viewmodelYaw));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(DorlalinClient.config.viewmodelRoll));
        float s = DorlalinClient.config.viewmodelScale;
        matrices.method_22905(s, s, s);
    }
}
