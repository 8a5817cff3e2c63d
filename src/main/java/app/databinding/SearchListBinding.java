/*
 * Abstract data-binding base holding final references to a search input, clear button, toolbar,
 * result list and bottom bar, all passed in once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {
    public final EditText searchInput;
    public final ImageView clearButton;
    public final LinearLayout toolbarLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout bottomBar;

    /**
     * Arguments match by position; the resultsList parameter is stored in recyclerView.
     */
    protected SearchListBinding(Object bindingComponent, View root, int localFieldCount, EditText searchInput, ImageView clearButton, LinearLayout toolbarLayout, RecyclerView resultsList, LinearLayout bottomBar) {
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.toolbarLayout = toolbarLayout;
        this.recyclerView = resultsList;
        this.bottomBar = bottomBar;
    }
}
