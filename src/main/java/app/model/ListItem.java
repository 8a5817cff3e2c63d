package app.model;

/**
 * One place of PlaceList: a title and its coordinates in decimal degrees, latitude first.
 */
public class ListItem {
    private final String title;
    private final double latitude;
    private final double longitude;

    public ListItem(String title, double latitude, double longitude) {
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
