package net.minecraft;

/**
 * Stand-in of Minecraft 1.21.4's SelectWorldScreen (intermediary class_526), not the real game:
 * one flat world, played on the integrated server.
 */
public class class_526 extends class_437 {
    private final class_437 parent;

    public class_526(class_437 parent) {
        super(class_2561.method_43470("Select World"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Joins at once with no world list; in the game this button stays disabled until a saved
        // world is chosen.
        method_37063(class_4185.method_46430(class_2561.method_43470("Play Selected World"), b -> field_22787.joinWorld(null)).method_46434(field_22789 / 2 - 154, field_22790 - 52, 150, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Back"), b -> method_25419()).method_46434(field_22789 / 2 + 4, field_22790 - 52, 150, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        context.method_27534(field_22793, field_22785, field_22789 / 2, 8, 0xFFFFFFFF);
        context.method_25303(field_22793, "New World (flat)", field_22789 / 2 - 100, 40, 0xFFFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() { field_22787.method_1507(parent); }
}
