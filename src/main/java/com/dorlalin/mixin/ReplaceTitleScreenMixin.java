/*
 * Swaps the vanilla title screen for DorlalinTitleScreen whenever its init runs.
 */
package com.dorlalin.mixin;

import com.dorlalin.gui.DorlalinTitleScreen;

import net.minecraft.class_310;
import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_442.class)
public class ReplaceTitleScreenMixin {
    @Inject(method = "init", at = @At("HEAD"), cancellable = true)
    private void replaceScreen(CallbackInfo ci) {
        class_310.method_1551().method_1507(new DorlalinTitleScreen());
        // Cancelling at the head returns before any vanilla init code builds widgets for the
        // replaced screen.
        ci.cancel();
    }
}
