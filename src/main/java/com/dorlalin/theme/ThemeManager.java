/*
 * Keeps one static theme for the whole client, DEFAULT until setTheme replaces it;
 * TitleScreenMixin reads it on every render.
 */
package com.dorlalin.theme;

public class ThemeManager {
    
    public enum Theme {
        DEFAULT,
        LUNAR,
        FEATHER
    }
    
    private static Theme currentTheme = Theme.DEFAULT;
    
    public static Theme getTheme() {
        return currentTheme;
    }
    
    public static void setTheme(Theme theme) {
        currentTheme = theme;
    }
}
