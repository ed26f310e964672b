/*
 * Draws a flat dark sidebar tab whose blue hover wash and blue left bar fade in and out over
 * several frames instead of switching at once. The render method advances two animation values
 * each frame and uses them as alpha for the overlays drawn on the background.
 */
package com.dorlalin.gui;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;

public class SidebarButton extends class_4185 {
    /**
     * Set only by the constructor, so the left bar's fade target stays fixed for the life of the
     * button.
     */
    private boolean active;
    private float hoverAnim = 0f;
    private float activeAnim = 0f;

    public SidebarButton(int x, int y, int w, int h, class_2561 text, class_4185.class_4241 action, boolean active) {
        super(x, y, w, h, text, action, field_40754);
        this.active = active;
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = this.method_46426();
        int y = this.method_46427();
        int w = this.field_22758;
        int h = this.field_22759;
        // Both animations move 0.2 per unit of delta and are clamped to the range 0 to 1, so with
        // delta 1 a full fade takes five frames.
        boolean hovered = this.method_49606();

        // Animacja hover
        if (hovered) hoverAnim = Math.min(1f, hoverAnim + delta * 0.2f);
        else         hoverAnim = Math.max(0f, hoverAnim - delta * 0.2f);

        if (active) activeAnim = Math.min(1f, activeAnim + delta * 0.2f);
        else        activeAnim = Math.max(0f, activeAnim - delta * 0.2f);

        // Tło - nieaktywne zawsze takie samo dark
        context.method_25294(x, y, x + w, y + h, 0xFF141414);

        // Hover glow - subtelny blue
        if (hoverAnim > 0f) {
            // Full hover gives alpha 50 of 255, shifted into the top byte and combined with the
            // RGB below to make a faint tint.
            int alpha = (int)(hoverAnim * 50) << 24;
            context.method_25294(x, y, x + w, y + h, alpha | 0x2A6BFF);
        }

        // Active left border - jaskrawy niebieski pasek z lewej
        if (activeAnim > 0f) {
            // The bar reaches alpha 140 at full activation, stronger than the hover tint, so the
            // active tab stays visible under hover.
            int alpha = (int)(activeAnim * 140) << 24;
            // Pasek 3px
            context.method_25294(x, y, x + 3, y + h, alpha | 0x2A6BFF);
        }

        // Tekst
        class_310 mc = class_310.method_1551();
        // Text is centred horizontally, and (h - 8) / 2 centres an 8-pixel line vertically, for
        // example h = 20 puts it at y + 6.
        context.method_27534(mc.field_1772, method_25369(),
            x + w / 2, y + (h - 8) / 2,
            hovered || active ? 0xFFFFFFFF : 0xFFCCCCCC);
    }
}
