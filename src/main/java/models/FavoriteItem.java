package models;

/**
 * One time zone offered for the world clock: its zone id (for example "Europe/Paris") and the
 * name shown for it.
 */
public class FavoriteItem {
    private final String timeZone;
    private final String name;

    public FavoriteItem(String timeZone, String name) {
        this.timeZone = timeZone;
        this.name = name;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getName() {
        return name;
    }
}
