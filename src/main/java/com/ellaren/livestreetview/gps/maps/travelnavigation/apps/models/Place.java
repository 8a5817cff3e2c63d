/*
 * Holds a place's name, id, address and place id, and can travel between components as a `Parcel`.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Place implements Parcelable {
    private String name;
    private int id;
    private String address;
    private String placeId;

    /**
     * Reads fields in exactly the order `writeToParcel` writes them: name, id, address, placeId.
     * Reordering one side without the other would corrupt the values.
     */
    protected Place(Parcel in) {
        name = in.readString();
        id = in.readInt();
        address = in.readString();
        placeId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(id);
        dest.writeString(address);
        dest.writeString(placeId);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
