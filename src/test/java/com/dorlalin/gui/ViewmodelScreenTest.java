package com.dorlalin.gui;

import static com.dorlalin.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dorlalin.DorlalinClient;
import com.dorlalin.config.DorlalinConfig;

import net.minecraft.class_429;

import org.junit.jupiter.api.Test;

/** J9: each row's -, + and R with its clamp, Reset all and Close, saved on each press. */
class ViewmodelScreenTest {
    // Buttons: three a row (-, +, R) for X, Y, Z, Scale, Pitch, Yaw, Roll, Speed; then Reset all, Close.
    static final int X = 0, SCALE = 9, PITCH = 12, SPEED = 21, RESET_ALL = 24, CLOSE = 25;

    @Test
    void stepsClampResetAndClose() {
        DorlalinClient.config = new DorlalinConfig();
        class_429 parent = new class_429(null, client.field_1690);
        client.method_1507(new ViewmodelScreen(parent));

        pressAt(X + 1);
        assertEquals(0.01f, savedConfig().viewmodelX, 1e-6);
        for (int i = 0; i < 120; i++) pressAt(X + 1);
        assertEquals(1.0f, DorlalinClient.config.viewmodelX, 1e-6);
        for (int i = 0; i < 50; i++) pressAt(PITCH);
        assertEquals(-45f, savedConfig().viewmodelPitch, 1e-6);
        for (int i = 0; i < 40; i++) pressAt(SCALE);
        assertEquals(0.5f, DorlalinClient.config.viewmodelScale, 1e-6);
        for (int i = 0; i < 40; i++) pressAt(SPEED + 1);
        assertEquals(3.0f, DorlalinClient.config.viewmodelSwingSpeed, 1e-5);
        assertTrue(texts(frame()).contains("Pitch: -45\u00b0"));

        pressAt(PITCH + 2);
        assertEquals(0f, savedConfig().viewmodelPitch);
        pressAt(SPEED + 2);
        assertEquals(1f, savedConfig().viewmodelSwingSpeed);

        pressAt(RESET_ALL);
        DorlalinConfig after = savedConfig();
        assertEquals(0f, after.viewmodelX);
        assertEquals(1f, after.viewmodelScale);

        pressAt(CLOSE);
        assertSame(parent, client.field_1755);
    }
}
