package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in of Minecraft 1.21.4's ClientWorld (intermediary class_638), not the real game. */
public class class_638 extends class_1937 {
    private final List<class_742> players = new ArrayList<>();

    public List<class_742> method_18456() { return players; }
}
