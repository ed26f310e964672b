package net.minecraft;

/**
 * Stand-in of Minecraft 1.21.4's TextRenderer (intermediary class_327), not the real game. Every
 * glyph is 6 wide (7 in bold), the same advance that the screenshot painter uses; formatting
 * codes (a section sign and one character) take no width.
 */
public class class_327 {
    public static final int ADVANCE = 6;
    public final int field_2000 = 9;

    public int method_1727(String text) {
        int width = 0;
        boolean bold = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                char code = Character.toLowerCase(text.charAt(++i));
                if (code == 'l') bold = true;
                else if (code == 'r' || Character.digit(code, 16) >= 0) bold = false;
                continue;
            }
            width += ADVANCE + (bold ? 1 : 0);
        }
        return width;
    }
}
