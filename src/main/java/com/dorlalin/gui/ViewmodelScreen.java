/*
 * Edits eight viewmodel settings on the shared config through rows of minus, plus and reset
 * buttons, saving after every click and then rebuilding the widgets. Init lays out the panel from
 * guiX and guiY and adds the buttons. Render recomputes the same column and row offsets to draw
 * each label and its current value beside the buttons, so the layout numbers in both methods must
 * stay in step. Each row works through a getter and setter pair whose setter clamps the value into
 * that setting's range. Labels switch between Polish and English depending on the config.
 */
package com.dorlalin.gui;

import com.dorlalin.DorlalinClient;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ViewmodelScreen extends class_437 {
    private final class_437 parent;
    private static final int GUI_WIDTH = 420;
    private static final int GUI_HEIGHT = 320;
    private static final int COLOR_BG = 0xF0101010;
    private static final int COLOR_TITLE = 0xFF080808;
    private static final int COLOR_WHITE = 0xFFFFFFFF;
    private static final int COLOR_GRAY = 0xFF888888;
    /**
     * Assigned in init and read by render, so render relies on init having run at the current
     * window size.
     */
    private int guiX, guiY;

    /**
     * Enforced by the setters passed to addRow. The Reset all values 0 and 1.0 lie inside these
     * ranges.
     */
    private static final float POS_MIN = -1.0f, POS_MAX = 1.0f;
    private static final float ROT_MIN = -45.0f, ROT_MAX = 45.0f;
    private static final float SCALE_MIN = 0.5f, SCALE_MAX = 2.0f;
    private static final float SPD_MIN = 0.1f, SPD_MAX = 3.0f;
    private static final float POS_STEP = 0.01f;
    private static final float ROT_STEP = 1.0f;
    private static final float SCALE_STEP = 0.05f;
    private static final float SPD_STEP = 0.1f;

    public ViewmodelScreen(class_437 parent) {
        super(class_2561.method_43470("Viewmodel"));
        this.parent = parent;
    }

    /**
     * Checks the language on every call, so button labels follow a language change at their next
     * rebuild, while render picks it up on the next frame.
     */
    private String t(String pl, String en) {
        return DorlalinClient.config.isPolish() ? pl : en;
    }

    /**
     * Removes all widgets and runs init again, which rebuilds every button from scratch.
     */
    private void refresh() {
        this.method_37067();
        this.method_25426();
    }

    @Override
    protected void method_25426() {
        this.method_37067();
        // Centres the panel. On a window narrower than 420 px, guiX goes negative, for example a
        // width of 400 gives -10.
        guiX = (this.field_22789 - GUI_WIDTH) / 2;
        guiY = (this.field_22790 - GUI_HEIGHT) / 2;

        int col1X = guiX + 20;
        // The second column starts 10 px right of the panel's midline, at guiX + 220.
        int col2X = guiX + GUI_WIDTH / 2 + 10;
        int startY = guiY + 55;
        int rowH = 32;
        int btnW = 22, btnH = 16;
        int labelW = 90;

        // Row i sits at startY + rowH * i, and render draws the matching label at the same
        // offsets. The reset value is 0 for position and 1.0 for scale.
        addRow(col1X, labelW, startY,           btnW, btnH, POS_STEP, () -> DorlalinClient.config.viewmodelX, v -> DorlalinClient.config.viewmodelX = clamp(v, POS_MIN, POS_MAX), 0f);
        addRow(col1X, labelW, startY + rowH,    btnW, btnH, POS_STEP, () -> DorlalinClient.config.viewmodelY, v -> DorlalinClient.config.viewmodelY = clamp(v, POS_MIN, POS_MAX), 0f);
        addRow(col1X, labelW, startY + rowH*2,  btnW, btnH, POS_STEP, () -> DorlalinClient.config.viewmodelZ, v -> DorlalinClient.config.viewmodelZ = clamp(v, POS_MIN, POS_MAX), 0f);
        addRow(col1X, labelW, startY + rowH*3,  btnW, btnH, SCALE_STEP, () -> DorlalinClient.config.viewmodelScale, v -> DorlalinClient.config.viewmodelScale = clamp(v, SCALE_MIN, SCALE_MAX), 1.0f);

        addRow(col2X, labelW, startY,           btnW, btnH, ROT_STEP, () -> DorlalinClient.config.viewmodelPitch, v -> DorlalinClient.config.viewmodelPitch = clamp(v, ROT_MIN, ROT_MAX), 0f);
        addRow(col2X, labelW, startY + rowH,    btnW, btnH, ROT_STEP, () -> DorlalinClient.config.viewmodelYaw, v -> DorlalinClient.config.viewmodelYaw = clamp(v, ROT_MIN, ROT_MAX), 0f);
        addRow(col2X, labelW, startY + rowH*2,  btnW, btnH, ROT_STEP, () -> DorlalinClient.config.viewmodelRoll, v -> DorlalinClient.config.viewmodelRoll = clamp(v, ROT_MIN, ROT_MAX), 0f);
        addRow(col2X, labelW, startY + rowH*3,  btnW, btnH, SPD_STEP, () -> DorlalinClient.config.viewmodelSwingSpeed, v -> DorlalinClient.config.viewmodelSwingSpeed = clamp(v, SPD_MIN, SPD_MAX), 1.0f);

        // Places the bottom buttons 10 px below the fourth row, at guiY + 193.
        int bottomY = startY + rowH * 4 + 10;
        // Comes to (420 - 50) / 2 = 185, so two buttons with a 10 px gap span from col1X to guiX +
        // 400.
        int halfW = (GUI_WIDTH - 40 - 10) / 2;
        addBtn(col1X, bottomY, halfW, 20, class_2561.method_43470("§c" + t("Reset wszystko", "Reset all")), b -> {
            DorlalinClient.config.viewmodelX = 0f;
            DorlalinClient.config.viewmodelY = 0f;
            DorlalinClient.config.viewmodelZ = 0f;
            DorlalinClient.config.viewmodelPitch = 0f;
            DorlalinClient.config.viewmodelYaw = 0f;
            DorlalinClient.config.viewmodelRoll = 0f;
            DorlalinClient.config.viewmodelScale = 1.0f;
            DorlalinClient.config.viewmodelSwingSpeed = 1.0f;
            // Saves once after every field is reset, then rebuilds.
            DorlalinClient.config.save();
            refresh();
        });
        addBtn(col1X + halfW + 10, bottomY, halfW, 20, class_2561.method_43470("§f" + t("Zamknij", "Close")), b -> field_22787.method_1507(parent));
    }

    private void addRow(int colX, int labelW, int y, int btnW, int btnH, float step, FloatGetter getter, FloatSetter setter, float resetVal) {
        // The buttons start labelW px into the column, leaving room for render's label text. With
        // 22 px buttons and 2 px gaps, they land at x, x + 24 and x + 48.
        int x = colX + labelW;
        // Reads the current value, steps it, and lets the setter clamp it. For example, viewmodelX
        // 0.995 + 0.01 becomes 1.005, which is clamped to 1.0.
        addBtn(x, y, btnW, btnH, class_2561.method_43470("§f-"), b -> { setter.set(getter.get() - step); DorlalinClient.config.save(); refresh(); });
        addBtn(x + btnW + 2, y, btnW, btnH, class_2561.method_43470("§f+"), b -> { setter.set(getter.get() + step); DorlalinClient.config.save(); refresh(); });
        // The reset value also passes through the setter's clamp before it is saved.
        addBtn(x + (btnW + 2) * 2, y, btnW, btnH, class_2561.method_43470("§cR"), b -> { setter.set(resetVal); DorlalinClient.config.save(); refresh(); });
    }

    private interface FloatGetter { float get(); }
    private interface FloatSetter { void set(float v); }

    private void addBtn(int x, int y, int w, int h, class_2561 text, class_4185.class_4241 action) {
        this.method_37063(new RoundedButtonWidget(x, y, w, h, text, action));
    }

    /**
     * Bounds val from above first, then from below, so clamp(50, -45, 45) returns 45.
     */
    private float clamp(float val, float min, float max) { return Math.max(min, Math.min(max, val)); }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        ctx.method_25294(0, 0, this.field_22789, this.field_22790, 0x60000000);
        int color = DorlalinClient.config.hudColor;
        // These offsets repeat the ones in init so that labels line up with their button rows.
        int startY = guiY + 55;
        int rowH = 32;
        int col1X = guiX + 20;
        int col2X = guiX + GUI_WIDTH / 2 + 10;

        ctx.method_25294(guiX, guiY, guiX + GUI_WIDTH, guiY + GUI_HEIGHT, COLOR_BG);
        // Four 2 px strips in the HUD colour frame the panel on its top, bottom, left and right.
        ctx.method_25294(guiX, guiY, guiX + GUI_WIDTH, guiY + 2, color);
        ctx.method_25294(guiX, guiY + GUI_HEIGHT - 2, guiX + GUI_WIDTH, guiY + GUI_HEIGHT, color);
        ctx.method_25294(guiX, guiY, guiX + 2, guiY + GUI_HEIGHT, color);
        ctx.method_25294(guiX + GUI_WIDTH - 2, guiY, guiX + GUI_WIDTH, guiY + GUI_HEIGHT, color);

        ctx.method_25294(guiX + 2, guiY + 2, guiX + GUI_WIDTH - 2, guiY + 30, COLOR_TITLE);
        ctx.method_25294(guiX + 2, guiY + 30, guiX + GUI_WIDTH - 2, guiY + 31, color);
        String title = "Viewmodel";
        // The width is measured with the bold code, because bold glyphs are wider. The extra
        // colour code in the drawn string adds no width.
        int tw = field_22793.method_1727("§l" + title);
        ctx.method_25303(field_22793, "§f§l" + title, guiX + (GUI_WIDTH - tw) / 2, guiY + 10, COLOR_WHITE);

        // A 1 px divider runs down the panel's midline, from under the title bar to 40 px above
        // the bottom.
        ctx.method_25294(guiX + GUI_WIDTH / 2, guiY + 32, guiX + GUI_WIDTH / 2 + 1, guiY + GUI_HEIGHT - 40, 0x33FFFFFF);

        ctx.method_25303(field_22793, "§7" + t("Pozycja & Skala", "Position & Scale"), col1X, guiY + 36, COLOR_GRAY);
        ctx.method_25303(field_22793, "§7" + t("Rotacja & Szybkość", "Rotation & Speed"), col2X, guiY + 36, COLOR_GRAY);

        String[][] left = {
            {"§7X:", String.format("%.2f", DorlalinClient.config.viewmodelX)},
            {"§7Y:", String.format("%.2f", DorlalinClient.config.viewmodelY)},
            {"§7Z:", String.format("%.2f", DorlalinClient.config.viewmodelZ)},
            {"§7" + t("Skala:", "Scale:"), String.format("%.2f", DorlalinClient.config.viewmodelScale)},
        };
        for (int i = 0; i < left.length; i++) {
            // The +4 offset centres an 8 px text line against the 16 px buttons of the same row.
            ctx.method_25303(field_22793, left[i][0] + " §f" + left[i][1], col1X, startY + rowH * i + 4, COLOR_GRAY);
        }

        String[][] right = {
            {"§7Pitch:", String.format("%.0f°", DorlalinClient.config.viewmodelPitch)},
            {"§7Yaw:", String.format("%.0f°", DorlalinClient.config.viewmodelYaw)},
            {"§7Roll:", String.format("%.0f°", DorlalinClient.config.viewmodelRoll)},
            {"§7" + t("Szybkość:", "Speed:"), String.format("%.1f", DorlalinClient.config.viewmodelSwingSpeed)},
        };
        for (int i = 0; i < right.length; i++) {
            ctx.method_25303(field_22793, right[i][0] + " §f" + right[i][1], col2X, startY + rowH * i + 4, COLOR_GRAY);
        }

        // Super draws the widgets last, so the buttons sit on top of the panel fills.
        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25421() { return false; }
}
