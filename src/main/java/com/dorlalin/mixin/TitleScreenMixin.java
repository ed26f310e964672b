/*
 * Adds a Themes button to the title screen and, after each vanilla render, paints fills over the
 * finished frame, chosen by the current ThemeManager theme.
 */
package com.dorlalin.mixin;

import com.dorlalin.gui.RoundedButtonWidget;
import com.dorlalin.gui.ThemeScreen;
import com.dorlalin.theme.ThemeManager;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_442.class)
public abstract class TitleScreenMixin extends class_437 {
    /**
     * Exists only so the mixin can extend class_437 and compile; the mixin class is never
     * constructed itself.
     */
    protected TitleScreenMixin(class_2561 title) {
        super(title);
    }
    
    @Inject(method = "init", at = @At("TAIL"))
    private void addThemesButton(CallbackInfo ci) {
        // Add Themes button at bottom right
        this.method_37063(new RoundedButtonWidget(
            this.field_22789 - 110,
            this.field_22790 - 30,
            100,
            20,
            class_2561.method_43470("Themes"),
            button -> this.field_22787.method_1507(new ThemeScreen(this))
        ));
    }
    
    @Inject(method = "render", at = @At("TAIL"))
    private void renderThemeOverlay(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        ThemeManager.Theme theme = ThemeManager.getTheme();
        switch (theme) {
            // LUNAR tints the whole screen, then adds a second fill over the top 80 pixels.
            case LUNAR -> {
                context.method_25294(0, 0, this.field_22789, this.field_22790, 0x880E0E16);
                context.method_25294(0, 0, this.field_22789, 80, 0x220066FF);
            }
            case FEATHER -> {
                context.method_25294(0, 0, this.field_22789, this.field_22790, 0x551A1A1A);
            }
            case DEFAULT -> {
            }
        }
    }
}
