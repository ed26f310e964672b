package net.minecraft;

/** Stand-in of Minecraft 1.21.4's TitleScreen (intermediary class_442), not the real game. */
public class class_442 extends class_437 {
    public class_442() {
        super(class_2561.method_43470("Title Screen"));
    }

    @Override
    protected void method_25426() {
        int x = field_22789 / 2 - 100;
        int y = field_22790 / 4 + 48;
        // Button labels are literal text here, unlike the game, which uses translation keys; only
        // four buttons exist, and the game also has Realms and other buttons.
        method_37063(class_4185.method_46430(class_2561.method_43470("Singleplayer"), b -> field_22787.method_1507(new class_526(this))).method_46434(x, y, 200, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Multiplayer"), b -> field_22787.method_1507(new class_500(this))).method_46434(x, y + 24, 200, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Options..."), b -> field_22787.method_1507(new class_429(this, field_22787.field_1690))).method_46434(x, y + 72, 98, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Quit Game"), b -> field_22787.method_1592()).method_46434(x + 102, y + 72, 98, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        context.method_25300(field_22793, "MINECRAFT", field_22789 / 2, 30, 0xFFFFFFFF);
        context.method_25303(field_22793, "Minecraft 1.21.4 (stand-in)", 2, field_22790 - 10, 0xFFFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25422() { return false; }
}
