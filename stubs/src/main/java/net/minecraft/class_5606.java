package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in of Minecraft 1.21.4's ModelPartBuilder (intermediary class_5606), not the real game. */
public class class_5606 {
    final List<class_630.Cuboid> cuboids = new ArrayList<>();
    private int u;
    private int v;

    public static class_5606 method_32108() { return new class_5606(); }

    public class_5606 method_32101(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public class_5606 method_32097(float x, float y, float z, float sx, float sy, float sz) {
        return method_32098(x, y, z, sx, sy, sz, class_5605.field_27715);
    }

    public class_5606 method_32098(float x, float y, float z, float sx, float sy, float sz, class_5605 dilation) {
        // Dilation goes straight into the box bounds here; the game keeps it with the cuboid data
        // until the part is built.
        cuboids.add(new class_630.Cuboid(u, v, x - dilation.radiusX(), y - dilation.radiusY(), z - dilation.radiusZ(),
                x + sx + dilation.radiusX(), y + sy + dilation.radiusY(), z + sz + dilation.radiusZ()));
        return this;
    }
}
