package com.dorlalin.hud;

import static com.dorlalin.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_332;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFWNativeX11;

/** J12: real key and mouse input through the GLFW window (xdotool on the X display). */
class KeyStrokesTest {
    static void xdotool(String... args) throws Exception {
        String[] cmd = new String[args.length + 1];
        cmd[0] = "xdotool";
        System.arraycopy(args, 0, cmd, 1, args.length);
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        Thread.sleep(80);
    }

    /** The label's colour: black on the accent fill when the key is lit, white when not. */
    static int label(class_332 frame, String label) {
        return frame.drawn.stream().filter(d -> label.equals(d.text()) && d.x1() > 700).findFirst().orElseThrow().color();
    }

    static String cps(class_332 frame) {
        return frame.drawn.stream().filter(d -> "text".equals(d.kind()) && d.text().contains(" | ")).findFirst().orElseThrow().text();
    }

    @Test
    void heldKeysLightUpAndClicksCountForOneSecond() throws Exception {
        enterWorld();
        int lit = 0xFF000000;
        String w = String.valueOf(GLFWNativeX11.glfwGetX11Window(window()));
        try {
            xdotool("mousemove", "--window", w, "400", "300");
            // A fresh X server drops the first key event that xdotool sends (seen here), so one
            // press goes first.
            xdotool("key", "--delay", "60", "w");
            frame();
            xdotool("keydown", "w");
            xdotool("keydown", "space");
            class_332 held = frame();
            assertEquals(lit, label(held, "W"));
            assertEquals(lit, label(held, "SPACE"));
            assertEquals(0xFFFFFFFF, label(held, "A"));
            xdotool("keyup", "w");
            xdotool("keyup", "space");
            assertEquals(0xFFFFFFFF, label(frame(), "W"));

            xdotool("mousedown", "1");
            class_332 clicked = frame();
            assertEquals(lit, label(clicked, "LMB"));
            xdotool("mouseup", "1");
            frame();
            xdotool("mousedown", "1");
            frame();
            xdotool("mouseup", "1");
            xdotool("mousedown", "3");
            frame();
            xdotool("mouseup", "3");
            assertEquals("2 | 1", cps(frame()));
            Thread.sleep(1100);
            assertEquals("0 | 0", cps(frame()));
        } finally {
            leaveWorld();
        }
    }
}
