/*
 * Drives the Right Shift menu in a fresh singleplayer world for each test, clicking buttons by
 * label or by index through Game. Each change is checked in both the live config and a freshly
 * loaded copy of the saved file. In every test the open tab's own buttons start at index 5. Frames
 * are read back as recorded draw calls and identified by colour and coordinates.
 */
package com.dorlalin.gui;

import static com.dorlalin.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dorlalin.DorlalinClient;
import com.dorlalin.config.DorlalinConfig;

import java.lang.reflect.Field;

import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_429;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** J3 to J7: the Right Shift menu and its tabs, in a world. */
class MenuTest {
    @BeforeEach
    void inWorld() {
        enterWorld();
    }

    @AfterEach
    void out() {
        leaveWorld();
    }

    @Test
    void rightShiftOpensTheMenuOnlyWhenNoScreenIsOpen() {
        // Key presses take effect on the next tick, so with the options screen open the tick after
        // Right Shift must leave that screen in place.
        client.method_1507(new class_429(null, client.field_1690));
        key(GLFW.GLFW_KEY_RIGHT_SHIFT);
        client.method_1574();
        assertInstanceOf(class_429.class, client.field_1755);

        client.method_1507(null);
        key(GLFW.GLFW_KEY_RIGHT_SHIFT);
        client.method_1574();
        assertInstanceOf(DorlalinScreen.class, client.field_1755);
    }

    @Test
    void titleIsDrawnOverTheSidebar() {
        client.method_1507(new DorlalinScreen());
        // Maps each draw to "sidebar" when it has the sidebar's 0xFF141414 fill, or otherwise to
        // its text, so indexOf gives the draw order.
        java.util.List<String> order = frame().drawn.stream()
                .map(d -> d.color() == 0xFF141414 ? "sidebar" : String.valueOf(d.text())).toList();
        assertTrue(order.indexOf("Dorlalin") > order.indexOf("sidebar"), "Dorlalin after the sidebar");
        assertTrue(order.indexOf("Client") > order.indexOf("sidebar"), "Client after the sidebar");
    }

    @Test
    void eachHudCardFlipsItsOwnItemAndSavesIt() throws Exception {
        // The HUD cards in order from index 5; each press turns one flag off, so after card i the
        // flags up to i are false and the rest stay true.
        String[] flags = {"showFPS", "showPing", "showCoords", "showDirection", "showBiome", "showTime",
                "showHealth", "showArmor", "showSpeed", "showWatermark", "showKeyStrokes", "showCPS"};
        client.method_1507(new DorlalinScreen());
        for (int i = 0; i < flags.length; i++) {
            pressAt(5 + i);
            // Reflection needs these to be public fields of DorlalinConfig.
            assertFalse(DorlalinConfig.class.getField(flags[i]).getBoolean(savedConfig()), flags[i] + " saved");
            for (int j = 0; j < flags.length; j++) {
                Field f = DorlalinConfig.class.getField(flags[j]);
                assertEquals(j > i, f.getBoolean(DorlalinClient.config), flags[j] + " after card " + i);
            }
        }
    }

    @Test
    void colorsTabSavesOutlinesAndUsesTheChoice() {
        client.method_1507(new DorlalinScreen());
        press("Kolory");
        // Index 6 is the green swatch 0xFF00FF44, and the choice must be live and saved at once.
        pressAt(6);
        assertEquals(0xFF00FF44, DorlalinClient.config.hudColor);
        assertEquals(0xFF00FF44, savedConfig().hudColor);

        class_4185 green = client.field_1755.method_25396().get(6);
        class_332 menu = frame();
        assertTrue(menu.drawn.stream().anyMatch(d -> d.color() == 0xFFFFFFFF && d.x1() == green.method_46426()
                && d.y1() == green.method_46427() && d.y2() == green.method_46427() + 2), "selected colour outlined");
        // The menu's header line, 1 pixel tall, takes the chosen colour.
        assertTrue(menu.drawn.stream().anyMatch(d -> d.color() == 0xFF00FF44 && d.y2() - d.y1() == 1), "menu header line");

        client.method_1507(null);
        // With no screen open, the HUD's frame line at (4, 4), 1 pixel tall, uses the new colour.
        class_332 hud = frame();
        assertTrue(hud.drawn.stream().anyMatch(d -> d.x1() == 4 && d.y1() == 4 && d.y2() == 5 && d.color() == 0xFF00FF44), "HUD frame");
    }

    @Test
    void overlayTabSwitchesAndColoursTheOverlay() {
        client.method_1507(new DorlalinScreen());
        press("Block Overlay");
        // Index 5 is the overlay switch; index 8 then picks the red overlay colour 0xAAFF5555,
        // whose alpha byte is 0xAA.
        pressAt(5);
        assertFalse(DorlalinClient.config.showBlockOverlay);
        assertFalse(savedConfig().showBlockOverlay);
        pressAt(8);
        assertEquals(0xAAFF5555, DorlalinClient.config.blockOverlayColor);
        assertEquals(0xAAFF5555, savedConfig().blockOverlayColor);
    }

    @Test
    void settingsTabSwitchesHudLanguageResetsColoursAndCloses() {
        client.method_1507(new DorlalinScreen());
        press("Ustawienia");
        pressAt(5);
        assertFalse(DorlalinClient.config.showHUD);
        assertFalse(savedConfig().showHUD);

        // Non-default colours are set directly, so Reset Colors can be seen to restore 0xFF00AAFF
        // and 0xAA5555FF and to save them.
        DorlalinClient.config.hudColor = 0xFFFF4444;
        DorlalinClient.config.blockOverlayColor = 0xAAFF55FF;
        press("Reset Colors");
        assertEquals(0xFF00AAFF, savedConfig().hudColor);
        assertEquals(0xAA5555FF, savedConfig().blockOverlayColor);

        // Switching to English saves "en" and relabels the sidebar and the title at once, without
        // reopening the menu.
        press("Jezyk: PL");
        assertEquals("en", savedConfig().language);
        assertTrue(labels().containsAll(java.util.List.of("Colors", "Settings", "Cosmetics", "\ud83c\udf10 Lang: EN")));
        assertTrue(texts(frame()).contains("Settings"));

        // Close on the Viewmodel screen returns to the menu, and Close on the menu then clears the
        // screen.
        press("Viewmodel");
        assertInstanceOf(ViewmodelScreen.class, client.field_1755);
        press("Close");
        assertInstanceOf(DorlalinScreen.class, client.field_1755);
        press("Close");
        assertNull(client.field_1755);
    }
}
