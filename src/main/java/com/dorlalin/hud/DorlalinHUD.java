/*
 * Draws a framed info panel in the top-left corner and an optional watermark box at the top-right,
 * then hands off to KeyStrokeHUD for the key tiles. render is the single entry point: it returns
 * early unless the game objects and HUD flags allow drawing, advances CPSCounter, sizes the panel
 * from countVisibleLines, then draws one text row per enabled config flag. The row index grows
 * only for rows actually drawn, so enabled rows pack upward with no gaps. Every value is read
 * fresh from config and the game each frame, and the only state kept is the cached game instance.
 */
package com.dorlalin.hud;

import com.dorlalin.DorlalinClient;

import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * HUD Renderer - draw info panels and keystrokes display
 */
public class DorlalinHUD {

    /**
     * Fetched once when the class loads; every method here reads its game state through this
     * cached instance.
     */
    private static final class_310 mc = class_310.method_1551();

    // Layout constants
    private static final int PANEL_X     = 4;
    private static final int PANEL_Y     = 4;
    private static final int PANEL_WIDTH = 165;
    private static final int LINE_HEIGHT = 11;
    private static final int TEXT_X      = PANEL_X + 6;
    /**
     * Text rows start 20 px down, and row i is drawn at y = 20 + 11 * i, so the fourth row (i = 3)
     * sits at y 53.
     */
    private static final int TEXT_START_Y = PANEL_Y + 16;

    public static void render(class_332 context, class_9779 tickCounter) {
        // Nothing is drawn until both of these are set, because later code dereferences them
        // without further checks.
        if (mc.field_1724 == null || mc.field_1687 == null) return;
        // Skip when the game's HUD is toggled off
        if (mc.field_1690.field_1842) return;
        // CPSCounter.update runs only past these returns, so presses made while either HUD switch
        // is off are never recorded.
        if (!DorlalinClient.config.showHUD) return;

        // Update CPS every frame before rendering (click timestamps are polled here)
        CPSCounter.update();

        int colorPrimary = DorlalinClient.config.hudColor;
        int colorBg      = DorlalinClient.config.hudBgColor;
        boolean pl       = DorlalinClient.config.isPolish();

        // Compute panel height dynamically
        int visibleLines = countVisibleLines();
        // Height must cover the title band plus every visible row: with all nine rows on, 20 + 99
        // + 6 = 125, so the panel spans y 4 to 129.
        int panelHeight  = TEXT_START_Y + (visibleLines * LINE_HEIGHT) + 6;

        // Background + frame
        context.method_25294(PANEL_X,                 PANEL_Y,                  PANEL_X + PANEL_WIDTH, PANEL_Y + panelHeight,     colorBg);
        // The four one-pixel strips (top, bottom, left, right) are drawn after the fill so the
        // border sits over the background.
        context.method_25294(PANEL_X,                 PANEL_Y,                  PANEL_X + PANEL_WIDTH, PANEL_Y + 1,               colorPrimary);
        context.method_25294(PANEL_X,                 PANEL_Y + panelHeight - 1, PANEL_X + PANEL_WIDTH, PANEL_Y + panelHeight,    colorPrimary);
        context.method_25294(PANEL_X,                 PANEL_Y,                  PANEL_X + 1,           PANEL_Y + panelHeight,     colorPrimary);
        context.method_25294(PANEL_X + PANEL_WIDTH - 1, PANEL_Y,               PANEL_X + PANEL_WIDTH, PANEL_Y + panelHeight,     colorPrimary);

        // Panel title
        String title1 = "Dorlalin";
        String title2 = " Client";
        // Measured with the same prefix codes used to draw it, so the second part starts exactly
        // where the first ends.
        int title1W = mc.field_1772.method_1727("\u00a7a\u00a7l" + title1);
        context.method_25303(mc.field_1772, "\u00a7a\u00a7l" + title1, TEXT_X,           PANEL_Y + 4, 0xFF00FF44);
        context.method_25303(mc.field_1772, "\u00a7f\u00a7l" + title2, TEXT_X + title1W, PANEL_Y + 4, 0xFFFFFFFF);
        // One-pixel divider at y 17, inset by one pixel on each side so it meets the side borders
        // without overdrawing them.
        context.method_25294(PANEL_X + 1, PANEL_Y + 13, PANEL_X + PANEL_WIDTH - 1, PANEL_Y + 14, colorPrimary);

        // Shared row counter: each enabled block takes the current value and then increments it.
        int line = 0;

        if (DorlalinClient.config.showFPS) {
            int fps = mc.method_47599();
            drawLine(context, line++,
                "\u00a77FPS: " + getFPSColored(fps));
        }
        if (DorlalinClient.config.showPing) {
            int ping = getPing();
            drawLine(context, line++,
                "\u00a77Ping: " + getPingColored(ping) + "\u00a77ms");
        }
        if (DorlalinClient.config.showCoords) {
            class_2338 pos = mc.field_1724.method_24515();
            String label = pl ? "\u00a77Wsp: " : "\u00a77Coords: ";
            drawLine(context, line++,
                label + "\u00a77X:\u00a7f" + pos.method_10263() + " \u00a77Y:\u00a7f" + pos.method_10264() + " \u00a77Z:\u00a7f" + pos.method_10260());
        }
        if (DorlalinClient.config.showDirection) {
            String label = pl ? "\u00a77Kierunek: " : "\u00a77Direction: ";
            drawLine(context, line++, label + getDirection(mc.field_1724.method_36454(), pl));
        }
        if (DorlalinClient.config.showBiome) {
            String label = pl ? "\u00a77Biom: \u00a7f" : "\u00a77Biome: \u00a7f";
            drawLine(context, line++, label + getBiome());
        }
        if (DorlalinClient.config.showTime) {
            // Reduced to the position within one day before formatting.
            long time = mc.field_1687.method_8532() % 24000L;
            String label = pl ? "\u00a77Czas: \u00a7f" : "\u00a77Time: \u00a7f";
            drawLine(context, line++, label + formatTime(time, pl));
        }
        if (DorlalinClient.config.showHealth) {
            float hp    = mc.field_1724.method_6032();
            float maxHp = mc.field_1724.method_6063();
            String label = pl ? "\u00a77Zycie: " : "\u00a77Health: ";
            drawLine(context, line++, label + getHealthColored(hp, maxHp));
        }
        if (DorlalinClient.config.showArmor) {
            String label = pl ? "\u00a77Pancerz: \u00a7f" : "\u00a77Armor: \u00a7f";
            drawLine(context, line++, label + mc.field_1724.method_6096());
        }
        if (DorlalinClient.config.showSpeed) {
            String label = pl ? "\u00a77Predkosc: \u00a7f" : "\u00a77Speed: \u00a7f";
            drawLine(context, line++, label + String.format("%.2f", getSpeed()) + "\u00a77 b/s");
        }

        // Watermark
        if (DorlalinClient.config.showWatermark) {
            drawWatermark(context, colorPrimary, colorBg);
        }

        // KeyStrokes (drawn to the right of the main panel)
        KeyStrokeHUD.render(context);
    }

    private static void drawLine(class_332 context, int lineIndex, String text) {
        context.method_25303(mc.field_1772, text, TEXT_X, TEXT_START_Y + lineIndex * LINE_HEIGHT, 0xFFFFFFFF);
    }

    /**
     * Must test exactly the same flags as the row blocks in render; a flag added there but not
     * here makes the background shorter than the text drawn on it.
     */
    private static int countVisibleLines() {
        int count = 0;
        if (DorlalinClient.config.showFPS)       count++;
        if (DorlalinClient.config.showPing)      count++;
        if (DorlalinClient.config.showCoords)    count++;
        if (DorlalinClient.config.showDirection) count++;
        if (DorlalinClient.config.showBiome)     count++;
        if (DorlalinClient.config.showTime)      count++;
        if (DorlalinClient.config.showHealth)    count++;
        if (DorlalinClient.config.showArmor)     count++;
        if (DorlalinClient.config.showSpeed)     count++;
        return count;
    }

    /**
     * The box width follows the measured text, the box ends 4 px from the screen's right edge, and
     * its top lines up with the panel at PANEL_Y.
     */
    private static void drawWatermark(class_332 context, int colorPrimary, int colorBg) {
        if (mc.method_22683() == null) return;
        int screenWidth = mc.method_22683().method_4486();

        String part1 = "Dorlalin";
        String part2 = " Client";
        String part3 = " 1.21.4";

        int w1 = mc.field_1772.method_1727("\u00a7a\u00a7l" + part1);
        // The widths are cumulative prefixes of the full string, so each part is drawn at the
        // measured width of everything before it, formatting codes included.
        int w2 = mc.field_1772.method_1727("\u00a7a\u00a7l" + part1 + "\u00a7f\u00a7l" + part2);
        int wTotal = mc.field_1772.method_1727("\u00a7a\u00a7l" + part1 + "\u00a7f\u00a7l" + part2 + "\u00a77" + part3);

        int textHeight = mc.field_1772.field_2000;
        int paddingX   = 6;
        int paddingY   = 4;

        int bgWidth  = wTotal + paddingX * 2;
        int bgHeight = textHeight + paddingY * 2;
        // Example: on a 400 px screen with a 100 px text width, bgWidth is 112 and bgX is 284.
        int bgX      = screenWidth - bgWidth - 4;
        int bgY      = PANEL_Y;

        // Background + frame
        context.method_25294(bgX,          bgY,          bgX + bgWidth,     bgY + bgHeight,    colorBg);
        context.method_25294(bgX,          bgY,          bgX + bgWidth,     bgY + 1,           colorPrimary);
        context.method_25294(bgX,          bgY+bgHeight-1, bgX+bgWidth,    bgY+bgHeight,      colorPrimary);
        context.method_25294(bgX,          bgY,          bgX + 1,           bgY + bgHeight,    colorPrimary);
        context.method_25294(bgX+bgWidth-1, bgY,         bgX+bgWidth,      bgY + bgHeight,    colorPrimary);

        // Text
        int textX = bgX + paddingX;
        int textY = bgY + paddingY;
        context.method_25303(mc.field_1772, "\u00a7a\u00a7l" + part1, textX,    textY, 0xFF00FF44);
        context.method_25303(mc.field_1772, "\u00a7f\u00a7l" + part2, textX + w1, textY, 0xFFFFFFFF);
        context.method_25303(mc.field_1772, "\u00a77"    + part3, textX + w2,   textY, 0xFF888888);
    }

    // ── Colour helpers ────────────────────────────────────────────────────────

    private static String getFPSColored(int fps) {
        // Thresholds are checked from the highest down, so 90 fps fails the first test and takes
        // the second prefix.
        if (fps >= 120) return "\u00a7a" + fps;
        if (fps >= 60)  return "\u00a7e" + fps;
        if (fps >= 30)  return "\u00a76" + fps;
        return                 "\u00a7c" + fps;
    }

    private static String getPingColored(int ping) {
        // Checked from the lowest up: 150 ms skips the first two tests and takes the third prefix,
        // and getPing's fallback of 0 lands in the first tier.
        if (ping < 50)  return "\u00a7a" + ping;
        if (ping < 100) return "\u00a7e" + ping;
        if (ping < 200) return "\u00a76" + ping;
        return                 "\u00a7c" + ping;
    }

    private static String getHealthColored(float hp, float max) {
        // Example: 14 of 20 gives 0.7 and the first prefix; 6 of 20 gives exactly 0.3, which is
        // not above 0.3, so the last. With hp and max both 0 the ratio is NaN, which fails both
        // tests and also takes the last prefix.
        float ratio = hp / max;
        String color = ratio > 0.6f ? "\u00a7a" : ratio > 0.3f ? "\u00a76" : "\u00a7c";
        // hp keeps one decimal and max none, as in 13.5/20.
        return color + String.format("%.1f", hp) + "\u00a77/\u00a7f" + String.format("%.0f", max);
    }

    // ── Data helpers ──────────────────────────────────────────────────────────

    private static int getPing() {
        // Returns 0 rather than an error marker when there is no connection object, no player or
        // no matching list entry.
        if (mc.method_1562() == null || mc.field_1724 == null) return 0;
        var entry = mc.method_1562().method_2871(mc.field_1724.method_5667());
        return entry != null ? entry.method_2959() : 0;
    }

    private static String getDirection(float yaw, boolean pl) {
        // Java's % keeps the dividend's sign, so adding 360 and taking % again maps any yaw into
        // [0, 360): -90 becomes 270, which lands in the 247.5–292.5 sector.
        yaw = ((yaw % 360) + 360) % 360;
        if (pl) {
            // Eight 45° sectors, each centred on a multiple of 45; the first one wraps across 0,
            // hence the OR.
            if (yaw >= 337.5 || yaw < 22.5)   return "\u00a7cPoludnie";
            if (yaw < 67.5)                   return "\u00a7ePoludniowy-Zachod";
            if (yaw < 112.5)                  return "\u00a7aZachod";
            if (yaw < 157.5)                  return "\u00a7ePolnocny-Zachod";
            if (yaw < 202.5)                  return "\u00a7cPolnoc";
            if (yaw < 247.5)                  return "\u00a7ePolnocny-Wschod";
            if (yaw < 292.5)                  return "\u00a7aWschod";
            return                                   "\u00a7ePoludniowy-Wschod";
        } else {
            if (yaw >= 337.5 || yaw < 22.5)   return "\u00a7cSouth";
            if (yaw < 67.5)                   return "\u00a7eSouth-West";
            if (yaw < 112.5)                  return "\u00a7aWest";
            if (yaw < 157.5)                  return "\u00a7eNorth-West";
            if (yaw < 202.5)                  return "\u00a7cNorth";
            if (yaw < 247.5)                  return "\u00a7eNorth-East";
            if (yaw < 292.5)                  return "\u00a7aEast";
            return                                   "\u00a7eSouth-East";
        }
    }

    private static String getBiome() {
        if (mc.field_1687 == null || mc.field_1724 == null) return "?";
        // Falls back to "?" when the optional key is empty; otherwise underscores become spaces
        // and the first letter is upper-cased, so dark_forest shows as Dark forest.
        return mc.field_1687.method_23753(mc.field_1724.method_24515()).method_40230()
            .map(k -> {
                String name = k.method_29177().method_12832().replace("_", " ");
                return Character.toUpperCase(name.charAt(0)) + name.substring(1);
            })
            .orElse("?");
    }

    private static String formatTime(long ticks, boolean pl) {
        // Tick 0 = 06:00 (sunrise); 1000 ticks per in-game hour.
        // Minutes elapsed since midnight: (ticks * 60 / 1000 + 6*60) % (24*60)
        long mins  = (ticks * 60 / 1000 + 6 * 60) % (24 * 60);
        // Example: 18000 ticks gives 1080 + 360 = 1440, which wraps to 0 and shows 00:00, while
        // 13000 gives 1140 and shows 19:00. Integer division drops partial minutes, so ticks 0
        // through 16 all show 06:00.
        long h = mins / 60;
        long m = mins % 60;
        String pora;
        if (pl) {
            // Hours 21 through 5 fall through to the last label, so that label spans midnight.
            if      (h >= 6  && h < 12) pora = "\u00a7eRano";
            else if (h >= 12 && h < 18) pora = "\u00a76Popoludnie";
            else if (h >= 18 && h < 21) pora = "\u00a79Wieczor";
            else                        pora = "\u00a71Noc";
        } else {
            if      (h >= 6  && h < 12) pora = "\u00a7eMorning";
            else if (h >= 12 && h < 18) pora = "\u00a76Afternoon";
            else if (h >= 18 && h < 21) pora = "\u00a79Evening";
            else                        pora = "\u00a71Night";
        }
        // Zero-padded to two digits, so 7 h 5 min prints as 07:05, followed by the period label in
        // parentheses.
        return String.format("%02d:%02d \u00a77(%s\u00a77)", h, m, pora);
    }

    private static double getSpeed() {
        if (mc.field_1724 == null) return 0;
        double vx = mc.field_1724.method_18798().field_1352;
        double vz = mc.field_1724.method_18798().field_1350;
        // Only the two horizontal components count, so vertical motion adds nothing, and the
        // magnitude is multiplied by 20 to match the b/s label: vx 0.2 and vz 0 give 4.00.
        return Math.sqrt(vx * vx + vz * vz) * 20;
    }
}
