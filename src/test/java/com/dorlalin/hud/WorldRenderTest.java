/*
 * Checks the block overlay, the viewmodel transform and the swing speed through the render and
 * tick paths. Render tests clear the recorded vertex consumers, render one frame and inspect the
 * vertices drawn into one layer. The swing test ticks the player and reads the swing value
 * directly.
 */
package com.dorlalin.hud;

import static com.dorlalin.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dorlalin.DorlalinClient;
import com.dorlalin.config.DorlalinConfig;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_3965;
import net.minecraft.class_4588;
import net.minecraft.class_746;
import net.minecraft.class_759;
import net.minecraft.class_863;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** J13 block overlay, J14 viewmodel and J15 swing speed, through the world and held item renders. */
class WorldRenderTest {
    class_746 player;

    @BeforeEach
    void inWorld() {
        player = enterWorld();
    }

    @AfterEach
    void out() {
        leaveWorld();
    }

    /** What one frame drew into the given layer. */
    static List<class_4588> drawn(class_1921 layer) {
        // Clearing first drops consumers left by earlier frames, so only this frame's draws are
        // returned.
        var consumers = client.method_22940().method_23000();
        consumers.drawn.clear();
        frame();
        return consumers.drawn.stream().filter(c -> c.layer == layer).toList();
    }

    @Test
    void overlayBoxesTheTargetedBlockInItsColour() {
        // Looking straight down from spawn targets block (0, 63, 0).
        player.method_36457(90);
        DorlalinClient.config.blockOverlayColor = 0xAA55FF55;
        List<class_4588> box = drawn(class_863.FILLED_BOX);
        assertEquals(new class_2338(0, 63, 0), ((class_3965) client.field_1765).method_17777());
        assertEquals(1, box.size());
        assertTrue(box.get(0).vertices.stream().allMatch(v -> v.color() == 0xAA55FF55));
        // The view matrix turns X by π/2 and Y by π. Corners are relative to an eye at (0.5,
        // 65.62, 0.5), so vertex 0 is the block's low corner and vertex 7 its high corner.
        Matrix4f world = new Matrix4f().rotateX((float) Math.PI / 2).rotateY((float) Math.PI);
        assertTrue(world.transformPosition(new Vector3f(-0.5f, 63 - 65.62f, -0.5f)).equals(box.get(0).vertices.get(0).pos(), 1e-4f));
        assertTrue(world.transformPosition(new Vector3f(0.5f, 64 - 65.62f, 0.5f)).equals(box.get(0).vertices.get(7).pos(), 1e-4f));

        DorlalinClient.config.showBlockOverlay = false;
        assertTrue(drawn(class_863.FILLED_BOX).isEmpty());
        DorlalinClient.config.showBlockOverlay = true;
        // Looking straight up hits no block, so nothing is boxed even with the overlay on.
        player.method_36457(-90);
        assertTrue(drawn(class_863.FILLED_BOX).isEmpty());
    }

    @Test
    void heldItemCarriesTheViewmodelTransform() {
        DorlalinConfig c = DorlalinClient.config;
        c.viewmodelX = 0.2f;
        c.viewmodelY = -0.1f;
        c.viewmodelZ = 0.3f;
        c.viewmodelPitch = 10;
        c.viewmodelYaw = -20;
        c.viewmodelRoll = 30;
        c.viewmodelScale = 1.5f;
        List<class_4588> item = drawn(class_759.ITEM_LAYER);
        // The order is: config offset, then pitch, yaw and roll in degrees, then scale, and last
        // the base hand offset (0.56, -0.52, -0.72). Because the scale comes before that offset,
        // it also enlarges the base offset.
        Matrix4f want = new Matrix4f().translate(0.2f, -0.1f, 0.3f).rotateX((float) Math.toRadians(10))
                .rotateY((float) Math.toRadians(-20)).rotateZ((float) Math.toRadians(30)).scale(1.5f).translate(0.56f, -0.52f, -0.72f);
        // Vertex 0 is the quad's origin and vertex 2 its (1, 1, 0) corner.
        assertTrue(want.transformPosition(new Vector3f()).equals(item.get(0).vertices.get(0).pos(), 1e-5f));
        assertTrue(want.transformPosition(new Vector3f(1, 1, 0)).equals(item.get(0).vertices.get(2).pos(), 1e-5f));
        // The off hand's quad follows on the same stack and gets the viewmodel once, not twice.
        assertTrue(want.transformPosition(new Vector3f(1, 1, 0)).equals(item.get(0).vertices.get(6).pos(), 1e-5f));

        // In the view that F5 switches to, nothing is drawn into this layer.
        key(GLFW.GLFW_KEY_F5);
        assertTrue(drawn(class_759.ITEM_LAYER).isEmpty());
        client.field_1690.method_31043(net.minecraft.class_5498.field_26664);
    }

    @Test
    void swingProgressIsScaledAndClamped() {
        player.method_6104(class_1268.field_5808);
        for (int i = 0; i < 4; i++) player.method_5773();
        // After 4 ticks the swing reads 0.5. The setting multiplies that value and caps it at 1:
        // 1.5 gives 0.75, 3 gives 1.5 capped to 1, and 0.1 gives 0.05.
        assertEquals(0.5f, player.method_6055(1f), 1e-6);
        DorlalinClient.config.viewmodelSwingSpeed = 1.5f;
        assertEquals(0.75f, player.method_6055(1f), 1e-6);
        DorlalinClient.config.viewmodelSwingSpeed = 3f;
        assertEquals(1f, player.method_6055(1f), 1e-6);
        DorlalinClient.config.viewmodelSwingSpeed = 0.1f;
        assertEquals(0.05f, player.method_6055(1f), 1e-6);
    }
}
