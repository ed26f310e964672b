package com.dorlalin.hud;

import com.dorlalin.DorlalinClient;

import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_863;

/**
 * Block Overlay - fills the block under the crosshair in the overlay colour.
 */
public class BlockOverlayRenderer {

    public static void render(class_4587 matrices, class_4597 consumers, double cameraX, double cameraY, double cameraZ) {
        if (!DorlalinClient.config.showBlockOverlay) return;
        class_310 mc = class_310.method_1551();
        // Only a block hit gets a box; a miss or an entity draws nothing.
        if (!(mc.field_1765 instanceof class_3965 hit) || hit.method_17783() != class_239.class_240.field_1332) return;

        // World coordinates relative to the camera, as the world matrix expects.
        class_2338 pos = hit.method_17777();
        double x = pos.method_10263() - cameraX;
        double y = pos.method_10264() - cameraY;
        double z = pos.method_10260() - cameraZ;

        int color = DorlalinClient.config.blockOverlayColor;
        class_863.method_23098(matrices, consumers, x, y, z, x + 1, y + 1, z + 1,
                (color >> 16 & 0xFF) / 255f, (color >> 8 & 0xFF) / 255f, (color & 0xFF) / 255f, (color >>> 24) / 255f);
    }
}
