/*
 * Button that paints its own look: a dark vertical gradient, a blue glow that fades in and out
 * with hover, one-pixel edge highlights and centred label text. The hoverAnim field carries the
 * fade from frame to frame, so each button keeps its own animation state.
 */
package com.dorlalin.gui;

import com.dorlalin.DorlalinClient;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;

public class RoundedButtonWidget extends class_4185 {

    private float hoverAnim = 0f;

    public RoundedButtonWidget(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress) {
        super(x, y, width, height, message, onPress, field_40754);
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = this.method_46426();
        int y = this.method_46427();
        int w = this.field_22758;
        int h = this.field_22759;
        boolean hovered = this.method_49606();
        int hudColor = DorlalinClient.config.hudColor;

        if (hovered) {
            // The fade moves 0.25 per unit of delta and is clamped to 0..1, so it takes 4 delta
            // units to go fully in or out. At full hover the glow alpha reaches 80.
            hoverAnim = Math.min(1f, hoverAnim + delta * 0.25f);
        } else {
            hoverAnim = Math.max(0f, hoverAnim - delta * 0.25f);
        }

        int bgTop = 0x66181822;
        int bgBottom = 0x44121218;
        context.method_25296(x, y, x + w, y + h, bgTop, bgBottom);

        if (hoverAnim > 0) {
            int glowAlpha = (int)(hoverAnim * 80) << 24;
            context.method_25294(x, y, x + w, y + h, glowAlpha | 0x2A6BFF);
        }

        context.method_25294(x, y, x + w, y + 1, 0x22FFFFFF);
        context.method_25294(x, y + h - 1, x + w, y + h, 0x22FFFFFF);
        context.method_25294(x, y, x + 1, y + h, 0x22000000);
        context.method_25294(x + w - 1, y, x + w, y + h, 0x22000000);

        context.method_27534(class_310.method_1551().field_1772, this.method_25369(),
                x + w / 2, y + (h - 8) / 2, hovered ? 0xFFFFFFFF : 0xFFDDDDDD);
    }
}
