package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

/** Stand-in of Minecraft 1.21.4's Screen (intermediary class_437), not the real game. */
public abstract class class_437 {
    protected final class_2561 field_22785;
    public class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_4185> children = new ArrayList<>();
    private boolean initialized;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Called when the screen is opened: init runs the first time only. */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        // A later call with a new size keeps the old widgets where they are, whereas the game
        // moves them to fit.
        if (!initialized) method_25426();
        initialized = true;
    }

    protected void method_25426() {}

    protected <T extends class_4185> T method_37063(T child) {
        children.add(child);
        return child;
    }

    protected void method_37067() {
        children.clear();
    }

    public List<class_4185> method_25396() {
        return children;
    }

    public class_2561 method_25440() {
        return field_22785;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 child : List.copyOf(children)) child.method_25394(context, mouseX, mouseY, delta);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25296(0, 0, field_22789, field_22790, 0xC0101010, 0xD0101010);
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_4185 child : List.copyOf(children)) {
            if (child.method_25402(mouseX, mouseY, button)) return true;
        }
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Scrolls always go unhandled here, while the game passes them on to the children.
        return false;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE && method_25422()) {
            method_25419();
            return true;
        }
        return false;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() { return true; }

    public boolean method_25422() { return true; }

    public void method_25393() {}
}
