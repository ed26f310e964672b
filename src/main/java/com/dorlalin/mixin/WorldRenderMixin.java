/*
 * After the world finishes rendering each frame, draws BlockOverlayRenderer's output into an
 * immediate vertex buffer, using the frame's position matrix and the camera's position.
 */
package com.dorlalin.mixin;

import com.dorlalin.hud.BlockOverlayRenderer;

import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_757;
import net.minecraft.class_761;
import net.minecraft.class_9779;
import net.minecraft.class_9922;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public class WorldRenderMixin {
    
    @Inject(method = "render", at = @At("TAIL"))
    private void onRender(class_9922 allocator, class_9779 tickCounter, boolean renderBlockOutline, class_4184 camera, class_757 gameRenderer, Matrix4f positionMatrix, Matrix4f projectionMatrix, CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        // Nothing is drawn while the client's field_1687 is null.
        if (mc.field_1687 == null) return;
        
        // A fresh stack starts from identity and takes on the frame's position matrix, so the
        // overlay uses the same view transform as the world.
        class_4587 matrices = new class_4587();
        matrices.method_34425(positionMatrix);
        
        class_4597.class_4598 consumers = mc.method_22940().method_23000();
        
        BlockOverlayRenderer.render(matrices, consumers, 
            camera.method_19326().field_1352, camera.method_19326().field_1351, camera.method_19326().field_1350);
        
        // Flushes the queued vertices now, so the overlay is drawn within this frame's world pass.
        consumers.method_22993();
    }
}
