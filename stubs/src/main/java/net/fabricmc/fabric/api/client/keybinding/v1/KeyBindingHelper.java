package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_310;

/** Stand-in of Fabric API's key binding helper (not the real API): adds to the game's options. */
public final class KeyBindingHelper {
    private KeyBindingHelper() {}

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        class_310.method_1551().field_1690.field_1839.add(keyBinding);
        return keyBinding;
    }
}
