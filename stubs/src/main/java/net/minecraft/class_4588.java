package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Stand-in of Minecraft 1.21.4's VertexConsumer (intermediary class_4588), not the real game: it
 * records each vertex (transformed position and colour) and each model part drawn into it.
 */
public class class_4588 {
    public record Vertex(Vector3f pos, int color) {}

    public record Part(class_630 part, Matrix4f matrix, int light, int overlay) {}

    public final class_1921 layer;
    public final List<Vertex> vertices = new ArrayList<>();
    public final List<Part> parts = new ArrayList<>();
    /** Whether the layer's texture was found in the assets when drawn (else the missing texture). */
    public boolean textureFound;

    public class_4588(class_1921 layer) {
        this.layer = layer;
    }

    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        vertices.add(new Vertex(matrix.transformPosition(new Vector3f(x, y, z)), 0xFFFFFFFF));
        return this;
    }

    public class_4588 method_39415(int argb) {
        Vertex last = vertices.remove(vertices.size() - 1);
        vertices.add(new Vertex(last.pos(), argb));
        return this;
    }
}
