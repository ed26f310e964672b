/*
 * Renders an on/off card with a label on the left and a sliding switch on the right, tinted with
 * the configured HUD colour. The class only displays the state: pressing runs the supplied action,
 * and the caller reports the new value through setState. Each frame, render moves the hover and
 * switch animations toward their targets and then draws the gradient, the borders, the text and
 * the knob using those values. The HUD colour is read from the shared config on every frame, so
 * colour changes show up without rebuilding the card.
 */
package com.dorlalin.gui;

import com.dorlalin.DorlalinClient;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;

public class ToggleCardButton extends class_4185 {

    /**
     * The target value. The displayed position in anim follows it gradually, not instantly.
     */
    private boolean state;
    private float anim = 0f;
    private float hoverAnim = 0f;

    public ToggleCardButton(int x, int y, int width, int height, String name, boolean state, class_4185.class_4241 onPress) {
        super(x, y, width, height, class_2561.method_43470(name), onPress, field_40754);
        this.state = state;
        // The animation starts at its target, so a freshly built card shows its switch already in
        // place instead of sliding on first draw.
        this.anim = state ? 1f : 0f;
    }

    /**
     * Only changes the target. The knob then slides toward it at 0.2 per unit of delta over the
     * next frames.
     */
    public void setState(boolean state) {
        this.state = state;
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = this.method_46426();
        int y = this.method_46427();
        int w = this.field_22758;
        int h = this.field_22759;
        boolean hovered = this.method_49606();
        int hudColor = DorlalinClient.config.hudColor;

        if (hovered) hoverAnim = Math.min(1f, hoverAnim + delta * 0.2f);
        else         hoverAnim = Math.max(0f, hoverAnim - delta * 0.2f);

        if (state) anim = Math.min(1f, anim + delta * 0.2f);
        else       anim = Math.max(0f, anim - delta * 0.2f);

        // Bg
        int bgTop    = 0x66181822;
        int bgBottom = 0x44121218;
        // The vertical gradient runs from the top colour to the bottom colour, both
        // semi-transparent, so the screen behind shows through.
        context.method_25296(x, y, x + w, y + h, bgTop, bgBottom);

        // Hover glow
        if (hoverAnim > 0f) {
            int glowAlpha = (int)(hoverAnim * 60) << 24;
            context.method_25294(x, y, x + w, y + h, glowAlpha | 0x2A6BFF);
        }

        // Border
        context.method_25294(x,          y,          x + w, y + 1,     0x22FFFFFF);
        context.method_25294(x,          y + h - 1,  x + w, y + h,     0x22FFFFFF);

        class_310 mc = class_310.method_1551();
        context.method_27535(mc.field_1772, method_25369(), x + 20, y + (h - 8) / 2,
            hovered ? 0xFFFFFFFF : 0xFFDDDDDD);

        // Toggle
        int toggleW = 32;
        int toggleH = 16;
        // The switch is right-aligned with an 18 px inset, mirroring the 20 px left padding of the
        // label text.
        int toggleX = x + w - toggleW - 18;
        int toggleY = y + (h - toggleH) / 2;

        context.method_25294(toggleX, toggleY, toggleX + toggleW, toggleY + toggleH, 0xFF2A2A2A);

        if (anim > 0f) {
            int toggleGlow = (int)(anim * 90) << 24;
            // The HUD colour's own alpha is masked off and replaced by one that scales with anim,
            // up to 90, so the track fills in as the switch turns on.
            context.method_25294(toggleX, toggleY, toggleX + toggleW, toggleY + toggleH, toggleGlow | (hudColor & 0x00FFFFFF));
        }

        int circleSize = 12;
        // The knob travels 32 - 12 - 4 = 16 px between 2 px insets, so anim 0.5 places it at
        // toggleX + 10.
        int circleX = toggleX + 2 + (int)((toggleW - circleSize - 4) * anim);
        int circleY = toggleY + 2;
        // The knob colour follows state immediately while its position still animates, so it
        // changes colour at the start of the slide.
        context.method_25294(circleX, circleY, circleX + circleSize, circleY + circleSize,
            state ? hudColor : 0xFF777777);
    }
}
