/*
 * Holds typed references to six child views of a data-bound fragment layout as final fields. The
 * constructor sets each field once, after ViewDataBinding has received the component, the root
 * view and the bind count.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBaseBinding extends ViewDataBinding {
    public final CardView cardView;
    public final EditText searchInput;
    public final ImageView icon;
    public final RelativeLayout layout;
    public final RecyclerView list;
    public final LinearLayout toolbar;

    /**
     * The argument order differs from the field order: the LinearLayout comes before the
     * RecyclerView and the RelativeLayout, and it becomes toolbar. Subclasses must pass the views
     * in exactly this sequence.
     */
    protected FragmentBaseBinding(Object obj, View view, int i, CardView cardView, EditText editText, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView, RelativeLayout relativeLayout) {
        super(obj, view, i);
        this.cardView = cardView;
        this.searchInput = editText;
        this.icon = imageView;
        this.toolbar = linearLayout;
        this.list = recyclerView;
        this.layout = relativeLayout;
    }
}
