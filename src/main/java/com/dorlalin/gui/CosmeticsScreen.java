/*
 * Builds a small centred panel with two toggles and a Back button. The toggles flip the cape and
 * bandana flags in the shared DorlalinClient.config, save the config and call
 * CosmeticsClient.sendCurrent. The Back button reopens the screen passed to the constructor.
 * method_25426 stores the panel origin in guiX and guiY and places the buttons relative to it.
 * method_25394 reads the same fields to draw the backdrop, the bordered box and the title before
 * the superclass draws the buttons.
 */
package com.dorlalin.gui;

import com.dorlalin.DorlalinClient;
import com.dorlalin.cosmetics.CosmeticsClient;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class CosmeticsScreen extends class_437 {
    /**
     * Screen reopened by the Back button.
     */
    private final class_437 parent;
    private int guiX, guiY;

    /**
     * Panel size in pixels; guiX and guiY centre a box of this size, so a window narrower than 300
     * pixels gives a negative guiX.
     */
    private static final int W = 300;
    private static final int H = 170;

    public CosmeticsScreen(class_437 parent) {
        super(class_2561.method_43470("Cosmetics"));
        this.parent = parent;
    }

    /**
     * Picks the Polish or English text from the config at call time, so labels only change
     * language when the screen is rebuilt.
     */
    private String t(String pl, String en) { return DorlalinClient.config.isPolish() ? pl : en; }

    @Override
    protected void method_25426() {
        // An 854x480 window, for example, gives guiX (854 - 300) / 2 = 277 and guiY (480 - 170) /
        // 2 = 155.
        guiX = (field_22789 - W) / 2;
        guiY = (field_22790 - H) / 2;

        int x = guiX + 20, y = guiY + 50;
        // Each toggle saves and sends the new state before relabelling, so the label is rebuilt
        // from the flag it just flipped.
        addBtn(x, y,        260, 20, capeText(),    btn -> { DorlalinClient.config.enableCape = !DorlalinClient.config.enableCape; DorlalinClient.config.save(); CosmeticsClient.sendCurrent(); btn.method_25355(capeText()); });
        addBtn(x, y + 28,   260, 20, bandanaText(), btn -> { DorlalinClient.config.enableBandana = !DorlalinClient.config.enableBandana; DorlalinClient.config.save(); CosmeticsClient.sendCurrent(); btn.method_25355(bandanaText()); });
        addBtn(x, y + 70,   260, 20, class_2561.method_43470("§f" + t("Wróć","Back")), btn -> field_22787.method_1507(parent));
    }

    /**
     * Labels are rebuilt from the config on every call, with a green ON or red OFF suffix through
     * section-sign formatting codes.
     */
    private class_2561 capeText()    { return class_2561.method_43470("§fCape: "    + (DorlalinClient.config.enableCape    ? "§aON" : "§cOFF")); }
    private class_2561 bandanaText() { return class_2561.method_43470("§fBandana: " + (DorlalinClient.config.enableBandana ? "§aON" : "§cOFF")); }

    private void addBtn(int x, int y, int w, int h, class_2561 msg, class_4185.class_4241 action) {
        method_37063(new RoundedButtonWidget(x, y, w, h, msg, action));
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // Draw order matters: dimming overlay, panel fill, four 2-pixel border strips in hudColor,
        // then the title, and last the superclass call so the buttons sit on top of the panel.
        ctx.method_25294(0, 0, field_22789, field_22790, 0x60000000);
        int color = DorlalinClient.config.hudColor;
        ctx.method_25294(guiX, guiY, guiX+W, guiY+H, 0xF0101010);
        ctx.method_25294(guiX, guiY, guiX+W, guiY+2, color);
        ctx.method_25294(guiX, guiY+H-2, guiX+W, guiY+H, color);
        ctx.method_25294(guiX, guiY, guiX+2, guiY+H, color);
        ctx.method_25294(guiX+W-2, guiY, guiX+W, guiY+H, color);
        String title = t("Kosmetyki","Cosmetics");
        // Centres the title inside the 300-pixel panel by offsetting it (W - tw) / 2 from guiX.
        int tw = field_22793.method_1727(title);
        ctx.method_25303(field_22793, "§f§l"+title, guiX+(W-tw)/2, guiY+15, 0xFFFFFFFF);
        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    @Override public boolean method_25421() { return false; }
}
