package net.minecraft;

/**
 * Stand-in of Minecraft 1.21.4's RenderLayer (intermediary class_1921), not the real game: a name
 * and the texture it samples, if any.
 */
public class class_1921 {
    public final String name;
    public final class_2960 texture;

    protected class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    public static class_1921 method_23578(class_2960 texture) {
        return new class_1921("entity_cutout_no_cull", texture);
    }

    @Override public boolean equals(Object o) {
        return o instanceof class_1921 l && l.name.equals(name) && java.util.Objects.equals(l.texture, texture);
    }

    @Override public int hashCode() { return name.hashCode() * 31 + java.util.Objects.hashCode(texture); }

    @Override public String toString() { return name + (texture == null ? "" : "[" + texture + "]"); }
}
