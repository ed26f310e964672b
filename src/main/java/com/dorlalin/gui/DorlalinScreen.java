/*
 * Builds a 680x420 settings window with a five-entry sidebar and a content area whose widgets
 * depend on currentTab. method_25426 clears all widgets, recomputes the centred origin, adds the
 * sidebar and then calls one init method for the selected tab. Buttons that change the tab, a
 * colour or the language clear the widgets and re-run method_25426, so the window is rebuilt from
 * DorlalinClient.config. Toggle cards instead flip a flag, save and update their own state without
 * a rebuild. method_25394 draws the frame, header and page title from the same guiX, guiY and
 * currentTab before the superclass draws the widgets.
 */
package com.dorlalin.gui;

import com.dorlalin.DorlalinClient;
import com.dorlalin.cosmetics.CosmeticsClient;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class DorlalinScreen extends class_437 {
    /**
     * The content area to the right of the sidebar is GUI_WIDTH - SIDEBAR_WIDTH - 40 = 460 pixels
     * wide.
     */
    private static final int GUI_WIDTH        = 680;
    private static final int GUI_HEIGHT       = 420;
    private static final int SIDEBAR_WIDTH    = 180;

    /**
     * Tab ids double as sidebar indices: button i sets currentTab to i, so this order must match
     * the tabs array in method_25426 and the tabName switch in method_25394.
     */
    private static final int TAB_HUD         = 0;
    private static final int TAB_COLORS      = 1;
    private static final int TAB_OVERLAY     = 2;
    private static final int TAB_SETTINGS    = 3;
    private static final int TAB_COSMETICS   = 4;

    /**
     * method_25426 reads this field without resetting it, so the chosen tab survives rebuilds; a
     * new instance opens on the HUD tab.
     */
    private int currentTab = TAB_HUD;
    private int guiX, guiY;

    public DorlalinScreen() {
        super(class_2561.method_43470("Dorlalin Client"));
    }

    private String t(String pl, String en) {
        return DorlalinClient.config.isPolish() ? pl : en;
    }

    @Override
    protected void method_25426() {
        // Clearing first lets the rebuild buttons call this method again without stacking
        // duplicate widgets.
        method_37067();

        guiX = (field_22789  - GUI_WIDTH)  / 2;
        guiY = (field_22790 - GUI_HEIGHT) / 2;

        String[] tabs = {
                "HUD",
                t("Kolory", "Colors"),
                "Block Overlay",
                t("Ustawienia","Settings"),
                t("Kosmetyki","Cosmetics")
        };

        // Sidebar buttons sit 52 pixels apart, starting 80 pixels below the top; the fifth (i = 4)
        // lands at guiY + 288. The last argument marks the button of the current tab, and the copy
        // tab gives the lambda a fixed index to capture.
        for (int i = 0; i < tabs.length; i++) {
            int tab = i;
            method_37063(new SidebarButton(
                    guiX + 10, guiY + 80 + i * 52, 160, 40,
                    class_2561.method_43470(tabs[i]),
                    btn -> { currentTab = tab; method_37067(); method_25426(); },
                    currentTab == tab
            ));
        }

        // Content starts 20 pixels right of the sidebar and 70 pixels down, below the 50-pixel
        // header drawn in method_25394.
        int contentX = guiX + SIDEBAR_WIDTH + 20;
        int contentY = guiY + 70;
        int contentW = GUI_WIDTH - SIDEBAR_WIDTH - 40;

        // A currentTab outside 0-4 leaves the content area empty.
        switch (currentTab) {
            case TAB_HUD      -> initHUD(contentX, contentY, contentW);
            case TAB_COLORS   -> initColors(contentX, contentY, contentW);
            case TAB_OVERLAY  -> initOverlay(contentX, contentY, contentW);
            case TAB_SETTINGS -> initSettings(contentX, contentY, contentW);
            case TAB_COSMETICS -> initCosmetics(contentX, contentY, contentW);
        }
    }

    private void initHUD(int x, int y, int w) {
        // Cards go into two columns 225 pixels wide: card i takes column i % 2 and row i / 2.
        // Index 5, for example, lands in column 1, row 2, at y + 108.
        int cardW = (w - 10) / 2;
        int cardH = 44;
        int gap   = 10;

        // names and states must keep the same order as the cases in toggle, because toggle flips
        // the flag for the card's index.
        String[] names = {
                "FPS",
                "Ping",
                t("Wspolrzedne","Coords"),
                t("Kierunek","Direction"),
                t("Biom","Biome"),
                t("Czas","Time"),
                t("Zycie","Health"),
                t("Pancerz","Armor"),
                t("Predkosc","Speed"),
                "Watermark",
                "KeyStrokes",
                "CPS"
        };

        // Flags are read once here; after that, each card tracks its own state through setState.
        boolean[] states = {
                DorlalinClient.config.showFPS,
                DorlalinClient.config.showPing,
                DorlalinClient.config.showCoords,
                DorlalinClient.config.showDirection,
                DorlalinClient.config.showBiome,
                DorlalinClient.config.showTime,
                DorlalinClient.config.showHealth,
                DorlalinClient.config.showArmor,
                DorlalinClient.config.showSpeed,
                DorlalinClient.config.showWatermark,
                DorlalinClient.config.showKeyStrokes,
                DorlalinClient.config.showCPS
        };

        for (int i = 0; i < names.length; i++) {
            final int idx = i;
            int col = i % 2;
            int row = i / 2;
            int cx  = x + col * (cardW + 10);
            int cy  = y + row * (cardH + gap);

            method_37063(new ToggleCardButton(
                    cx, cy, cardW, cardH,
                    names[i], states[i],
                    btn -> {
                        // toggle returns the flag's new value, which is saved and then copied into
                        // the card so it redraws without a rebuild.
                        boolean newState = toggle(idx);
                        DorlalinClient.config.save();
                        ((ToggleCardButton) btn).setState(newState);
                    }
            ));
        }
    }

    /**
     * Flips the flag for idx and returns its new value through the assignment expression; an index
     * outside 0-11 changes nothing and returns false.
     */
    private boolean toggle(int idx) {
        return switch(idx) {
            case 0  -> DorlalinClient.config.showFPS        = !DorlalinClient.config.showFPS;
            case 1  -> DorlalinClient.config.showPing       = !DorlalinClient.config.showPing;
            case 2  -> DorlalinClient.config.showCoords     = !DorlalinClient.config.showCoords;
            case 3  -> DorlalinClient.config.showDirection  = !DorlalinClient.config.showDirection;
            case 4  -> DorlalinClient.config.showBiome      = !DorlalinClient.config.showBiome;
            case 5  -> DorlalinClient.config.showTime       = !DorlalinClient.config.showTime;
            case 6  -> DorlalinClient.config.showHealth     = !DorlalinClient.config.showHealth;
            case 7  -> DorlalinClient.config.showArmor      = !DorlalinClient.config.showArmor;
            case 8  -> DorlalinClient.config.showSpeed      = !DorlalinClient.config.showSpeed;
            case 9  -> DorlalinClient.config.showWatermark  = !DorlalinClient.config.showWatermark;
            case 10 -> DorlalinClient.config.showKeyStrokes = !DorlalinClient.config.showKeyStrokes;
            case 11 -> DorlalinClient.config.showCPS        = !DorlalinClient.config.showCPS;
            default -> false;
        };
    }

    private void initColors(int x, int y, int w) {
        // Three columns of (460 - 20) / 3 = 146 pixels; column i % 3 and row i / 3, with 10 pixels
        // between columns and 12 between rows.
        int btnW   = (w - 20) / 3;
        int btnH   = 40;
        int gap    = 12;

        // Both arrays are indexed together, so they need the same length and order. A button
        // counts as selected only when hudColor equals its colour exactly, so a stored colour
        // outside this list highlights nothing.
        int[] hudColors = {0xFF00AAFF,0xFF00FF44,0xFFFF4444,0xFFFFFF00,0xFFFF44FF,0xFFFFFFFF};
        String[] names  = {t("Niebieski","Blue"),t("Zielony","Green"),t("Czerwony","Red"),t("Zolty","Yellow"),t("Rozowy","Pink"),t("Bialy","White")};

        for (int i = 0; i < hudColors.length; i++) {
            int col = i % 3;
            int row = i / 3;
            int cx  = x + col * (btnW + 10);
            int cy  = y + row * (btnH + gap);
            final int c     = hudColors[i];
            final String label = names[i];
            // Fixed when the button is built; the click handler rebuilds the screen so the white
            // frame moves to the new choice.
            final boolean selected = DorlalinClient.config.hudColor == c;

            // The message is empty because the anonymous subclass draws its own label.
            method_37063(new RoundedButtonWidget(cx, cy, btnW, btnH, class_2561.method_43470(""), btn -> {
                DorlalinClient.config.hudColor = c;
                DorlalinClient.config.save();
                method_37067(); method_25426();
            }) {
                @Override
                public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
                    // Replaces the button's drawing: gradient background, centred label, a strip
                    // in the swatch colour near the bottom, and a 2-pixel white frame when
                    // selected.
                    int x = method_46426();
                    int y = method_46427();
                    int w = field_22758;
                    int h = field_22759;
                    context.method_25296(x, y, x + w, y + h, 0x66181822, 0x44121218);
                    context.method_27534(
                            class_310.method_1551().field_1772,
                            class_2561.method_43470(label),
                            x + w / 2, y + 6, 0xFFFFFFFF
                    );
                    // colour preview bar
                    context.method_25294(x + 8, y + h - 16, x + w - 8, y + h - 6, c);
                    if (selected) {
                        context.method_25294(x, y, x + w, y + 2, 0xFFFFFFFF);
                        context.method_25294(x, y + h - 2, x + w, y + h, 0xFFFFFFFF);
                        context.method_25294(x, y, x + 2, y + h, 0xFFFFFFFF);
                        context.method_25294(x + w - 2, y, x + w, y + h, 0xFFFFFFFF);
                    }
                }
            });
        }
    }

    private void initOverlay(int x, int y, int w) {
        // overlay toggle
        int btnH = 44;
        // Full-width on/off card; the colour swatches start 20 pixels below it.
        method_37063(new ToggleCardButton(
                x, y, w, btnH,
                t("Block Overlay","Block Overlay"),
                DorlalinClient.config.showBlockOverlay,
                btn -> {
                    DorlalinClient.config.showBlockOverlay = !DorlalinClient.config.showBlockOverlay;
                    DorlalinClient.config.save();
                    ((ToggleCardButton) btn).setState(DorlalinClient.config.showBlockOverlay);
                }
        ));

        // Same three-column grid as initColors with a fixed 40-pixel height; these colours carry
        // 0xAA alpha, unlike the opaque HUD colours.
        int btnW = (w - 20) / 3;
        int gap  = 12;
        int startY = y + btnH + 20;

        int[] overlayColors = {0xAA5555FF,0xAA55FF55,0xAAFF5555,0xAAFFFF55,0xAAFF55FF,0xAAFFFFFF};
        String[] names      = {t("Niebieski","Blue"),t("Zielony","Green"),t("Czerwony","Red"),t("Zolty","Yellow"),t("Rozowy","Pink"),t("Bialy","White")};

        for (int i = 0; i < overlayColors.length; i++) {
            int col = i % 3;
            int row = i / 3;
            int cx  = x + col * (btnW + 10);
            int cy  = startY + row * (40 + gap);
            final int    c        = overlayColors[i];
            final boolean selected = DorlalinClient.config.blockOverlayColor == c;
            final String  label   = names[i];

            method_37063(new RoundedButtonWidget(cx, cy, btnW, 40, class_2561.method_43470(label), btn -> {
                DorlalinClient.config.blockOverlayColor = c;
                DorlalinClient.config.save();
                method_37067(); method_25426();
            }) {
                @Override
                public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
                    // Draws from the captured cx, cy and btnW rather than the widget's current
                    // position and size, so it lines up only while the button stays where it was
                    // created.
                    context.method_27534(
                            class_310.method_1551().field_1772,
                            class_2561.method_43470(label),
                            cx + btnW / 2, cy + 6, 0xFFFFFFFF
                    );
                    context.method_25294(cx + 8, cy + 24, cx + btnW - 8, cy + 34, c);
                    if (selected) {
                        context.method_25294(cx, cy, cx + btnW, cy + 2, 0xFFFFFFFF);
                        context.method_25294(cx, cy + 38, cx + btnW, cy + 40, 0xFFFFFFFF);
                        context.method_25294(cx, cy, cx + 2, cy + 40, 0xFFFFFFFF);
                        context.method_25294(cx + btnW - 2, cy, cx + btnW, cy + 40, 0xFFFFFFFF);
                    }
                }
            });
        }
    }

    private void initSettings(int x, int y, int w) {
        // Two columns of (460 - 10) / 2 = 225 pixels; the Close button in the third row spans both
        // columns plus the 10-pixel gap.
        int btnW = (w - 10) / 2;
        int btnH = 40;
        int gap  = 12;

        method_37063(new ToggleCardButton(x, y, btnW, btnH, "HUD", DorlalinClient.config.showHUD, btn -> {
            DorlalinClient.config.showHUD = !DorlalinClient.config.showHUD;
            DorlalinClient.config.save();
            ((ToggleCardButton) btn).setState(DorlalinClient.config.showHUD);
        }));

        method_37063(new RoundedButtonWidget(x + btnW + 10, y, btnW, btnH,
                class_2561.method_43470(DorlalinClient.config.isPolish() ? "🌐 Jezyk: PL" : "🌐 Lang: EN"),
                btn -> {
                    // When isPolish() is true the language becomes "en", otherwise "pl"; the
                    // rebuild then re-reads every label.
                    DorlalinClient.config.language = DorlalinClient.config.isPolish() ? "en" : "pl";
                    DorlalinClient.config.save();
                    method_37067(); method_25426();
                }
        ));

        // Opens ViewmodelScreen with this screen as its parent.
        method_37063(new RoundedButtonWidget(x, y + btnH + gap, btnW, btnH,
                class_2561.method_43470("⚙ Viewmodel"),
                btn -> class_310.method_1551().method_1507(new ViewmodelScreen(this))));

        method_37063(new RoundedButtonWidget(x + btnW + 10, y + btnH + gap, btnW, btnH,
                class_2561.method_43470("✖ Reset Colors"),
                btn -> {
                    // Resets to the first entry of each palette, so after the rebuild the Blue
                    // swatches on both colour tabs show as selected.
                    DorlalinClient.config.hudColor = 0xFF00AAFF;
                    DorlalinClient.config.blockOverlayColor = 0xAA5555FF;
                    DorlalinClient.config.save();
                    method_37067(); method_25426();
                }
        ));

        method_37063(new RoundedButtonWidget(x, y + (btnH + gap) * 2, btnW * 2 + 10, btnH,
                class_2561.method_43470("Close"),
                btn -> method_25419()));
    }

    /**
     * Each card flips its flag, saves, sends the current cosmetics through
     * CosmeticsClient.sendCurrent and then updates its own state.
     */
    private void initCosmetics(int x, int y, int w) {
        int btnH = 44;
        int gap  = 12;

        method_37063(new ToggleCardButton(x, y, w, btnH, "Cape",
                DorlalinClient.config.enableCape, btn -> {
            DorlalinClient.config.enableCape = !DorlalinClient.config.enableCape;
            DorlalinClient.config.save();
            CosmeticsClient.sendCurrent();
            ((ToggleCardButton) btn).setState(DorlalinClient.config.enableCape);
        }));

        method_37063(new ToggleCardButton(x, y + btnH + gap, w, btnH, "Bandana",
                DorlalinClient.config.enableBandana, btn -> {
            DorlalinClient.config.enableBandana = !DorlalinClient.config.enableBandana;
            DorlalinClient.config.save();
            CosmeticsClient.sendCurrent();
            ((ToggleCardButton) btn).setState(DorlalinClient.config.enableBandana);
        }));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Layers are drawn back to front: dimming, window gradient, sidebar, divider, header with
        // a 1-pixel hudColor line at its bottom, logo text, page title, and last the widgets
        // through the superclass.
        context.method_25294(0, 0, field_22789, field_22790, 0x90000000);

        int color = DorlalinClient.config.hudColor;

        // Main GUI background
        context.method_25296(guiX, guiY, guiX + GUI_WIDTH, guiY + GUI_HEIGHT, 0x66181822, 0x44121218);

        // Sidebar
        context.method_25294(guiX, guiY, guiX + SIDEBAR_WIDTH, guiY + GUI_HEIGHT, 0xFF141414);

        // Sidebar right border accent
        context.method_25294(guiX + SIDEBAR_WIDTH, guiY, guiX + SIDEBAR_WIDTH + 1, guiY + GUI_HEIGHT, 0x22000000);

        // Top header bar
        context.method_25296(guiX + SIDEBAR_WIDTH + 1, guiY, guiX + GUI_WIDTH, guiY + 50, 0x66181822, 0x33121218);
        context.method_25294(guiX + SIDEBAR_WIDTH + 1, guiY + 49, guiX + GUI_WIDTH, guiY + 50, color);


        // Each logo word gets its own push/pop so its translate and scale stay local. Text drawn
        // at 0,0 then appears at the translated point, scaled 1.8 times for the first word and 1.4
        // times for the second.
        context.method_51448().method_22903();

        context.method_51448().method_46416(guiX + 15, guiY + 15, 0.0f);
        context.method_51448().method_22905(1.8f, 1.8f, 1f);
        context.method_25303(field_22793, "Dorlalin", 0, 0, 0xFF4CFF4C);
        context.method_51448().method_22909();

        context.method_51448().method_22903();

        context.method_51448().method_46416(guiX + 15, guiY + 15 + 22, 0.0f);
        context.method_51448().method_22905(1.4f, 1.4f, 1f);
        context.method_25303(field_22793, "Client", 0, 0, 0xFFCCCCCC);
        context.method_51448().method_22909();

        // Page title
        String tabName = switch(currentTab) {
            case TAB_HUD       -> "HUD";
            case TAB_COLORS    -> t("Kolory","Colors");
            case TAB_OVERLAY   -> "Block Overlay";
            case TAB_SETTINGS  -> t("Ustawienia","Settings");
            case TAB_COSMETICS -> t("Kosmetyki","Cosmetics");
            default            -> "HUD";
        };
        context.method_25303(field_22793, "§f§l" + tabName,
                guiX + SIDEBAR_WIDTH + 25, guiY + 18, 0xFFFFFFFF);

        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25421() { return false; }
}
