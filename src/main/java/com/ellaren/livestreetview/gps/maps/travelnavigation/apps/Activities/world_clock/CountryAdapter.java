/*
 * Adapts a list of Country items for a spinner. The closed view shows only the name, while
 * drop-down rows show a flag character built from the country's code point beside the name. Both
 * views reuse convertView when one is given and inflate a new row otherwise.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.world_clock;

import app.resources.LayoutRes;
import app.resources.ResourceIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

class CountryAdapter extends ArrayAdapter<Country> {
    public CountryAdapter(Context context, ArrayList<Country> countryList) {
        // Passes 0 as the layout resource because both views inflate their own layouts.
        super(context, 0, countryList);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(LayoutRes.country_dropdown_item, parent, false);
        }

        Country country = getItem(position);
        TextView countryName = convertView. findViewById(ResourceIds.countryName);
        TextView flagView = convertView.findViewById(ResourceIds.flagView);
        // Character.toChars turns the int code point into one char, or two chars as a surrogate
        // pair when it is above 0xFFFF.
        flagView.setText(new String(Character.toChars(country.getFlagCode())));
        countryName.setText(country.getName());

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(LayoutRes.country_item, parent, false);
        }

        Country country = getItem(position);
        TextView countryName = convertView. findViewById(ResourceIds.countryName);
        countryName.setText(country.getName());

        return convertView;
    }
}
