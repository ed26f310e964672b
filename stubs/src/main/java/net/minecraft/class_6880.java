package net.minecraft;

import java.util.Optional;

/** Stand-in of Minecraft 1.21.4's RegistryEntry (intermediary class_6880), not the real game. */
public interface class_6880<T> {
    Optional<class_5321<T>> method_40230();

    static <T> class_6880<T> of(class_5321<T> key) {
        return () -> Optional.of(key);
    }
}
