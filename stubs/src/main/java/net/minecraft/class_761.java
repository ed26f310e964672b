package net.minecraft;

import org.joml.Matrix4f;

/**
 * Stand-in of Minecraft 1.21.4's WorldRenderer (intermediary class_761), not the real game: it has
 * no terrain to draw; mixins add to the end of its render.
 */
public class class_761 {
    public void method_22710(class_9922 allocator, class_9779 tickCounter, boolean renderBlockOutline, class_4184 camera,
            class_757 gameRenderer, Matrix4f positionMatrix, Matrix4f projectionMatrix) {
    }
}
