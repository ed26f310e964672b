/*
 * Checks the replacement title screen, the Mod Library and the themes with no world loaded and
 * default settings. Each test starts by opening a vanilla title screen, which must come up as
 * DorlalinTitleScreen. Screens are navigated by button label, and results are read from a frame's
 * recorded draw calls, matched by text prefix, x position or full-screen bounds in the 854 by 480
 * window.
 */
package com.dorlalin.gui;

import static com.dorlalin.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dorlalin.DorlalinClient;
import com.dorlalin.config.DorlalinConfig;
import com.dorlalin.theme.ThemeManager;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_332;
import net.minecraft.class_429;
import net.minecraft.class_442;
import net.minecraft.class_500;
import net.minecraft.class_526;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J16 title screen, J17 Mod Library, J18 themes. */
class TitleScreenTest {
    @BeforeEach
    void title() {
        leaveWorld();
        DorlalinClient.config = new DorlalinConfig();
        client.method_1507(new class_442());
    }

    @Test
    void vanillaTitleIsReplacedAndEachButtonOpensItsScreen() {
        // Opening the vanilla class through setScreen must already give the replacement.
        assertInstanceOf(DorlalinTitleScreen.class, client.field_1755);
        // One of the test mods has the id "ias", so Accounts shows; its screen class is absent, so
        // pressing it leaves the title open.
        assertEquals(List.of("Tryb Jednoosobowy", "Multiplayer", "Biblioteka Modow", "Zmien Konto", "Opcje", "Wyjdz"), labels());
        DorlalinTitleScreen title = (DorlalinTitleScreen) client.field_1755;
        press("Zmien Konto");
        // The title must stay the very same instance here and after each Back below, not a newly
        // built one.
        assertSame(title, client.field_1755);

        press("Jednoosobowy");
        assertInstanceOf(class_526.class, client.field_1755);
        press("Back");
        assertSame(title, client.field_1755);
        press("Multiplayer");
        assertInstanceOf(class_500.class, client.field_1755);
        press("Back");
        press("Biblioteka");
        assertInstanceOf(ModListScreen.class, client.field_1755);
        press("Zamknij");
        press("Opcje");
        assertInstanceOf(class_429.class, client.field_1755);
        press("Done");
        assertSame(title, client.field_1755);

        // The tick handler replaces a vanilla title screen that is set without opening it.
        client.field_1755 = new class_442();
        client.method_1574();
        assertInstanceOf(DorlalinTitleScreen.class, client.field_1755);

        // Wyjdz stops the client, which isRunning then reports.
        press("Wyjdz");
        assertFalse(client.isRunning());
    }

    @Test
    void modLibraryListsTheModsSortedAndScrolls() {
        press("Biblioteka");
        // Falls back to an empty list when another screen opened, so the first assertion then
        // fails.
        List<String> names = client.field_1755.getClass() == ModListScreen.class ? visibleNames() : List.of();
        assertEquals("Dorlalin Client", names.get(0));
        assertEquals(names.stream().sorted().collect(Collectors.toList()), names);
        // Ten rows of the twelve installed mods are visible at a time, with Dorlalin Client first
        // and the rows sorted by name.
        assertEquals(10, names.size());
        assertTrue(texts(frame()).contains("Zainstalowane: 12 modow"));

        // Five scroll-down steps move only two rows: with 12 mods and 10 shown, the offset stops
        // at 2, so the last row is the twelfth mod.
        for (int i = 0; i < 5; i++) client.field_1729.method_1598(window(), 0, -1);
        List<String> end = visibleNames();
        assertEquals(names.get(2), end.get(0));
        assertEquals("Test Mod H", end.get(9));

        // The arrow buttons move one row; two scroll-ups then stop at offset 0, back at the top.
        press("\u25b2");
        assertEquals(names.get(1), visibleNames().get(0));
        client.field_1729.method_1598(window(), 0, 1);
        client.field_1729.method_1598(window(), 0, 1);
        assertEquals(names, visibleNames());
        press("\u25bc");
        assertEquals(names.get(1), visibleNames().get(0));

        press("Zamknij");
        assertInstanceOf(DorlalinTitleScreen.class, client.field_1755);
    }

    /** The mod names drawn in the list rows, top to bottom. */
    static List<String> visibleNames() {
        class_332 f = frame();
        // Row names are drawn in white (§f) at x 257, which is 30 pixels into a 400-wide panel
        // centred in the 854-wide window; the colour prefix is stripped.
        return f.drawn.stream().filter(d -> "text".equals(d.kind()) && d.text().startsWith("\u00a7f") && d.x1() == (854 - 400) / 2 + 30)
                .map(d -> d.text().substring(2)).collect(Collectors.toList());
    }

    @Test
    void themesTintTheVanillaTitleScreenAndBackReturns() {
        DorlalinTitleScreen parent = (DorlalinTitleScreen) client.field_1755;
        client.method_1507(new ThemeScreen(parent));
        class_442 vanilla = new class_442();
        // A vanilla title that is set up directly and never opened, so its own render can be
        // checked for the theme's tint.
        vanilla.method_25423(client, 854, 480);
        // Init is cancelled at its head, so the Themes button added at its tail never comes.
        assertTrue(vanilla.method_25396().isEmpty());
        client.method_1507(new ThemeScreen(parent));

        press("Lunar");
        assertEquals(ThemeManager.Theme.LUNAR, ThemeManager.getTheme());
        // Lunar draws two tints and Feather one, while Default adds none.
        assertEquals(List.of(0x880E0E16, 0x220066FF), tints(vanilla));
        press("Feather");
        assertEquals(List.of(0x551A1A1A), tints(vanilla));
        press("Default");
        assertEquals(List.of(), tints(vanilla));
        press("Back");
        assertSame(parent, client.field_1755);
    }

    static List<Integer> tints(class_442 screen) {
        class_332 context = new class_332(client);
        screen.method_25394(context, 0, 0, 0);
        // Keeps fills that start at the top-left and span the full 854 width, either full height
        // or 80 tall, and skips the first of them, which is drawn under every theme, Default
        // included.
        return context.drawn.stream().filter(d -> d.x1() == 0 && d.y1() == 0 && d.x2() == 854 && (d.y2() == 480 || d.y2() == 80))
                .skip(1).map(class_332.Draw::color).collect(Collectors.toList());
    }
}
