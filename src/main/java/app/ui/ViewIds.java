/*
 * Holds two mutable static int view identifiers, one for a primary button and one for a secondary
 * button.
 */
package app.ui;

public abstract class ViewIds {
    public static int secondaryButtonId = 0x7F0A0246;
    public static int primaryButtonId = 0x7F0A0412;
}
