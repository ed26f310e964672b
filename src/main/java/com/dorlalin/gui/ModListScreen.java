/*
 * Lists every mod the Fabric loader reports, sorted by display name, ten rows at a time in a fixed
 * 400 by 320 panel centred on an animated backdrop. Init sets the panel origin, reloads and sorts
 * the mods and adds the Close and arrow buttons. The arrow buttons and the mouse wheel all move
 * the same scrollOffset within the same bounds. Render advances time, lazily spreads the stars,
 * then paints backdrop, stars, streaks, panel, visible rows and scrollbar in that order before the
 * superclass render. Labels switch between Polish and English through t.
 */
package com.dorlalin.gui;

import com.dorlalin.DorlalinClient;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ModListScreen extends class_437 {
    private final class_437 parent;

    private static final int GUI_WIDTH = 400;
    private static final int GUI_HEIGHT = 320;
    private static final int COLOR_WHITE = 0xFFFFFFFF;
    private static final int COLOR_GRAY = 0xFF888888;
    private static final int ITEM_HEIGHT = 22;
    private static final int VISIBLE_ITEMS = 10;

    /**
     * Index of the first visible row. Every change keeps it between 0 and mods.size() minus
     * VISIBLE_ITEMS, and it stays at 0 when there are ten or fewer mods.
     */
    private int scrollOffset = 0;
    private List<ModContainer> mods = new ArrayList<>();
    private int guiX, guiY;

    private static final int STAR_COUNT = 150;
    private final float[] starX = new float[STAR_COUNT];
    private final float[] starY = new float[STAR_COUNT];
    private final float[] starSpeed = new float[STAR_COUNT];
    private final float[] starAlpha = new float[STAR_COUNT];
    private final float[] starSize = new float[STAR_COUNT];
    private boolean starsReady = false;
    private float time = 0;

    public ModListScreen(class_437 parent) {
        super(class_2561.method_43470("Biblioteka Modow"));
        this.parent = parent;
    }

    private String t(String pl, String en) {
        return DorlalinClient.config.isPolish() ? pl : en;
    }

    private void initStars() {
        Random r = new Random();
        for (int i = 0; i < STAR_COUNT; i++) {
            starX[i] = r.nextFloat() * this.field_22789;
            starY[i] = r.nextFloat() * this.field_22790;
            starSpeed[i] = 0.05f + r.nextFloat() * 0.15f;
            starAlpha[i] = 0.2f + r.nextFloat() * 0.8f;
            starSize[i] = r.nextInt(3) == 0 ? 2 : 1;
        }
        starsReady = true;
    }

    @Override
    protected void method_25426() {
        // Clearing the flag makes the next render refill the stars for the current width and
        // height whenever init runs again.
        starsReady = false;

        // Centres the panel. On a screen narrower than 400 or shorter than 320 the origin goes
        // negative and the panel runs off the edges.
        guiX = (this.field_22789 - GUI_WIDTH) / 2;
        guiY = (this.field_22790 - GUI_HEIGHT) / 2;

        mods = new ArrayList<>(FabricLoader.getInstance().getAllMods());
        // The loader's mods are copied into a new list so they can be sorted. Names compare as
        // plain Java strings, so uppercase initials sort before lowercase ones.
        mods.sort(Comparator.comparing(m -> m.getMetadata().getName()));

        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("§f" + t("Zamknij", "Close")),
                button -> this.field_22787.method_1507(parent)
        ).method_46434(guiX + GUI_WIDTH / 2 - 50, guiY + GUI_HEIGHT - 30, 100, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("§f▲"), button -> {
            if (scrollOffset > 0) scrollOffset--;
        }).method_46434(guiX + GUI_WIDTH - 18, guiY + 44, 16, 16).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("§f▼"), button -> {
            // With 25 mods the limit is 15, so the last page holds rows 15 to 24. With ten or
            // fewer mods the limit is zero or negative, so this never increments.
            if (scrollOffset < mods.size() - VISIBLE_ITEMS) scrollOffset++;
        }).method_46434(guiX + GUI_WIDTH - 18, guiY + GUI_HEIGHT - 50, 16, 16).method_46431());
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Negative vertical amounts step down the list, and all others step up, including a zero
        // from a purely horizontal scroll. Returning true marks the event as handled either way.
        if (verticalAmount < 0) {
            if (scrollOffset < mods.size() - VISIBLE_ITEMS) scrollOffset++;
        } else {
            if (scrollOffset > 0) scrollOffset--;
        }
        return true;
    }

    /**
     * Screen's render calls this again after the list is drawn, so it draws nothing; render draws
     * the background itself first.
     */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    private void drawBackground(class_332 context) {
        int color = DorlalinClient.config.hudColor;
        int w = this.field_22789, h = this.field_22790;

        context.method_25294(0, 0, w, h, 0xFF000000);

        // Uses the same fixed seed as the title screen, so the 200 dots sit in identical places
        // and only their twinkle changes over time.
        Random seed = new Random(12345);
        for (int i = 0; i < 200; i++) {
            int gx = (int)(seed.nextFloat() * w);
            int gy = (int)(seed.nextFloat() * h);
            float base = 0.1f + seed.nextFloat() * 0.4f;
            float twinkle = base + base * 0.5f * (float) Math.sin(time * 2.0f + i * 1.3f);
            int alpha = (int)(twinkle * 255) << 24;
            context.method_25294(gx, gy, gx + 1, gy + 1, alpha | 0x00FFFFFF);
        }

        drawNebula(context, color, (int)(w * 0.15f), (int)(h * 0.30f), 200, 120, 0.08f);
        drawNebula(context, color, (int)(w * 0.85f), (int)(h * 0.70f), 180, 100, 0.06f);
        drawNebula(context, color, (int)(w * 0.50f), (int)(h * 0.15f), 250, 80, 0.05f);

        // Five horizontal aurora bands start at 20, 35, 50, 65 and 80 percent of the height and
        // sway by up to 3 percent. Each band is 2.5 percent tall, which is 12 px on a 480 px
        // screen. Its opacity follows a half sine that peaks mid-band at no more than 0.06. No
        // bands are drawn when the height is under 40 px.
        for (int l = 0; l < 5; l++) {
            float yPos = h * (0.2f + l * 0.15f) + (float) (Math.sin(time * 0.3f + l * 1.2f) * h * 0.03f);
            int auroraH = (int)(h * 0.025f);
            for (int y = 0; y < auroraH; y++) {
                float prog = (float) y / auroraH;
                float alpha = (float) Math.sin(prog * Math.PI) * 0.06f * (0.5f + 0.5f * (float) Math.sin(time * 0.5f + l));
                int a = (int)(alpha * 255) << 24, c = (color & 0x00FFFFFF) | a;
                int drawY = (int)yPos + y;
                if (drawY >= 0 && drawY < h)
                    context.method_25294(0, drawY, w, drawY + 1, c);
            }
        }

        // Darkens 120 px at each side edge with black. The opacity falls linearly from 0.7 at the
        // edge to 0, so column 60 gets 0.35, which is alpha 89.
        for (int i = 0; i < 120; i++) {
            float a = (1.0f - (float) i / 120) * 0.7f;
            int alpha = (int)(a * 255) << 24;
            context.method_25294(i, 0, i + 1, h, alpha);
        }
        for (int i = 0; i < 120; i++) {
            float a = (1.0f - (float) i / 120) * 0.7f;
            int alpha = (int)(a * 255) << 24;
            context.method_25294(w - i - 1, 0, w - i, h, alpha);
        }
    }

    private void drawNebula(class_332 context, int color, int cx, int cy, int rw, int rh, float strength) {
        int w = this.field_22789, h = this.field_22790;
        // Unlike the title screen's version, opacity uses a squared falloff and a shared pulse
        // between 0.7 and 1.0, so all three nebulae brighten and dim together.
        float pulse = 0.7f + 0.3f * (float) Math.sin(time * 0.4f);
        for (int y = -rh; y <= rh; y += 3) {
            for (int x = -rw; x <= rw; x += 3) {
                float nx = (float)x / rw, ny = (float)y / rh, dist = nx*nx + ny*ny;
                if (dist > 1.0f) continue;
                float alpha = (1.0f - dist) * (1.0f - dist) * strength * pulse;
                int a = (int)(alpha * 255) << 24, c = (color & 0x00FFFFFF) | a;
                int px = cx + x, py = cy + y;
                if (px >= 0 && px < w && py >= 0 && py < h)
                    context.method_25294(px, py, px + 3, py + 3, c);
            }
        }
    }

    /**
     * Moves and draws the stars in place. At delta 1 each star drifts right by 1 to 4 px, and once
     * it passes w + 4 it restarts at x -4 on a new random row. Opacity is the star's own 0.2 to
     * 1.0 times a 0 to 1 twinkle, scaled to at most 200 of 255.
     */
    private void drawStars(class_332 context, float delta, int w, int h) {
        for (int i = 0; i < STAR_COUNT; i++) {
            starX[i] += starSpeed[i] * delta * 20;
            starY[i] += (float) (Math.sin(time * 0.3f + i) * 0.1f);
            if (starX[i] > w + 4) { starX[i] = -4; starY[i] = (float)(Math.random() * h); }
            float twinkle = 0.5f + 0.5f * (float) Math.sin(time * 2.0f + i * 0.7f);
            int alpha = (int)(starAlpha[i] * twinkle * 200);
            int col = (alpha << 24) | 0x00FFFFFF;
            int size = (int)starSize[i];
            context.method_25294((int)starX[i], (int)starY[i], (int)starX[i] + size, (int)starY[i] + size, col);
        }
    }

    /**
     * Draws three 200 px streaks at the vertical middle and at 20 and 40 px below it, with speeds
     * 50, 70 and 90 and peak opacities 0.15, 0.19 and 0.23. Even streaks travel right and the odd
     * one left. Brightness ramps up to the middle of each streak and back down.
     */
    private void drawLines(class_332 context, int color, int w, int h) {
        int baseY = h / 2;
        int len = 200;
        for (int l = 0; l < 3; l++) {
            float speed = 50 + l * 20;
            float alpha = 0.15f + l * 0.04f;
            int lY = baseY + l * 20;
            if (l % 2 == 0) {
                // The offset wraps every w + 200 px, so each streak slides fully off screen before
                // it reappears. For w 800 the cycle is 1000, and while off is 0, lx = off - 200 +
                // i places the whole streak left of the screen.
                int off = (int)(time * speed) % (w + len);
                for (int i = 0; i < len; i++) {
                    float p = (float)i / len;
                    float fa = p < 0.5f ? p * 2.0f : (1.0f - p) * 2.0f;
                    int aa = (int)(fa * alpha * 255) << 24, cc = (color & 0x00FFFFFF) | aa;
                    int lx = off - len + i;
                    if (lx >= 0 && lx < w)
                        context.method_25294(lx, lY, lx + 1, lY + 1, cc);
                }
            } else {
                int off = w - (int)(time * speed) % (w + len);
                for (int i = 0; i < len; i++) {
                    float p = (float)i / len;
                    float fa = p < 0.5f ? p * 2.0f : (1.0f - p) * 2.0f;
                    int aa = (int)(fa * alpha * 255) << 24, cc = (color & 0x00FFFFFF) | aa;
                    int lx = off + i;
                    if (lx >= 0 && lx < w)
                        context.method_25294(lx, lY, lx + 1, lY + 1, cc);
                }
            }
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        time += delta * 0.5f;
        int color = DorlalinClient.config.hudColor;
        int w = this.field_22789, h = this.field_22790;

        if (!starsReady) initStars();

        drawBackground(context);
        drawStars(context, delta, w, h);
        drawLines(context, color, w, h);

        // Draws a shadow 5 px down and right, then the nearly opaque panel body over it. The
        // border and corner brackets that follow use the configured HUD colour.
        context.method_25294(guiX + 5, guiY + 5, guiX + GUI_WIDTH + 5, guiY + GUI_HEIGHT + 5, 0x60000000);
        context.method_25294(guiX, guiY, guiX + GUI_WIDTH, guiY + GUI_HEIGHT, 0xE0080808);

        context.method_25294(guiX, guiY, guiX + GUI_WIDTH, guiY + 2, color);
        context.method_25294(guiX, guiY + GUI_HEIGHT - 2, guiX + GUI_WIDTH, guiY + GUI_HEIGHT, color);
        context.method_25294(guiX, guiY, guiX + 2, guiY + GUI_HEIGHT, color);
        context.method_25294(guiX + GUI_WIDTH - 2, guiY, guiX + GUI_WIDTH, guiY + GUI_HEIGHT, color);

        drawCorner(context, guiX, guiY, color);
        drawCorner(context, guiX + GUI_WIDTH - 10, guiY, color);
        drawCorner(context, guiX, guiY + GUI_HEIGHT - 10, color);
        drawCorner(context, guiX + GUI_WIDTH - 10, guiY + GUI_HEIGHT - 10, color);

        context.method_25294(guiX + 2, guiY + 2, guiX + GUI_WIDTH - 2, guiY + 28, (color & 0x00FFFFFF) | 0x20000000);
        context.method_25294(guiX + 2, guiY + 28, guiX + GUI_WIDTH - 2, guiY + 29, color);

        String titleStr = t("Biblioteka Modow", "Mod Library");
        int titleW = this.field_22793.method_1727(titleStr);
        context.method_25303(this.field_22793, "§f§l" + titleStr, guiX + (GUI_WIDTH - titleW) / 2, guiY + 10, COLOR_WHITE);

        context.method_25303(this.field_22793,
                t("§7Zainstalowane: §f", "§7Installed: §f") + mods.size() + t(" §7modow", " §7mods"),
                guiX + 8, guiY + 32, COLOR_GRAY);

        int listX = guiX + 8;
        int listY = guiY + 44;
        int listW = GUI_WIDTH - 30;
        // The list is 370 px wide and 220 px tall, which leaves a 22 px strip at the right for the
        // scrollbar.
        int listH = ITEM_HEIGHT * VISIBLE_ITEMS;

        context.method_25294(listX, listY, listX + listW, listY + listH, 0xC0030303);
        context.method_25294(listX, listY, listX + listW, listY + 1, color);
        context.method_25294(listX, listY + listH - 1, listX + listW, listY + listH, color);
        context.method_25294(listX, listY, listX + 1, listY + listH, color);
        context.method_25294(listX + listW - 1, listY, listX + listW, listY + listH, color);

        for (int i = 0; i < VISIBLE_ITEMS; i++) {
            // Row i of the page shows mod i + scrollOffset. The loop stops at the end of the list,
            // so a short list leaves empty rows.
            int idx = i + scrollOffset;
            if (idx >= mods.size()) break;

            ModContainer mod = mods.get(idx);
            String name = mod.getMetadata().getName();
            String version = mod.getMetadata().getVersion().getFriendlyString();
            String id = mod.getMetadata().getId();
            int itemY = listY + i * ITEM_HEIGHT;

            // Stripes follow the on-screen row, not the mod index, so they stay in place while the
            // list scrolls.
            if (i % 2 == 0) {
                context.method_25294(listX + 1, itemY, listX + listW - 1, itemY + ITEM_HEIGHT, 0xC00A0A0A);
            }

            boolean hovering = mouseX >= listX && mouseX <= listX + listW &&
                    mouseY >= itemY && mouseY < itemY + ITEM_HEIGHT;
            if (hovering) {
                context.method_25294(listX + 1, itemY, listX + listW - 1, itemY + ITEM_HEIGHT, (color & 0x00FFFFFF) | 0x25000000);
            }

            if (i > 0) {
                context.method_25294(listX + 4, itemY, listX + listW - 4, itemY + 1, 0xFF0F0F0F);
            }

            int iconColor = getModColor(id);
            context.method_25294(listX + 4, itemY + 3, listX + 17, itemY + ITEM_HEIGHT - 3, iconColor);

            context.method_25294(listX + 4, itemY + 3, listX + 17, itemY + 4, color);
            context.method_25294(listX + 4, itemY + ITEM_HEIGHT - 4, listX + 17, itemY + ITEM_HEIGHT - 3, color);
            context.method_25294(listX + 4, itemY + 3, listX + 5, itemY + ITEM_HEIGHT - 3, color);
            context.method_25294(listX + 16, itemY + 3, listX + 17, itemY + ITEM_HEIGHT - 3, color);

            // A 13 px square tinted by getModColor shows the name's first letter, uppercased and
            // centred by its measured width.
            String letter = String.valueOf(Character.toUpperCase(name.charAt(0)));
            int letterW = this.field_22793.method_1727(letter);
            context.method_25303(this.field_22793, "§f" + letter, listX + 4 + (13 - letterW) / 2, itemY + 7, COLOR_WHITE);

            // The name gets up to 280 px and the id up to 80 px. The id is right-aligned 6 px in
            // from the list edge.
            context.method_25303(this.field_22793, "§f" + trimText(name, listW - 90), listX + 22, itemY + 4, COLOR_WHITE);
            context.method_25303(this.field_22793, "§8v" + version, listX + 22, itemY + 13, COLOR_GRAY);

            String shortId = trimText(id, 80);
            int idWidth = this.field_22793.method_1727(shortId);
            context.method_25303(this.field_22793, "§8" + shortId, listX + listW - idWidth - 6, itemY + 8, 0xFF333333);
        }

        if (mods.size() > VISIBLE_ITEMS) {
            int scrollH = listH - 2;
            // The thumb height is proportional to the visible share and never below 16 px. With 25
            // mods, scrollH is 218, thumbH 87 and maxScroll 15, so offset 15 puts the thumb at
            // listY + 132 with its bottom at listY + 219, the end of the track.
            int thumbH = Math.max(16, scrollH * VISIBLE_ITEMS / mods.size());
            int maxScroll = Math.max(1, mods.size() - VISIBLE_ITEMS);
            int thumbY = listY + 1 + (scrollH - thumbH) * scrollOffset / maxScroll;

            int scrollX = listX + listW + 2;
            context.method_25294(scrollX, listY, scrollX + 4, listY + scrollH + 1, 0xFF111111);
            context.method_25294(scrollX, thumbY, scrollX + 4, thumbY + thumbH, (color & 0x00FFFFFF) | 0xCC000000);
            context.method_25294(scrollX, thumbY, scrollX + 4, thumbY + 1, color);
            context.method_25294(scrollX, thumbY + thumbH - 1, scrollX + 4, thumbY + thumbH, color);
        }

        context.method_25294(guiX + 2, guiY + GUI_HEIGHT - 35, guiX + GUI_WIDTH - 2, guiY + GUI_HEIGHT - 34, color);

        context.method_25303(this.field_22793,
                t("§7Scroll: kolko myszy lub ▲▼", "§7Scroll: mouse wheel or ▲▼"),
                guiX + 8, guiY + GUI_HEIGHT - 28, COLOR_GRAY);

        // The superclass render is called last, so whatever it draws sits over the whole panel.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    private void drawCorner(class_332 context, int x, int y, int color) {
        context.method_25294(x, y, x + 10, y + 2, color);
        context.method_25294(x, y, x + 2, y + 10, color);
    }

    /**
     * Returns the text unchanged when it fits. Otherwise it removes one character at a time from
     * the end until the text plus an ellipsis fits, and if nothing fits it returns just the
     * ellipsis.
     */
    private String trimText(String text, int maxWidth) {
        if (this.field_22793.method_1727(text) <= maxWidth) return text;
        while (this.field_22793.method_1727(text + "...") > maxWidth && text.length() > 0) {
            text = text.substring(0, text.length() - 1);
        }
        return text + "...";
    }

    /**
     * Three ids get fixed colours. Any other id gets one from String.hashCode, which is the same
     * across runs. Each channel is masked to 6 bits (0 to 63), keeping icons dark.
     */
    private int getModColor(String id) {
        if (id.equals("dorlalin")) return 0xFF002211;
        if (id.equals("minecraft")) return 0xFF112200;
        if (id.startsWith("fabric")) return 0xFF000F22;
        int hash = id.hashCode();
        int r = (hash >> 16) & 0x3F, g = (hash >> 8) & 0x3F, b = hash & 0x3F;
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    @Override
    public boolean method_25421() { return false; }
}
