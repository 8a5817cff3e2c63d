/*
 * Shows ListItem rows in a RecyclerView, using one row layout that holds a title and a frame for a
 * native ad. Binding sets the title and a click handler that sends the row's latitude and
 * longitude, as strings, plus its position to the host context, which must implement
 * ItemSelectListener. The row at position 1 also asks NativeAdLoader to fill its ad frame.
 * replaceItems installs a copy of a new list and redraws every row.
 */
package app.timezone.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;

import ads.NativeAdLoader;
import listeners.ItemSelectListener;
import app.model.ListItem;
import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.resources.StringRes;

import java.util.ArrayList;
import java.util.List;

public class AdListAdapter extends RecyclerView.Adapter {

    List items;
    Context context;
    ItemSelectListener listener;
    Activity activity;

    public AdListAdapter(List items, Context context, boolean compact, Activity activity)
    {
        this.items = items;
        this.context = context;
        // The cast throws ClassCastException if the given context does not implement
        // ItemSelectListener.
        listener = (ItemSelectListener) context;
        this.activity = activity;
    }

    public void replaceItems(List items)
    {
        // The list is copied, so later changes to the caller's list do not reach the adapter until
        // replaceItems is called again.
        this.items = new ArrayList();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return new AdHolder  (
                LayoutInflater.from(parent.getContext()).inflate(
                        LayoutRes.item_list, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AdHolder)holder).titleView.setText(((ListItem)items.get(position)).getTitle());

        ((AdHolder)holder).rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // String concatenation turns each coordinate into text, so a latitude of 48.85
                // becomes "48.85". The position is the one captured when the row was bound.
                listener.onItemSelected(""+((ListItem)items.get(position)).getLatitude(),
                        ""+((ListItem)items.get(position)).getLongitude(),position);
                notifyDataSetChanged();
            }
        });

       // the native ad is shown in the second row
       if (position==1)
        {
            NativeAdLoader.INSTANCE.load(context, ((AdHolder)holder).adContainer,((AdHolder)holder).adView,
                    context.getString(StringRes.native_ad_unit_id),AppPreferences.getFamousSatelliteViewsNativeAd(context));

        }
    }


    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position gets its own view type, so RecyclerView reuses a holder only at the
        // position it was made for, and the ad frame of row 1 is not reused by other rows.
        return i;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    private static class AdHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView subtitleView;
        RelativeLayout rowLayout;
        com.google.android.ads.nativetemplates.TemplateView adView;

        FrameLayout adContainer;

        public AdHolder(View itemView){
            super(itemView);
            titleView = itemView.findViewById(ResourceIds.title);
            subtitleView = itemView.findViewById(ResourceIds.subtitle);
            rowLayout = itemView.findViewById(ResourceIds.item_layout);
            adView = itemView.findViewById(ResourceIds.native_template);
            adContainer = itemView.findViewById(ResourceIds.ad_frame);
        }
    }
}
