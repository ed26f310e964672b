package net.minecraft;

/** Stand-in of Minecraft 1.21.4's Identifier (intermediary class_2960), not the real game. */
public final class class_2960 {
    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static class_2960 method_60655(String namespace, String path) {
        if (!valid(namespace, "[a-z0-9_.-]*") || !valid(path, "[a-z0-9_./-]*")) {
            // Minecraft throws its own InvalidIdentifierException here.
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
        }
        return new class_2960(namespace, path);
    }

    /** Parses "namespace:path" ("minecraft" when no namespace); null when it is not valid. */
    public static class_2960 method_12829(String id) {
        int colon = id.indexOf(':');
        // In this stub a leading colon gives an empty namespace, where Minecraft uses minecraft.
        String ns = colon >= 0 ? id.substring(0, colon) : "minecraft";
        String path = colon >= 0 ? id.substring(colon + 1) : id;
        return valid(ns, "[a-z0-9_.-]*") && valid(path, "[a-z0-9_./-]*") ? new class_2960(ns, path) : null;
    }

    private static boolean valid(String s, String pattern) {
        return s.matches(pattern);
    }

    public String method_12836() { return namespace; }

    public String method_12832() { return path; }

    @Override public String toString() { return namespace + ":" + path; }

    @Override public boolean equals(Object o) {
        return o instanceof class_2960 i && i.namespace.equals(namespace) && i.path.equals(path);
    }

    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
}
