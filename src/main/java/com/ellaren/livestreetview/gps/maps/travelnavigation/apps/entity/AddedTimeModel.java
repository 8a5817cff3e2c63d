/*
 * Serializable value for one added time zone: a time-zone id and a country name, matching the
 * AddedTimeModel table columns. The two-argument constructor leaves id at Java's default 0; the
 * three-argument one sets a given id.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.entity;

import java.io.Serializable;

public class AddedTimeModel implements Serializable {
    private int id;

    private final String timeZoneId;
    private final String countryName;

    public AddedTimeModel( String timeZoneId, String countryName) {
        this.timeZoneId = timeZoneId;
        this.countryName = countryName;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getId() {
        return id;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public AddedTimeModel(int id, String timeZoneId, String countryName) {
        this.id = id;
        this.timeZoneId = timeZoneId;
        this.countryName = countryName;
    }
}
