/*
 * Binds a tabbed layout. inflate builds the tree from the layout resource with a RelativeLayout
 * root, and bind looks up eleven required children by ID, including a TabLayout and a ViewPager,
 * before passing them to the private constructor. Lookups run in a fixed order, and the first that
 * returns null ends the chain, so the method throws with that ID's resource name. Each child is
 * stored in one final field, and getRoot returns the bound root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class TabsLayoutBinding {
    /**
     * The view passed to bind, cast to RelativeLayout. Unlike the other fields, it is exposed only
     * through getRoot.
     */
    private final RelativeLayout rootView;
    public final AppCompatTextView subtitle;
    public final RelativeLayout headerLayout;
    public final ViewPager pager;
    public final TextView title;
    /**
     * Filled from the header_icon lookup.
     */
    public final AppCompatImageView icon;
    public final CardView card;
    public final TextView label;
    public final TabLayout tabs;
    public final FrameLayout container;
    /**
     * Holds the view under content_frame, while container holds the view under the container ID.
     */
    public final FrameLayout frame;
    public final RelativeLayout footerLayout;

    /**
     * Each parameter is stored in the field of the same name, and bind supplies the views in this
     * order.
     */
    private TabsLayoutBinding(RelativeLayout rootView, FrameLayout container, TextView title, CardView card, RelativeLayout headerLayout, RelativeLayout footerLayout, AppCompatImageView icon, TextView label, FrameLayout frame, TabLayout tabs, AppCompatTextView subtitle, ViewPager pager) {
        this.rootView = rootView;
        this.container = container;
        this.title = title;
        this.card = card;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.icon = icon;
        this.label = label;
        this.frame = frame;
        this.tabs = tabs;
        this.subtitle = subtitle;
        this.pager = pager;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static TabsLayoutBinding inflate(LayoutInflater layoutInflater) {
        // The root is returned without a parent, so the caller must add it to a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation uses viewGroup only for layout params, and the add happens separately when z is
     * true. A null viewGroup with z true therefore throws NullPointerException at addView.
     */
    public static TabsLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutRes.tabs_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i is set before each lookup, so it names the view being searched when a chain stops.
     * Example: with tabs found but subtitle missing, the message names subtitle.
     */
    public static TabsLayoutBinding bind(View view) {
        int i = ResourceIds.container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = ResourceIds.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = ResourceIds.card;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
                if (cardView != null) {
                    i = ResourceIds.header_layout;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                    if (relativeLayout != null) {
                        i = ResourceIds.footer_layout;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                        if (relativeLayout2 != null) {
                            // Any view under header_icon that is not an AppCompatImageView, or
                            // under subtitle that is not an AppCompatTextView, throws
                            // ClassCastException at its cast.
                            i = ResourceIds.header_icon;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                            if (appCompatImageView != null) {
                                i = ResourceIds.label;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = ResourceIds.content_frame;
                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                    if (frameLayout2 != null) {
                                        i = ResourceIds.tabs;
                                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
                                        if (tabLayout != null) {
                                            i = ResourceIds.subtitle;
                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                            if (appCompatTextView != null) {
                                                i = ResourceIds.pager;
                                                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i);
                                                if (viewPager != null) {
                                                    // Reached only when all eleven lookups succeeded.
                                                    // The root cast throws ClassCastException if the
                                                    // inflated root is not a RelativeLayout.
                                                    return new TabsLayoutBinding((RelativeLayout) view, frameLayout, textView, cardView, relativeLayout, relativeLayout2, appCompatImageView, textView2, frameLayout2, tabLayout, appCompatTextView, viewPager);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
