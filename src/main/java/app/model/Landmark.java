package app.model;

/**
 * One landmark of LandmarkList or WonderList: a title, where it stands, a description, its
 * drawable and its coordinates in decimal degrees, latitude first.
 */
public class Landmark {
    private final String name;
    private final String location;
    private final String description;
    private final int imageRes;
    private final double latitude;
    private final double longitude;

    public Landmark(String name, String location, String description, int imageRes, double latitude, double longitude) {
        this.name = name;
        this.location = location;
        this.description = description;
        this.imageRes = imageRes;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public String getDescription() {
        return description;
    }

    public int getImageRes() {
        return imageRes;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
