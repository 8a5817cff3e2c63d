/*
 * Holds one dimension resource id in a public, reassignable static field.
 */
package app.ids;

public abstract class DimenIds {
    public static int dimenId = 2131165942;
}
