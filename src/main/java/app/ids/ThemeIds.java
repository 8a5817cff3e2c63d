/*
 * Holds one theme resource id in a public, reassignable static field.
 */
package app.ids;

public abstract class ThemeIds {
    public static int themeId = 2130969124;
}
