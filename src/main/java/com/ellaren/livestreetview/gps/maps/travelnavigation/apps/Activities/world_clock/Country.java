package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.world_clock;

/**
 * One spinner entry: the name shown, its time zone id and the code point of the symbol shown
 * beside it.
 */
public class Country {

    String name;
    String timeZone;
    private int flagCode;

    public Country(String name, String timeZone, int flagCode) {
        this.name = name;
        this.timeZone = timeZone;
        this.flagCode = flagCode;
    }

    public String getName() {
        return name;
    }

    public int getFlagCode() {
        return flagCode;
    }
}
