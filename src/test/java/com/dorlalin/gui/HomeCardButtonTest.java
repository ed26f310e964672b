/*
 * Renders a card into a recording draw context, first with the mouse outside its bounds and then
 * inside. It checks the drawn texts and the 4-pixel left strip, grey when idle and in the HUD
 * colour when hovered, plus the extra arrow text on hover. Clicks outside and inside check that
 * only the inside press runs the action.
 */
package com.dorlalin.gui;

import static com.dorlalin.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dorlalin.DorlalinClient;
import com.dorlalin.config.DorlalinConfig;

import java.util.List;

import net.minecraft.class_332;

import org.junit.jupiter.api.Test;

/** J23: the card draws its texts and a hover accent, and presses like a button. */
class HomeCardButtonTest {
    @Test
    void drawsHoverAccentAndPresses() {
        DorlalinClient.config = new DorlalinConfig();
        int[] pressed = {0};
        HomeCardButton card = new HomeCardButton(10, 10, 200, 40, "Title", "Desc", b -> pressed[0]++);

        class_332 idle = new class_332(client);
        card.method_25394(idle, 0, 0, 1);
        assertEquals(List.of("Title", "Desc"), texts(idle));
        assertTrue(idle.drawn.stream().anyMatch(d -> d.x1() == 10 && d.x2() == 14 && d.color() == 0xFF444444));

        class_332 hovered = new class_332(client);
        card.method_25394(hovered, 50, 20, 1);
        assertTrue(hovered.drawn.stream().anyMatch(d -> d.x1() == 10 && d.x2() == 14 && d.color() == DorlalinClient.config.hudColor));
        assertEquals(List.of("Title", "Desc", "\u203a"), texts(hovered));

        // The point (5, 5) lies above and to the left of the card at (10, 10), so the press is
        // refused and the counter stays 0.
        assertFalse(card.method_25402(5, 5, 0));
        assertTrue(card.method_25402(50, 20, 0));
        assertEquals(1, pressed[0]);
    }
}
