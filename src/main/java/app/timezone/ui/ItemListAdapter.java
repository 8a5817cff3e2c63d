/*
 * Lists CountryItem rows showing each country's name and code. Tapping a row sends the code, an
 * empty second string and the position to the host's ItemSelectListener, which the context must
 * implement. replaceItems installs a copy of a new list. setSelectable stores a flag and redraws
 * every row.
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

import listeners.ItemSelectListener;
import models.CountryItem;
import app.resources.LayoutRes;
import app.resources.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter {

    List items;
    Context context;
    ItemSelectListener listener;
    Activity activity;
    boolean selectable;

    public ItemListAdapter(List items, Context context, Activity activity, boolean selectable)
    {
        this.items = items;
        this.context = context;
        // The cast throws ClassCastException if the context does not implement ItemSelectListener.
        listener = (ItemSelectListener) context;
        this.activity = activity;
    }

    public void setSelectable(boolean selectable)
    {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    public void replaceItems(List items)
    {
        // The list is copied, so later edits to the caller's list are not seen until replaceItems
        // is called again.
        this.items = new ArrayList();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        LayoutRes.item_country_code, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder)holder).titleView.setText(((CountryItem)items.get(position)).getName());
        ((ItemHolder)holder).subtitleView.setText(((CountryItem)items.get(position)).getCode());
        ((ItemHolder)holder).rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty string fills the second argument. AdListAdapter passes a longitude in
                // that slot and FavoriteAdapter passes a time zone.
                listener.onItemSelected(((CountryItem)items.get(position)).getCode(),
                        "",position);
            }
        });
    }


    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // One view type per position, so a holder is never reused at another position.
        return i;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    private static class ItemHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView subtitleView;
        RelativeLayout rowLayout;

        public ItemHolder(View itemView){
            super(itemView);
            titleView = itemView.findViewById(ResourceIds.name_text);
            subtitleView = itemView.findViewById(ResourceIds.code_text);
            rowLayout = itemView.findViewById(ResourceIds.item_layout);
        }
    }
}
