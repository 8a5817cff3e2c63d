/*
 * Each pattern string in items becomes a stamp_option_item row that shows the current time in that
 * pattern; the none label is shown as it is. The row whose pattern equals the stored choice gets
 * the selected background, and a fixed default pattern is used when that choice is empty. A tap
 * stores the row's pattern and finishes the activity.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Lists the date formats of DateTimeActivity, each shown as the current time in that format (the
 * "none" label as is). A tap stores the pattern as SELECTED_DATE_TYPE, read by the stamp screens,
 * and closes the list.
 */
public class DateTimeAdapter extends RecyclerView.Adapter {
    Activity activity;
    ArrayList items;
    PreferenceStore prefs;

    public DateTimeAdapter(Activity activity, ArrayList items) {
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
        String pattern = (String) items.get(position);
        TextView text = ((OptionHolder) holder).optionText;
        // The none label is not a pattern, and text with letters that are not pattern letters,
        // such as n, would make SimpleDateFormat throw IllegalArgumentException.
        if (pattern.equals(activity.getString(StringRes.none))) {
            text.setText(pattern);
        } else {
            // The time is formatted when the row is bound and does not tick. For example, HH:mm
            // shows the hour and minute of that bind.
            text.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date()));
        }
        // Nothing stored means the stamp screens' default pattern.
        String selected = prefs.getString("SELECTED_DATE_TYPE");
        if (selected.isEmpty()) {
            // This default must match a list item character for character for any row to be
            // highlighted when nothing is stored.
            selected = "MMM dd, yyyy HH:mm:ss";
        }
        // The raw pattern is compared, not the formatted text, so the highlight stays right as the
        // clock moves.
        holder.itemView.setBackgroundResource(pattern.equals(selected) ? DrawableRes.bg_selected : DrawableRes.bg_unselected);
        text.setTextColor(activity.getResources().getColor(android.R.color.black));
        holder.itemView.setOnClickListener(v -> select(pattern));
    }

    private void select(String pattern) {
        prefs.putString("SELECTED_DATE_TYPE", pattern);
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
