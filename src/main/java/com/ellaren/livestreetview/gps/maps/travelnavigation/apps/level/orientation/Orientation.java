package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.level.orientation;

/**
 * How the device is held, named after the side of the device that faces up. Lying on its back
 * the level reads two angles; standing on an edge it reads the tilt along that edge.
 */
public enum Orientation {
    /** Lying flat: pitch is the tilt of the top edge down, roll the tilt of the right side down. */
    LANDING(0),
    /** Upright, top edge up. */
    TOP(0),
    /** Upside down, bottom edge up. */
    BOTTOM(180),
    /** On its side, left edge up. */
    LEFT(-90),
    /** On its side, right edge up. */
    RIGHT(90);

    private final int rotation;

    Orientation(int rotation) {
        this.rotation = rotation;
    }

    /** Degrees the screen is turned from portrait for the way the device is held. */
    public int getRotation() {
        return rotation;
    }
}
