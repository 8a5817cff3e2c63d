package app.tabs;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;

import app.dorbetix.storage.CameraUtils;
import app.dorbetix.storage.PreferenceStore;
import app.resources.ColorRes;

import java.util.ArrayList;

/**
 * Lists the four stamp templates (in template order) on the stamp tab and frames the chosen one.
 * A tap stores its position as SELECTED_TEMPLATE and recreates the style screen, so that both
 * tabs show the stamp in the new template.
 */
public class StampTabAdapter extends RecyclerView.Adapter {
    ArrayList<Drawable> templates;
    Activity activity;
    PreferenceStore prefs;

    public StampTabAdapter(ArrayList<Drawable> templates, Activity activity) {
        this.templates = templates;
        this.activity = activity;
        prefs = new PreferenceStore(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TemplateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stamp_template_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TemplateHolder) holder).templateImage.setImageDrawable(templates.get(position));
        // -1 means no template has been chosen yet, which the stamp screens show as the first one.
        int selected = Math.max(prefs.getInt(CameraUtils.selectedTemplateKey), 0);
        holder.itemView.setBackgroundColor(position == selected ? ContextCompat.getColor(activity, ColorRes.iconSelected) : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> select(position));
    }

    private void select(int position) {
        prefs.putInt(CameraUtils.selectedTemplateKey, position);
        activity.recreate();
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    static class TemplateHolder extends RecyclerView.ViewHolder {
        ImageView templateImage;

        TemplateHolder(View itemView) {
            super(itemView);
            templateImage = itemView.findViewById(R.id.templateImage);
        }
    }
}
