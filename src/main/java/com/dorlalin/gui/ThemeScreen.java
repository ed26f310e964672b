/*
 * Shows a small menu of buttons that pick a theme through ThemeManager, plus a Back button that
 * reopens the screen it was opened from. Buttons are built on each init, and rendering dims the
 * world before drawing them.
 */
package com.dorlalin.gui;

import com.dorlalin.theme.ThemeManager;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class ThemeScreen extends class_437 {
    private final class_437 parent;

    public ThemeScreen(class_437 parent) {
        super(class_2561.method_43470("Themes"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Removes existing widgets first, so running init again, for example after a resize, does
        // not stack duplicate buttons.
        this.method_37067();
        int cx = this.field_22789 / 2;
        int sy = this.field_22790 / 2 - 30;
        
        // The theme buttons only call setTheme and leave this screen open, so the user can try
        // several themes in a row.
        this.method_37063(new RoundedButtonWidget(cx - 100, sy, 200, 22, class_2561.method_43470("Default"), btn -> ThemeManager.setTheme(ThemeManager.Theme.DEFAULT)));
        this.method_37063(new RoundedButtonWidget(cx - 100, sy + 30, 200, 22, class_2561.method_43470("Lunar Client Style"), btn -> ThemeManager.setTheme(ThemeManager.Theme.LUNAR)));
        this.method_37063(new RoundedButtonWidget(cx - 100, sy + 60, 200, 22, class_2561.method_43470("Feather Style"), btn -> ThemeManager.setTheme(ThemeManager.Theme.FEATHER)));
        // Back sits 50 px below the last theme button instead of 30, which leaves a visible gap
        // between it and the choices.
        this.method_37063(new RoundedButtonWidget(cx - 100, sy + 110, 200, 22, class_2561.method_43470("Back"), btn -> this.field_22787.method_1507(parent)));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // A translucent black fill goes down before super draws the widgets, so the buttons appear
        // over the dimmed background.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xAA000000);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
