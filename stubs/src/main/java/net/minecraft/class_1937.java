package net.minecraft;

/**
 * Stand-in of Minecraft 1.21.4's World (intermediary class_1937), not the real game: a flat world,
 * solid below y 64, of one biome.
 */
public abstract class class_1937 {
    public static final int GROUND_Y = 64;
    private long timeOfDay;
    private class_5321<class_1959> biome = class_5321.method_29179(null, class_2960.method_60655("minecraft", "plains"));

    public long method_8532() { return timeOfDay; }

    public void method_8435(long timeOfDay) { this.timeOfDay = timeOfDay; }

    public class_6880<class_1959> method_23753(class_2338 pos) { return class_6880.of(biome); }

    /** Stand-in for the world's generated biome. */
    public void setBiome(class_5321<class_1959> biome) { this.biome = biome; }

    public boolean isSolid(class_2338 pos) { return pos.method_10264() < GROUND_Y; }

    /** Time of day advances one a tick. */
    public void method_8441() { timeOfDay++; }

    /** The first solid block on the ray from start to end, or a miss. */
    public class_239 method_17742(class_243 start, class_243 end) {
        class_243 step = end.method_1019(start.method_1021(-1)).method_1021(1 / 450.0);
        class_243 p = start;
        for (int i = 0; i <= 450; i++, p = p.method_1019(step)) {
            class_2338 pos = class_2338.method_49637(p.field_1352, p.field_1351, p.field_1350);
            if (isSolid(pos)) return new class_3965(p, pos, false);
        }
        return new class_3965(end, class_2338.method_49637(end.field_1352, end.field_1351, end.field_1350), true);
    }
}
