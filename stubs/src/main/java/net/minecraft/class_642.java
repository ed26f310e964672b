package net.minecraft;

/** Stand-in of Minecraft 1.21.4's ServerInfo (intermediary class_642), not the real game. */
public class class_642 {
    public String field_3752;
    public String field_3761;

    public class_642(String name, String address) {
        this.field_3752 = name;
        this.field_3761 = address;
    }
}
