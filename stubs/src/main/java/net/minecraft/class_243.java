package net.minecraft;

/** Stand-in of Minecraft 1.21.4's Vec3d (intermediary class_243), not the real game. */
public class class_243 {
    /**
     * This stub has no equals, so vectors compare by identity; Minecraft's Vec3d compares
     * coordinates.
     */
    public static final class_243 field_1353 = new class_243(0, 0, 0);

    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public class_243 method_1019(class_243 o) { return new class_243(field_1352 + o.field_1352, field_1351 + o.field_1351, field_1350 + o.field_1350); }

    public class_243 method_1021(double f) { return new class_243(field_1352 * f, field_1351 * f, field_1350 * f); }
}
