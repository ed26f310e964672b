/*
 * Keeps cosmetic state for each player UUID in concurrent maps, with a secondary name-to-UUID
 * index that is written only when a non-blank name is given.
 */
package com.dorlalin.cosmetics;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2960;

public final class CosmeticsClientStore {
    public record State(class_2960 cape, class_2960 bandana) {}

    private static final Map<UUID, State> BY_UUID = new ConcurrentHashMap<>();
    private static final Map<String, UUID> NAME_TO_UUID = new ConcurrentHashMap<>();

    private CosmeticsClientStore() {}

    public static void set(UUID playerId, String userName, class_2960 cape, class_2960 bandana) {
        BY_UUID.put(playerId, new State(cape, bandana));
        if (userName != null && !userName.isBlank()) NAME_TO_UUID.put(userName, playerId);
    }

    /**
     * This overload leaves the name index untouched.
     */
    public static void set(UUID playerId, class_2960 cape, class_2960 bandana) {
        BY_UUID.put(playerId, new State(cape, bandana));
    }

    public static void remove(UUID playerId) {
        BY_UUID.remove(playerId);
        // Scans every name entry and drops each one that points to this UUID, so the cost grows
        // with the number of names.
        NAME_TO_UUID.values().removeIf(v -> v.equals(playerId));
    }

    public static State get(UUID playerId) {
        return BY_UUID.get(playerId);
    }

    public static State getByName(String userName) {
        if (userName == null) return null;
        // Both an unknown name and a known name whose UUID has no state give null.
        UUID id = NAME_TO_UUID.get(userName);
        if (id == null) return null;
        return BY_UUID.get(id);
    }
}
