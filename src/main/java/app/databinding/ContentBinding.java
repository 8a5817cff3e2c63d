/*
 * Holds typed references to the views of one data-binding layout, so callers reach them as public
 * final fields instead of looking them up. A subclass passes the views to the protected
 * constructor in a fixed positional order, and the constructor stores each one in a field.
 * HeaderBindingImpl does this from the array that mapBindings fills. Several parameters land in
 * fields with different names, so a field's name says little about which view it holds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

public abstract class ContentBinding extends ViewDataBinding {
    public final LinearLayout actionsRow;
    public final Button actionButton;
    public final EditText searchInput;
    public final ImageView backIcon;
    public final LinearLayout headerLayout;
    public final ImageView rightIcon;
    public final LinearLayout bannerImageArea;
    public final TemplateView adView;
    public final FrameLayout adContainer;
    public final LinearLayout contentColumn;
    public final LinearLayout footerLayout;
    public final LinearLayout metaRow;
    public final RelativeLayout nativeTemplateView;
    public final TextView bannerPrice;
    public final TextView bannerRating;
    public final TextView titleText;
    public final TextView secondaryText;
    public final TextView sponsoredText;
    public final TextView labelText;
    public final TextView descriptionText;

    /**
     * Arguments are matched by position only, so a subclass must pass each view in this order with
     * a cast that fits the declared type. bannerCta becomes actionButton, bannerDesc becomes
     * searchInput, bannerIcon becomes backIcon and bannerLayout becomes adView.
     */
    protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout actionsRow,
            Button bannerCta, EditText bannerDesc, ImageView bannerIcon,
            ImageView bannerImage, LinearLayout bannerIconArea, LinearLayout bannerImageArea,
            TemplateView bannerLayout,
            FrameLayout bannerPlaceholder, LinearLayout contentColumn, LinearLayout footerArea,
            LinearLayout metaRow,
            RelativeLayout nativeTemplateView, TextView bannerPrice, TextView bannerRating,
            TextView primaryText, TextView secondaryText, TextView sponsoredLabel,
            TextView labelText, TextView detailText) {
        // Hands the component, root and local field count to ViewDataBinding before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionsRow = actionsRow;
        this.actionButton = bannerCta;
        this.searchInput = bannerDesc;
        this.backIcon = bannerIcon;
        // rightIcon and headerLayout take bannerImage and bannerIconArea. The assignments run in a
        // different order from the declarations, but each final field is written exactly once.
        this.rightIcon = bannerImage;
        this.headerLayout = bannerIconArea;
        this.bannerImageArea = bannerImageArea;
        this.adView = bannerLayout;
        this.adContainer = bannerPlaceholder;
        this.contentColumn = contentColumn;
        this.footerLayout = footerArea;
        this.metaRow = metaRow;
        this.nativeTemplateView = nativeTemplateView;
        this.bannerPrice = bannerPrice;
        this.bannerRating = bannerRating;
        this.titleText = primaryText;
        this.secondaryText = secondaryText;
        this.sponsoredText = sponsoredLabel;
        this.labelText = labelText;
        this.descriptionText = detailText;
    }
}
