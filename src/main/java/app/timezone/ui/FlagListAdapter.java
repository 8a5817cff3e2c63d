/*
 * Shows country rows, each with a display name from items and a flag asset named by the entry at
 * the same index in names. The static sortTogether sorts the pair by items while keeping them
 * aligned; it runs at construction and again on every bind. A row tap gives both strings to the
 * host's CountryClickListener. updateLists installs copies of new lists, and the most recently
 * created holder is also kept in the holder field.
 */
package app.timezone.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;

import listeners.CountryClickListener;
import app.resources.LayoutRes;
import app.resources.ResourceIds;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FlagListAdapter extends RecyclerView.Adapter {


    private ArrayList items;
    private Context context;
    private List names;
    Activity activity;
    private CountryClickListener listener;
    boolean flagsLoaded = false;
    /**
     * onCreateViewHolder returns this field. If inflation throws, the exception is printed and the
     * field keeps its earlier value, which is null before the first successful call.
     */
    private FlagHolder holder;

    long nativeAdFlag;

    boolean active,compact;

    /**
     * The context must implement CountryClickListener. items and names are sorted together in
     * place by items, so the caller's lists are reordered too.
     */
    public FlagListAdapter(Context context, ArrayList items, List names, Activity activity, boolean tablet)
    {
        this.context = context;
        this.items = items;
        this.names = names;
        listener = (CountryClickListener) context;
        this.activity = activity;
        nativeAdFlag = new AppPreferences(context).getNativeAdFlag();

        sortTogether(items, names);
        // assigns the field to itself
        this.active = active;
        this.compact = tablet;
    }

    /**
     * Sorts items in place and moves each names entry with its item, so row pairs stay matched.
     * BindingFlagAdapter sorts its lists the same way.
     */
    static void sortTogether(List items, List names) {
        // For example, items ["Peru","Chad","Oman"] with names ["pe","td","om"] sort the index
        // order to [1,2,0]. items then becomes ["Chad","Oman","Peru"] and names becomes
        // ["td","om","pe"].
        final List keys = new ArrayList(items);
        // The copies are taken first because the loop below overwrites both lists in place while
        // it still needs the original order.
        final List codes = new ArrayList(names);
        // Sorting indices instead of values lets the same permutation be applied to both lists.
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < keys.size(); i++) order.add(i);
        Collections.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                // The raw compareTo needs elements that are mutually Comparable, such as all
                // Strings; a null item throws NullPointerException. Collections.sort is stable, so
                // equal items keep their order and their names.
                return ((Comparable) keys.get(a)).compareTo(keys.get(b));
            }
        });
        for (int i = 0; i < order.size(); i++) {
            items.set(i, keys.get(order.get(i)));
            // names must be at least as long as items or this throws IndexOutOfBoundsException.
            // Any names beyond items' length stay where they are.
            names.set(i, codes.get(order.get(i)));
        }
    }

    /**
     * A missing or undecodable asset returns null, which leaves the flag view empty.
     */
    private Drawable loadFlag(Context context, String fileName) {
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            return Drawable.createFromStream(inputStream, null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Both lists are copied and left unsorted until the next bind sorts them together.
     */
    public void updateLists(List items, List names) {
        this.items = new ArrayList();
        this.names = new ArrayList();
        this.names.addAll(names);
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            holder = new FlagHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            LayoutRes.item_flag, parent, false));
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both lists are re-sorted together by items on every bind, so positions always refer to
        // sorted order. Items must be mutually Comparable, or sort throws.
        sortTogether(items, names);
        ((FlagHolder)holder).nameView.setText((CharSequence)items.get(position));
        ((FlagHolder)holder).rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Both casts need String elements; a failure is printed, and the tap then does
                    // nothing.
                    listener.onCountryClick((String) items.get(position),
                            (String) names.get(position));
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        try {

            Drawable flagDrawable = loadFlag(context, "country_flags/"
                    + (String) names.get(position) + ".png");
            ((FlagHolder)holder).flagView.setImageDrawable(flagDrawable);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // One view type per position, so holders are reused only at their own position.
        return i;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    private class FlagHolder extends RecyclerView.ViewHolder {
        ImageView flagView;
        TextView nameView;
        LinearLayout rowLayout;

        public FlagHolder(View itemView){
            super(itemView);
            flagView = itemView.findViewById(ResourceIds.flag_image);
            nameView = itemView.findViewById(ResourceIds.title);
            rowLayout = itemView.findViewById(ResourceIds.item_layout);

        }
    }
}
