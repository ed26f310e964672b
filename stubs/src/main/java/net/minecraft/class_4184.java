package net.minecraft;

/** Stand-in of Minecraft 1.21.4's Camera (intermediary class_4184), not the real game. */
public class class_4184 {
    private class_243 pos = class_243.field_1353;

    public class_243 method_19326() { return pos; }

    /** Follows the entity's eyes, as the first-person camera does. */
    public void method_19321(class_1297 focused) {
        pos = focused.method_33571();
    }
}
