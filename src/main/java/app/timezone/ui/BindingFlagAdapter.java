/*
 * Shows country rows, each with a display name and a flag image, using a generated view binding
 * for the row layout. items holds the names that are shown, and the entry at the same index in
 * names gives the flag's asset file name and is also reported on click.
 * FlagListAdapter.sortTogether keeps the two lists aligned by index. A tap hands both strings at
 * that position to the host's CountryClickListener. updateLists installs copies of new lists and
 * redraws.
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

import app.databinding.ItemBinding;
import listeners.CountryClickListener;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class BindingFlagAdapter extends RecyclerView.Adapter {


    private ArrayList items;
    private Context context;
    private List names;
    Activity activity;
    private CountryClickListener listener;

    /**
     * The context must implement CountryClickListener. items and names are sorted together in
     * place by items, which also reorders the caller's lists.
     */
    public BindingFlagAdapter(Context context, ArrayList items, List names, Activity activity)
    {
        this.context = context;
        this.items = items;
        this.names = names;
        listener = (CountryClickListener) context;
        this.activity = activity;

        FlagListAdapter.sortTogether(items, names);

    }

    /**
     * Opens the asset at the given path and decodes it. Any failure, such as a missing file,
     * returns null, so the row shows no flag.
     */
    private Drawable loadFlag(Context context, String fileName) {
        // try-with-resources closes the stream after decoding, also when decoding throws.
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            return Drawable.createFromStream(inputStream, null);
        } catch (Exception e) {
            return null;
        }
    }


    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemBinding binding = ItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false);

        return new BindingHolder(binding);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both lists are re-sorted together by items on every bind, so positions follow sorted
        // order. The items elements must be Comparable.
        FlagListAdapter.sortTogether(items, names);
        ((BindingHolder)holder).nameView.setText((CharSequence)items.get(position));
        ((BindingHolder)holder).rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The casts need both lists to hold Strings; any exception is printed, and the
                    // tap then has no effect.
                    listener.onCountryClick((String) items.get(position),
                            (String) names.get(position));
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        try {

            // A names entry of "fr" gives the asset path "country_flags/fr.png".
            Drawable flagDrawable = loadFlag(context, "country_flags/"
                    + (String) names.get(position) + ".png");
            ((BindingHolder)holder).flagView.setImageDrawable(flagDrawable);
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

    /**
     * Both lists are copied, so the caller can keep changing its own. They are not sorted here;
     * the next bind sorts them together. names must be at least as long as items for that sort.
     */
    public void updateLists(List items, List names) {
        this.items = new ArrayList();
        this.names = new ArrayList();
        this.names.addAll(names);
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private static class BindingHolder extends RecyclerView.ViewHolder {
        private final ItemBinding binding;
        ImageView flagView;
        TextView nameView;
        LinearLayout rowLayout;

        public BindingHolder(ItemBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            flagView = binding.flagImage;
            nameView = binding.nameText;
            rowLayout = binding.itemLayout;
        }
    }
}
