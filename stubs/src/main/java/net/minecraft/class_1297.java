package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

/** Stand-in of Minecraft 1.21.4's Entity (intermediary class_1297), not the real game. */
public abstract class class_1297 {
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private boolean invisible;
    private class_243 velocity = class_243.field_1353;
    protected MinecraftServer server;

    public UUID method_5667() { return uuid; }

    public void method_5826(UUID uuid) { this.uuid = uuid; }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_243 method_19538() { return new class_243(x, y, z); }

    public class_243 method_33571() { return new class_243(x, y + method_5751(), z); }

    /**
     * Fixed for every entity in this stub; Minecraft takes the eye height from the entity's
     * dimensions.
     */
    public float method_5751() { return 1.62f; }

    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }

    public float method_36454() { return yaw; }

    public void method_36456(float yaw) { this.yaw = yaw; }

    public float method_36455() { return pitch; }

    public void method_36457(float pitch) { this.pitch = class_3532.method_15363(pitch, -90, 90); }

    public class_243 method_18798() { return velocity; }

    public void method_18799(class_243 velocity) { this.velocity = velocity; }

    public boolean method_5767() { return invisible; }

    public void method_5648(boolean invisible) { this.invisible = invisible; }

    public MinecraftServer method_5682() { return server; }

    /** Moves by the velocity each tick. */
    public void method_5773() {
        // Minecraft's base entity tick does not move the entity; this stub moves it by the
        // velocity.
        method_5814(x + velocity.field_1352, y + velocity.field_1351, z + velocity.field_1350);
    }
}
