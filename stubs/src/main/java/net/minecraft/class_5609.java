package net.minecraft;

import java.util.List;

/** Stand-in of Minecraft 1.21.4's ModelData (intermediary class_5609), not the real game. */
public class class_5609 {
    private final class_5610 root = new class_5610(List.of(), class_5603.field_27701);

    public class_5610 method_32111() { return root; }
}
