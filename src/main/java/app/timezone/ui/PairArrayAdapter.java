/*
 * Supplies CountryItem entries to a spinner-style widget. The closed view and each drop-down row
 * are built by one method, which shows the entry as name followed by code in brackets.
 */
package app.timezone.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import models.CountryItem;
import app.resources.LayoutRes;
import app.resources.ResourceIds;

import java.util.List;

public class PairArrayAdapter extends ArrayAdapter {

    List items;
    public PairArrayAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
        items = objects;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    private View createView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, and convertView is not reused. A name "Japan" with
        // code "JP" shows as "Japan (JP)".
        View v = LayoutInflater.from(parent.getContext()).inflate(
                LayoutRes.item_spinner, parent, false);
        ((TextView)v.findViewById(ResourceIds.spinner_text)).setText(((CountryItem)items.get(position)).getName()
                +" ("+((CountryItem)items.get(position)).getCode()+")");
        return v;
    }

}
