package net.minecraft;

/** Stand-in of Minecraft 1.21.4's GameMenuScreen (intermediary class_433), not the real game. */
public class class_433 extends class_437 {
    /**
     * The flag is ignored here, whereas the game shows no menu buttons when it is false.
     */
    public class_433(boolean showMenu) {
        super(class_2561.method_43470("Game Menu"));
    }

    @Override
    protected void method_25426() {
        method_37063(class_4185.method_46430(class_2561.method_43470("Back to Game"), b -> method_25419()).method_46434(field_22789 / 2 - 102, field_22790 / 4 + 24, 204, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Disconnect"), b -> field_22787.leaveWorld()).method_46434(field_22789 / 2 - 102, field_22790 / 4 + 120, 204, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0x80000000);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
