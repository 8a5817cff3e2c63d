/*
 * Wraps the LayoutRes.recyclerPanel layout, whose LinearLayout root holds one RecyclerView. It has
 * the same shape as RecyclerListBinding: it inflates a different layout but looks up the same
 * ResourceIds.list child.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ResourceIds;

public final class RecyclerPanelBinding {
    private final LinearLayout root;

    public final RecyclerView list;

    private RecyclerPanelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list) {
        this.root = rootView;
        this.list = list;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root, not parent. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(LayoutRes.recyclerPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout; any other root type
            // raises ClassCastException here.
            return new RecyclerPanelBinding((LinearLayout) rootView, list);
        }
        // Only the list lookup can fail, so this always names ResourceIds.list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
