package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Matrix4f;

/**
 * Stand-in of Minecraft 1.21.4's ModelPart (intermediary class_630), not the real game: its
 * cuboids, children and transform; rendering records the part with its matrix.
 */
public final class class_630 {
    public record Cuboid(int u, int v, float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {}

    public final List<Cuboid> cuboids;
    private final Map<String, class_630> children;
    public float field_3657;
    public float field_3656;
    public float field_3655;
    public float field_3654;
    public float field_3675;
    public float field_3674;
    public boolean field_3665 = true;

    public class_630(List<Cuboid> cuboids, Map<String, class_630> children, class_5603 transform) {
        this.cuboids = cuboids;
        this.children = children;
        this.field_3657 = transform.pivotX();
        this.field_3656 = transform.pivotY();
        this.field_3655 = transform.pivotZ();
        this.field_3654 = transform.pitch();
        this.field_3675 = transform.yaw();
        this.field_3674 = transform.roll();
    }

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public void method_22703(class_4587 matrices) {
        // The game also applies the part's scale after rotating; this stub has no scale fields.
        matrices.method_46416(field_3657 / 16f, field_3656 / 16f, field_3655 / 16f);
        if (field_3654 != 0 || field_3675 != 0 || field_3674 != 0) {
            matrices.method_22907(new org.joml.Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
        }
    }

    public void method_22698(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        if (!field_3665) return;
        matrices.method_22903();
        method_22703(matrices);
        // Records a copy of the matrix instead of emitting cuboid vertices as the game does.
        if (!cuboids.isEmpty()) vertices.parts.add(new class_4588.Part(this, new Matrix4f(matrices.method_23760().method_23761()), light, overlay));
        for (class_630 child : children.values()) child.method_22698(matrices, vertices, light, overlay);
        matrices.method_22909();
    }
}
