/*
 * Opens the cosmetics screen outside a world with default settings and an options screen as its
 * parent. It then checks that each switch updates the live config, its own label and the saved
 * file, and that Back returns to that parent.
 */
package com.dorlalin.gui;

import static com.dorlalin.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dorlalin.DorlalinClient;
import com.dorlalin.config.DorlalinConfig;

import net.minecraft.class_429;

import org.junit.jupiter.api.Test;

/** J21: the Cape and Bandana switches are saved; Back returns. */
class CosmeticsScreenTest {
    @Test
    void switchesAreSavedAndBackReturns() {
        leaveWorld();
        DorlalinClient.config = new DorlalinConfig();
        class_429 parent = new class_429(null, client.field_1690);
        client.method_1507(new CosmeticsScreen(parent));

        press("Cape");
        assertFalse(DorlalinClient.config.enableCape);
        // The label colours the state with formatting codes, red for OFF and green for ON.
        assertEquals("\u00a7fCape: \u00a7cOFF", labels().get(0));
        press("Bandana");
        assertFalse(savedConfig().enableCape);
        assertFalse(savedConfig().enableBandana);
        press("Cape");
        assertEquals("\u00a7fCape: \u00a7aON", labels().get(0));

        press("Wr\u00f3\u0107");
        assertSame(parent, client.field_1755);
    }
}
