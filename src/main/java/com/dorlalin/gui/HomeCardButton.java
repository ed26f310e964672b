/*
 * Draws a button as a dark card with a bold title, a grey description line and a left accent bar.
 * It reads DorlalinClient.config.hudColor on every frame, so the hover accent follows colour
 * changes without a rebuild.
 */
package com.dorlalin.gui;

import com.dorlalin.DorlalinClient;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;

public class HomeCardButton extends class_4185 {
    /**
     * Kept as plain strings because the render method adds its own formatting prefixes; the title
     * is also passed to the superclass as the message.
     */
    private final String title;
    private final String description;

    public HomeCardButton(int x, int y, int width, int height, String title, String description, class_4185.class_4241 onPress) {
        super(x, y, width, height, class_2561.method_43470(title), onPress, field_40754);
        this.title = title;
        this.description = description;
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426(), y = method_46427(), w = field_22758, h = field_22759;
        int hudColor = DorlalinClient.config.hudColor;
        // Hover drives every colour choice below: a lighter background, the hudColor accent
        // instead of grey, a brighter border and a trailing arrow.
        boolean hovered = method_49606();

        int bg = hovered ? 0xFF252525 : 0xFF1C1C1C;
        context.method_25294(x, y, x + w, y + h, bg);

        int accent = hovered ? hudColor : 0xFF444444;
        // The accent is a 4-pixel bar on the left edge, inset 4 pixels from the top and bottom.
        context.method_25294(x, y + 4, x + 4, y + h - 4, accent);

        int border = hovered ? 0xFF333333 : 0xFF222222;
        context.method_25294(x, y, x + w, y + 1, border);
        context.method_25294(x, y + h - 1, x + w, y + h, border);
        context.method_25294(x, y, x + 1, y + h, border);
        context.method_25294(x + w - 1, y, x + w, y + h, border);

        // Text is indented 14 pixels to clear the accent bar; the title sits 12 pixels below the
        // top and the description 26.
        context.method_25303(class_310.method_1551().field_1772, "§f§l" + title, x + 14, y + 12, 0xFFFFFFFF);
        context.method_25303(class_310.method_1551().field_1772, "§7" + description, x + 14, y + 26, 0xFF888888);

        if (hovered) {
            context.method_25303(class_310.method_1551().field_1772, "§7›", x + w - 12, y + h / 2 - 4, 0xFF888888);
        }
    }
}
