/*
 * Lists saved time zones as cards, each showing a country name and the current local time in that
 * zone, with one card drawn as selected. The host context must implement both
 * OnTimeZoneSelectedListener and FlagClickListener. Tapping a card's icon reports the entry's id
 * for deletion. Tapping the card itself reports its time text and country name, moves the
 * selection to that position and redraws every row. selectedPosition starts at 0, so the first
 * entry is highlighted until another card is tapped.
 */
package app.timezone.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.entity.AddedTimeModel;

import listeners.FlagClickListener;
import listeners.OnTimeZoneSelectedListener;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.ResourceIds;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AddedTimeAdapter extends RecyclerView.Adapter {

    List items;
    Context context;
    OnTimeZoneSelectedListener listener;
    FlagClickListener secondListener;
    int [] itemIds;
    int selectedPosition = 0;
    public AddedTimeAdapter(List items, Context context)
    {
        this.items = items;
        this.context = context;
        listener = (OnTimeZoneSelectedListener) context;
        secondListener = (FlagClickListener) context;
        itemIds = new int[items.size()];
    }


    /**
     * Formats the current moment in the given zone with a fixed US-locale pattern: day/month/year,
     * a comma and a space, then a 12-hour hh:mm with AM or PM. TimeZone.getTimeZone falls back to
     * GMT for an id it does not recognise, so an unknown id gives GMT time rather than an error.
     */
    public String formatTime(String timezone) {
        Date date = Calendar.getInstance().getTime();
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy, hh:mm a", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone(timezone));
        return dateFormat.format(date);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // keeps only the time part after the comma
        String timeTag =formatTime(((AddedTimeModel)items.get(position)).getTimeZoneId()).split(",")[1];
        ((TimeHolder) holder).title.setText(((AddedTimeModel)items.get(position)).getCountryName());

        ((TimeHolder) holder).subtitle.setText(timeTag);

        ((TimeHolder) holder).icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id is passed on; this adapter does not change items or redraw here.
                listener.onTimeZoneDeleted(((AddedTimeModel)items.get(position)).getId());
            }
        });

        // Both branches set the background, both text colours and the icon, so a row that loses
        // the selection is fully restyled when it is rebound.
        if (selectedPosition == position)
        {
            ((TimeHolder) holder).card.setBackgroundResource(DrawableRes.bg_selected);
            ((TimeHolder) holder).title.setTextColor(context.getResources().getColor(android.R.color.white));
            ((TimeHolder) holder).subtitle.setTextColor(context.getResources().getColor(android.R.color.white));
            ((TimeHolder) holder).icon.setImageResource(DrawableRes.icon_selected);
        }else{
            ((TimeHolder) holder).card.setBackgroundResource(DrawableRes.bg_unselected);
            ((TimeHolder) holder).title.setTextColor(context.getResources().getColor(android.R.color.black));
            ((TimeHolder) holder).subtitle.setTextColor(context.getResources().getColor(android.R.color.black));
            ((TimeHolder) holder).icon.setImageResource(DrawableRes.icon_unselected);
        }

        ((TimeHolder) holder).card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // timeTag was computed at bind time, so the reported time is the one from when the
                // row was last bound, not from the moment of the tap.
                secondListener.onTimeZoneSelected(timeTag,
                        ((AddedTimeModel)items.get(position)).getCountryName());
                // The new position is stored before notifyDataSetChanged, so the rebind restyles
                // both the old and the new selected card.
                selectedPosition = position;

                notifyDataSetChanged();
            }
        });


    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new AddedTimeAdapter.TimeHolder(
                LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_added_time,
                        parent, false));
    }


    private static class TimeHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView subtitle;
        ImageView icon;

        CardView card;


        public TimeHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(ResourceIds.card_view);
            title = itemView.findViewById(ResourceIds.title);
            subtitle = itemView.findViewById(ResourceIds.time_text);
            // The same icon is the delete target and also shows the selected or unselected image.
            icon = itemView.findViewById(ResourceIds.icon);


        }
    }

}
