/*
 * Drives the HUD panel and watermark in a fresh singleplayer world through the Game helpers. Each
 * test changes player, world or config state, renders one frame, and reads the panel back from
 * that frame's recorded draw calls, picking text by its position. Colour checks look for the §
 * code just before a value, while other checks strip codes with plain.
 */
package com.dorlalin.hud;

import static com.dorlalin.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dorlalin.DorlalinClient;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_5321;
import net.minecraft.class_746;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** J10 HUD panel and J11 watermark, in a singleplayer world. */
class HudTest {
    class_746 player;

    @BeforeEach
    void inWorld() {
        player = enterWorld();
    }

    @AfterEach
    void out() {
        client.field_1690.field_1842 = false;
        leaveWorld();
    }

    /** The panel's lines, as drawn (formatting codes kept). */
    List<String> lines() {
        // Panel text starts at x 10, at y 20 or lower. That filter leaves out the watermark and
        // the fills, so index 0 is the first shown line (FPS by default). The list gets shorter
        // when lines are switched off.
        return frame().drawn.stream().filter(d -> "text".equals(d.kind()) && d.x1() == 10 && d.y1() >= 20)
                .map(class_332.Draw::text).collect(Collectors.toList());
    }

    @Test
    void everyLineInBothLanguages() {
        // The position 12.5, 64, -3.2 prints as X:12 Y:64 Z:-4, so coordinates are floored rather
        // than rounded, since -3.2 gives -4.
        player.method_5814(12.5, 64, -3.2);
        // A yaw of -90 falls in the 270 sector, which reads as East (Wschod).
        player.method_36456(-90);
        player.method_6033(10);
        player.setArmor(7);
        // (0.3, 0, 0.4) is 0.5 blocks a tick, and 0.5 times 20 ticks gives the expected 10.00 b/s.
        player.method_18799(new class_243(0.3, 0, 0.4));
        client.field_1687.method_8435(6000);
        client.field_1687.setBiome(class_5321.method_29179(null, class_2960.method_60655("minecraft", "snowy_plains")));
        client.method_1562().method_2871(player.method_5667()).method_2970(42);

        List<String> pl = lines().stream().map(s -> plain(s)).collect(Collectors.toList());
        // FPS depends on the machine, so only its form is checked, and the other eight lines are
        // compared exactly.
        assertTrue(pl.get(0).matches("FPS: \\d+"), pl.get(0));
        assertEquals(List.of("Ping: 42ms", "Wsp: X:12 Y:64 Z:-4", "Kierunek: Wschod", "Biom: Snowy plains",
                "Czas: 12:00 (Popoludnie)", "Zycie: 10.0/20", "Pancerz: 7", "Predkosc: 10.00 b/s"), pl.subList(1, 9));

        // The language switch shows on the next frame that lines() renders. Only the labels
        // change, not the values.
        DorlalinClient.config.language = "en";
        List<String> en = lines().stream().map(s -> plain(s)).collect(Collectors.toList());
        assertEquals(List.of("Ping: 42ms", "Coords: X:12 Y:64 Z:-4", "Direction: East", "Biome: Snowy plains",
                "Time: 12:00 (Afternoon)", "Health: 10.0/20", "Armor: 7", "Speed: 10.00 b/s"), en.subList(1, 9));
    }

    @Test
    void directionSectors() {
        DorlalinClient.config.language = "en";
        // Sectors are 45° wide, centred on South 0, West 90, North 180 and East 270, with the
        // lower edge inclusive. So 22.4 is still South, 22.5 is South-West and 337.5 wraps to
        // South. Yaws are folded first, so -45 reads as 315 (South-East) and 720 as 0 (South).
        float[] yaws = {0, 22.4f, 22.5f, 90, 157.5f, 180, 247.4f, 270, 315, 337.4f, 337.5f, -45, 720};
        String[] want = {"South", "South", "South-West", "West", "North", "North", "North-East", "East", "South-East",
                "South-East", "South", "South-East", "South"};
        for (int i = 0; i < yaws.length; i++) {
            player.method_36456(yaws[i]);
            assertEquals("Direction: " + want[i], plain(lines().get(3)), "yaw " + yaws[i]);
        }
    }

    @Test
    void timeBands() {
        // Tick 0 is 06:00. The hour is (ticks / 1000 + 6) mod 24 and the minute is the remainder
        // scaled to 60, so 5999 gives 11:59 and 18000 gives 00:00. Bands start at 06:00 (Rano),
        // 12:00 (Popoludnie), 18:00 (Wieczor) and 21:00 (Noc). 25000 shows 07:00.
        long[] ticks = {0, 5999, 6000, 11999, 12000, 14999, 15000, 17999, 18000, 23999, 24000 + 1000};
        String[] want = {"06:00 (Rano)", "11:59 (Rano)", "12:00 (Popoludnie)", "17:59 (Popoludnie)", "18:00 (Wieczor)",
                "20:59 (Wieczor)", "21:00 (Noc)", "23:59 (Noc)", "00:00 (Noc)", "05:59 (Noc)", "07:00 (Rano)"};
        for (int i = 0; i < ticks.length; i++) {
            client.field_1687.method_8435(ticks[i]);
            assertEquals("Czas: " + want[i], plain(lines().get(5)), "tick " + ticks[i]);
        }
    }

    @Test
    void colourBands() throws InterruptedException {
        var entry = client.method_1562().method_2871(player.method_5667());
        // Ping is green (a) below 50, yellow (e) from 50, gold (6) from 100 and red (c) from 200.
        // Each pair of values straddles one boundary.
        int[] pings = {49, 50, 99, 100, 199, 200};
        String[] codes = {"a", "e", "e", "6", "6", "c"};
        for (int i = 0; i < pings.length; i++) {
            entry.method_2970(pings[i]);
            assertTrue(lines().get(1).contains("\u00a7" + codes[i] + pings[i]), "ping " + pings[i]);
        }
        // Against a maximum of 20, health above 12 (60%) is green, above 6 (30%) is gold, and 6 or
        // less is red.
        float[] health = {20, 12.1f, 12, 6.1f, 6, 0};
        String[] hcodes = {"a", "a", "6", "6", "c", "c"};
        for (int i = 0; i < health.length; i++) {
            player.method_6033(health[i]);
            assertTrue(lines().get(6).contains("\u00a7" + hcodes[i] + String.format("%.1f", health[i])), "health " + health[i]);
        }
        // Frames that sleep 60 ms stay under about 17 a second, which shows red.
        assertTrue(fpsAfterTwoSeconds(0).startsWith("FPS: \u00a7a"));
        assertTrue(fpsAfterTwoSeconds(60).startsWith("FPS: \u00a7c"));

        // The bands follow the maximum: 20 of 40 is 50%, which gives gold. The maximum prints
        // after a grey slash, in white.
        player.setMaxHealth(40);
        player.method_6033(20);
        assertTrue(lines().get(6).contains("\u00a76" + String.format("%.1f", 20f) + "\u00a77/\u00a7f40"));
    }

    /** The FPS line once the loop has counted whole seconds of frames that sleep the given time. */
    String fpsAfterTwoSeconds(long sleep) throws InterruptedException {
        // Running a little past two seconds ensures that a full counted second contains only
        // frames from this loop.
        long end = System.currentTimeMillis() + 2100;
        while (System.currentTimeMillis() < end) {
            frame();
            Thread.sleep(sleep);
        }
        return lines().get(0).replace("\u00a77", "");
    }

    @Test
    void panelHeightFollowsTheShownLinesAndHidesByF1AndSwitch() {
        // The fill is 11 px per shown line plus 26. Nine lines give 125, and seven lines (FPS and
        // biome hidden) give 103.
        assertTrue(panelFill(125));
        DorlalinClient.config.showFPS = false;
        DorlalinClient.config.showBiome = false;
        assertTrue(panelFill(103));
        // A fresh world starts at 0 ms, and with FPS hidden Ping becomes the first line.
        assertEquals("Ping: 0ms", plain(lines().get(0)));

        // F1 hides everything, including the watermark, and a second press brings it back. showHUD
        // off also empties the frame.
        key(GLFW.GLFW_KEY_F1);
        assertTrue(frame().drawn.isEmpty());
        key(GLFW.GLFW_KEY_F1);
        assertFalse(frame().drawn.isEmpty());
        DorlalinClient.config.showHUD = false;
        assertTrue(frame().drawn.isEmpty());
    }

    boolean panelFill(int height) {
        // The fill is told apart from other fills by its corners and the configured background
        // colour.
        return frame().drawn.stream().anyMatch(d -> d.x1() == 4 && d.y1() == 4 && d.x2() == 169 && d.y2() == 4 + height
                && d.color() == DorlalinClient.config.hudBgColor);
    }

    @Test
    void watermarkSitsAtTheTopRight() {
        class_332 f = frame();
        // The watermark is drawn as several text pieces on row y 8 in the right half. Joined, they
        // give the whole label.
        List<class_332.Draw> texts = f.drawn.stream().filter(d -> "text".equals(d.kind()) && d.y1() == 8 && d.x1() > 400).collect(Collectors.toList());
        assertEquals("Dorlalin Client 1.21.4", texts.stream().map(d -> plain(d.text())).collect(Collectors.joining()));
        // Its background ends 4 px from the right edge of the 854 px frame and spans y 4 to 21.
        assertTrue(f.drawn.stream().anyMatch(d -> d.x2() == 854 - 4 && d.y1() == 4 && d.y2() == 21 && d.color() == DorlalinClient.config.hudBgColor));
        // Each piece starts where the one before it ends, so the coloured parts sit flush.
        for (int i = 1; i < texts.size(); i++) assertEquals(texts.get(i - 1).x2(), texts.get(i).x1());

        DorlalinClient.config.showWatermark = false;
        assertTrue(frame().drawn.stream().noneMatch(d -> "text".equals(d.kind()) && d.y1() == 8 && d.x1() > 400));
    }
}
