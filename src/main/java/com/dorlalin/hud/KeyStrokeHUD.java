/*
 * Draws a keystroke grid and a click-count row in the top-right corner, called by
 * DorlalinHUD.render after its panel. render returns early unless the player, the HUD flag, the
 * window and at least one of the two feature flags allow it. It then polls key bindings and both
 * mouse buttons for the current frame and draws each one as a tile through drawKey. The CPS row
 * reads counts that CPSCounter.update has already refreshed earlier in the same frame.
 */
package com.dorlalin.hud;

import com.dorlalin.DorlalinClient;

import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class KeyStrokeHUD {

    private static final class_310 mc = class_310.method_1551();

    // 3×3 grid + 1 CPS row beneath, anchored at the top-right corner
    private static final int KEY_SIZE = 22;
    private static final int KEY_GAP  = 3;

    public static void render(class_332 context) {
        // These checks repeat those in DorlalinHUD.render, so this method draws nothing without a
        // player, the HUD flag or a window.
        if (mc.field_1724 == null) return;
        if (!DorlalinClient.config.showHUD) return;
        if (mc.method_22683() == null) return;
        boolean showKeys = DorlalinClient.config.showKeyStrokes;
        boolean showCps  = DorlalinClient.config.showCPS;
        if (!showKeys && !showCps) return;

        int color    = DorlalinClient.config.hudColor;
        int bgNormal = DorlalinClient.config.hudBgColor;

        int screenWidth = mc.method_22683().method_4486();
        // Width = exactly 3×KEY_SIZE + 2×KEY_GAP, matching the 3-column grid
        int totalWidth  = KEY_SIZE * 3 + KEY_GAP * 2; // 72 px
        // The right edge sits 10 px in from the screen edge, so on an 854 px screen baseX is 772.
        int baseX = screenWidth - totalWidth - 10;
        // Rows start at y 22, 47 and 72, each 25 px (KEY_SIZE + KEY_GAP) below the last.
        int baseY = 22;

        long handle = mc.method_22683().method_4490();

        if (showKeys) {
            // State comes from the class_304 values in field_1690, while the tile labels are fixed
            // strings.
            boolean wPressed     = isKeyPressed(handle, mc.field_1690.field_1894);
            boolean aPressed     = isKeyPressed(handle, mc.field_1690.field_1913);
            boolean sPressed     = isKeyPressed(handle, mc.field_1690.field_1881);
            boolean dPressed     = isKeyPressed(handle, mc.field_1690.field_1849);
            boolean spacePressed = isKeyPressed(handle, mc.field_1690.field_1903);
            boolean shiftPressed = isKeyPressed(handle, mc.field_1690.field_1832);

            // Mouse buttons are polled straight from GLFW with the same handle, the same way
            // CPSCounter detects presses.
            boolean lmbPressed = GLFW.glfwGetMouseButton(handle, GLFW.GLFW_MOUSE_BUTTON_LEFT)  == GLFW.GLFW_PRESS;
            boolean rmbPressed = GLFW.glfwGetMouseButton(handle, GLFW.GLFW_MOUSE_BUTTON_RIGHT) == GLFW.GLFW_PRESS;

            // Row 1: LMB, W, RMB
            drawKey(context, baseX,                  baseY,                   KEY_SIZE, KEY_SIZE, "LMB",   lmbPressed, color, bgNormal);
            drawKey(context, baseX + KEY_SIZE + KEY_GAP, baseY,               KEY_SIZE, KEY_SIZE, "W",      wPressed,   color, bgNormal);
            drawKey(context, baseX + (KEY_SIZE + KEY_GAP) * 2, baseY,          KEY_SIZE, KEY_SIZE, "RMB",   rmbPressed, color, bgNormal);
            int row2Y = baseY + KEY_SIZE + KEY_GAP;
            drawKey(context, baseX,                  row2Y,                   KEY_SIZE, KEY_SIZE, "A",      aPressed,   color, bgNormal);
            drawKey(context, baseX + KEY_SIZE + KEY_GAP, row2Y,               KEY_SIZE, KEY_SIZE, "S",      sPressed,   color, bgNormal);
            drawKey(context, baseX + (KEY_SIZE + KEY_GAP) * 2, row2Y,          KEY_SIZE, KEY_SIZE, "D",      dPressed,   color, bgNormal);
            int row3Y = row2Y + KEY_SIZE + KEY_GAP;
            drawKey(context, baseX,                  row3Y,                   KEY_SIZE, KEY_SIZE, "SHF",    shiftPressed, color, bgNormal);
            // Space spans 2 key widths
            int spaceW = KEY_SIZE * 2 + KEY_GAP;
            // At 47 px wide it covers the second and third columns and ends flush with the RMB and
            // D tiles at 72 px.
            drawKey(context, baseX + KEY_SIZE + KEY_GAP, row3Y,               spaceW,   KEY_SIZE, "SPACE",  spacePressed, color, bgNormal);
        }

        // Separate CPS counter row (below the keys if they are shown, otherwise on the top row)
        if (showCps) {
            int cpsY;
            if (showKeys) {
                // below the 3-row grid: row3Y + KEY_SIZE + gap
                int row3Y = baseY + (KEY_SIZE + KEY_GAP) * 2;
                cpsY = row3Y + KEY_SIZE + KEY_GAP;
            } else {
                cpsY = baseY;
            }
            int lCPS = CPSCounter.getLeftCPS();
            int rCPS = CPSCounter.getRightCPS();

            context.method_25294(baseX,              cpsY,               baseX + totalWidth,     cpsY + KEY_SIZE,       bgNormal);
            context.method_25294(baseX,              cpsY,               baseX + totalWidth,     cpsY + 1,             color);
            context.method_25294(baseX,              cpsY + KEY_SIZE-1,  baseX + totalWidth,     cpsY + KEY_SIZE,       color);
            context.method_25294(baseX,              cpsY,               baseX + 1,             cpsY + KEY_SIZE,       color);
            context.method_25294(baseX+totalWidth-1, cpsY,               baseX + totalWidth,    cpsY + KEY_SIZE,       color);

            // Left count first, then right, as in "7 | 2"; the text is centred in the 72 px row by
            // halving the spare width with integer division.
            String cpsText = lCPS + " | " + rCPS;
            int cpsTextW = mc.field_1772.method_1727(cpsText);
            int cpsTextH = mc.field_1772.field_2000;
            int cpsTextX = baseX + (totalWidth - cpsTextW) / 2;
            int cpsTextY = cpsY + (KEY_SIZE - cpsTextH) / 2;
            context.method_25303(mc.field_1772, cpsText, cpsTextX, cpsTextY, color);
        }
    }

    private static void drawKey(class_332 context, int x, int y, int width, int height,
                                 String label, boolean pressed, int color, int bgNormal) {
        // Background — pressed keys are tinted with the accent colour
        int bg = pressed ? (color & 0x00FFFFFF | 0xCC000000) : bgNormal;
        context.method_25294(x, y, x + width, y + height, bg);
        if (pressed) context.method_25294(x+1, y+1, x+width-1, y+height-1,
                (color & 0x00FFFFFF) | 0x99000000);
        // Border
        context.method_25294(x,           y,            x+width,   y+1,        color);
        context.method_25294(x,           y+height-1,   x+width,   y+height,   color);
        context.method_25294(x,           y,            x+1,       y+height,   color);
        context.method_25294(x+width-1,   y,            x+width,   y+height,   color);
        // Label
        int textColor = pressed ? 0xFF000000 : 0xFFFFFFFF;
        int lw = mc.field_1772.method_1727(label);
        int lh = mc.field_1772.field_2000;
        // Centred with integer halves, so an odd leftover pixel ends up on the right or bottom.
        context.method_25303(mc.field_1772, label,
                x + (width  - lw) / 2,
                y + (height - lh) / 2,
                textColor);
    }

    private static boolean isKeyPressed(long handle, class_304 key) {
        // Converts the binding's stored key through class_3675 into the code that is polled
        // against the window handle, so the result reflects the state at the moment of the call.
        return class_3675.method_15987(handle,
                class_3675.method_15981(key.method_1428()).method_1444());
    }
}
