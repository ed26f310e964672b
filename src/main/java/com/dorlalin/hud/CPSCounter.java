package com.dorlalin.hud;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

/**
 * CPS Counter
 *
 * Polls the mouse buttons every frame and counts presses within the last second.
 */
public class CPSCounter {

    /**
     * Counts are only added and purged inside update, so the getters repeat the last values while
     * update is not called.
     */
    private static final Deque<Long> leftClicks  = new ArrayDeque<>();
    private static final Deque<Long> rightClicks = new ArrayDeque<>();

    private static boolean prevLeft  = false;
    private static boolean prevRight = false;

    /**
     * Polls mouse button state every frame and logs click timestamps.
     * Must be called every frame from DorlalinHUD.render().
     */
    public static void update() {
        class_310 mc = class_310.method_1551();
        if (mc.method_22683() == null) return;

        long now    = System.currentTimeMillis();
        long handle = mc.method_22683().method_4490();

        // Left click
        boolean left = GLFW.glfwGetMouseButton(handle, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
        // Only the released-to-pressed edge is counted, so a held button adds one entry and a
        // press and release within a single frame is never seen.
        if (left && !prevLeft) leftClicks.addLast(now);
        prevLeft = left;

        // Right click
        boolean right = GLFW.glfwGetMouseButton(handle, GLFW.GLFW_MOUSE_BUTTON_RIGHT) == GLFW.GLFW_PRESS;
        if (right && !prevRight) rightClicks.addLast(now);
        prevRight = right;

        // Purge entries older than 1000 ms (sliding 1-second window)
        while (!leftClicks.isEmpty()  && now - leftClicks.peekFirst()  > 1000) leftClicks.pollFirst();
        while (!rightClicks.isEmpty() && now - rightClicks.peekFirst() > 1000) rightClicks.pollFirst();
    }

    /** Number of left clicks in the last second = LMB CPS. */
    public static int getLeftCPS()  { return leftClicks.size(); }

    /** Number of right clicks in the last second = RMB CPS. */
    public static int getRightCPS() { return rightClicks.size(); }
}
