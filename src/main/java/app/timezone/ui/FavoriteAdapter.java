/*
 * Lists FavoriteItem rows by name and highlights each one whose name is found in the
 * added-time-zone database. Each bind queries the database's DAO for that name. A non-null result
 * gives the highlighted background and white text; otherwise the row gets the plain background and
 * black text. Tapping a row passes its name, time zone and position to the host's
 * ItemSelectListener. replaceItems installs a copy of a new list and redraws.
 */
package app.timezone.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.database.AddedTimeZoneDatabase;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.google.android.ads.nativetemplates.TemplateView;

import listeners.ItemSelectListener;
import models.FavoriteItem;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter {

    List items;
    Context context;
    ItemSelectListener listener;
    long nativeAdFlag;
    /**
     * This field is overwritten on every bind with that row's lookup, so it only reflects the row
     * bound most recently.
     */
    String favorite = "";
    boolean showAll;
    boolean isFavorite = false;
    Activity activity;
    /**
     * The context must implement ItemSelectListener. nativeAdFlag is read from the native ad flag in
     * AppPreferences.
     */
    public FavoriteAdapter(List items, Context context, Activity activity, boolean showAll, boolean premium)
    {
        this.items = items;
        this.context = context;
        // The cast throws ClassCastException unless the context implements ItemSelectListener.
        listener = (ItemSelectListener) context;
        nativeAdFlag = new AppPreferences(context).getNativeAdFlag();
        this.showAll = showAll;
        this.activity = activity;
    }

    public void replaceItems(List items)
    {
        // The list is copied, so the caller's later edits do not reach the adapter.
        this.items = new ArrayList();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavoriteAdapter.FavoriteHolder (
                LayoutInflater.from(parent.getContext()).inflate(
                        LayoutRes.item_list, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // items already stored in the database are highlighted
        favorite =
                AddedTimeZoneDatabase.getInstance(context)
                        .getAddedTimeDao().getCountryName(((FavoriteItem)items.get(position)).getName());


         // Only null counts as "not stored". Any non-null value, even an empty string, selects the
         // highlighted style.
         if (favorite!=null)
         {
             ((FavoriteHolder)
                     holder).rowLayout.setBackgroundResource(DrawableRes.bg_selected);
             ((FavoriteHolder)
                     holder).titleView.setTextColor(context.getResources().getColor(android.R.color.white));
         }
         else{
             ((FavoriteHolder)
                     holder).rowLayout.setBackgroundResource(DrawableRes.bg_unselected);
             ((FavoriteHolder)
                     holder).titleView.setTextColor(context.getResources().getColor(android.R.color.black));
         }
        ((FavoriteHolder)holder).titleView.setText(((FavoriteItem)items.get(position)).getName());

        ((FavoriteHolder)holder).rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No redraw happens here, so a row's highlight changes only when that row is bound
                // again, for example after replaceItems.
                listener.onItemSelected(((FavoriteItem)items.get(position)).getName(),
                        ((FavoriteItem)items.get(position)).getTimeZone(),position);

            }
        });


    }


    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // One view type per position, so a holder is reused only at the position it was created
        // for.
        return i;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    private static class FavoriteHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RelativeLayout rowLayout;
       TemplateView adView;

        public FavoriteHolder(View itemView){
            super(itemView);
            titleView = itemView.findViewById(ResourceIds.title);
            rowLayout = itemView.findViewById(ResourceIds.item_layout);
           adView = itemView.findViewById(ResourceIds.native_template);
        }
    }
}
