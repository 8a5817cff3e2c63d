/*
 * Each label string in items becomes a stamp_option_item row, and the row whose label matches the
 * choice held in PreferenceStore is highlighted. When that choice is empty, the full_address
 * string is treated as the choice. Tapping a row writes its label under the key the binding reads,
 * then finishes the host activity. The store is built once in the constructor, and binding and
 * selection share it.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;

import app.dorbetix.storage.PreferenceStore;
import app.resources.DrawableRes;
import app.resources.StringRes;

import java.util.ArrayList;

/**
 * Lists the address kinds of AddressLocationActivity. A tap stores the label as
 * SELECTEDADDRESSTYPE, read by the stamp screens, and closes the list.
 */
public class AddressAdapter extends RecyclerView.Adapter {
    Activity activity;
    ArrayList items;
    PreferenceStore prefs;

    public AddressAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
        prefs = new PreferenceStore(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stamp_option_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Items must be Strings; any other element throws ClassCastException here.
        String label = (String) items.get(position);
        TextView text = ((OptionHolder) holder).optionText;
        text.setText(label);
        // Nothing stored means the stamp screens' default, the full address.
        String selected = prefs.getString("SELECTEDADDRESSTYPE");
        if (selected.isEmpty()) {
            selected = activity.getString(StringRes.full_address);
        }
        // The match is on exact text: with nothing stored, only the row whose label equals the
        // full_address string gets bg_selected.
        holder.itemView.setBackgroundResource(label.equals(selected) ? DrawableRes.bg_selected : DrawableRes.bg_unselected);
        text.setTextColor(activity.getResources().getColor(android.R.color.black));
        // Set on every bind because recycled holders move between positions; the lambda captures
        // this row's label.
        holder.itemView.setOnClickListener(v -> select(label));
    }

    private void select(String label) {
        prefs.putString("SELECTEDADDRESSTYPE", label);
        activity.finish();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class OptionHolder extends RecyclerView.ViewHolder {
        TextView optionText;

        OptionHolder(View itemView) {
            super(itemView);
            optionText = itemView.findViewById(R.id.optionText);
        }
    }
}
