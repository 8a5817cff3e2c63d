/*
 * Holds public references to the views of a nine-card layout so callers can reach them without
 * lookups. Each itemN card pairs with a titleN text, alongside header, section, ad and scroll
 * views. A subclass supplies every view through the constructor, and because the fields are final
 * they stay fixed once built.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

public abstract class BaseCardBinding extends ViewDataBinding {
    /**
     * The nine cards in order; each itemN pairs by number with the titleN field below.
     */
    public final CardView itemOne;
    public final CardView itemTwo;
    public final CardView itemThree;
    public final CardView itemFour;
    public final CardView itemFive;
    public final CardView itemSix;
    public final CardView itemSeven;
    public final CardView itemEight;
    public final CardView itemNine;
    /**
     * Section layouts; their names differ from the constructor parameters that fill them, as the
     * assignments in the constructor show.
     */
    public final ConstraintLayout headerLayout;
    public final ImageView logoImage;
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout actionLayout;
    public final ConstraintLayout detailLayout;
    public final ConstraintLayout badgeLayout;
    public final ConstraintLayout priceLayout;
    public final ConstraintLayout ratingLayout;
    /**
     * Native ad template view; adContainer holds the frame passed in as gridFrame.
     */
    public final TemplateView nativeAdView;
    public final FrameLayout adContainer;
    public final ScrollView gridScroll;
    public final TextView titleOne;
    public final TextView titleTwo;
    public final TextView titleThree;
    public final TextView titleFour;
    public final TextView titleFive;
    public final TextView titleSix;
    public final TextView titleSeven;
    public final TextView titleEight;
    public final TextView titleNine;
    public final RelativeLayout topBar;
    public final TextView gridLabel;

    /**
     * Arguments are matched by position, not by name, so a subclass must pass views in exactly
     * this order; bindingComponent, root and localFieldCount go to ViewDataBinding.
     */
    protected BaseCardBinding(Object bindingComponent, View root, int localFieldCount, CardView itemOne, CardView itemTwo, CardView itemThree, CardView itemFour, CardView itemFive, CardView itemSix, CardView itemSeven, CardView itemEight, CardView itemNine, ConstraintLayout gridSectionOne, ImageView headerImage, ConstraintLayout gridSectionNine, ConstraintLayout gridSectionEight, ConstraintLayout gridSectionFive, ConstraintLayout gridSectionFour, ConstraintLayout gridSectionSeven, ConstraintLayout gridSectionThree, ConstraintLayout gridSectionSix, ConstraintLayout gridSectionTwo, TemplateView gridNativeAd, FrameLayout gridFrame, ScrollView gridScroll, TextView titleOne, TextView titleTwo, TextView titleThree, TextView titleFour, TextView titleFive, TextView titleSix, TextView titleSeven, TextView titleEight, TextView titleNine, RelativeLayout topBar, TextView gridLabel) {
        super(bindingComponent, root, localFieldCount);
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.itemSeven = itemSeven;
        this.itemEight = itemEight;
        this.itemNine = itemNine;
        // Section parameters map out of numeric order: gridSectionOne to headerLayout, Nine to
        // bodyLayout, Eight to footerLayout, Five to contentLayout, Four to actionLayout, Seven to
        // detailLayout, Three to badgeLayout, Six to priceLayout and Two to ratingLayout.
        this.headerLayout = gridSectionOne;
        // The headerImage argument becomes logoImage.
        this.logoImage = headerImage;
        this.bodyLayout = gridSectionNine;
        this.footerLayout = gridSectionEight;
        this.contentLayout = gridSectionFive;
        this.actionLayout = gridSectionFour;
        this.detailLayout = gridSectionSeven;
        this.badgeLayout = gridSectionThree;
        this.priceLayout = gridSectionSix;
        this.ratingLayout = gridSectionTwo;
        // gridNativeAd and gridFrame are stored as nativeAdView and adContainer.
        this.nativeAdView = gridNativeAd;
        this.adContainer = gridFrame;
        this.gridScroll = gridScroll;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.titleFour = titleFour;
        this.titleFive = titleFive;
        this.titleSix = titleSix;
        this.titleSeven = titleSeven;
        this.titleEight = titleEight;
        this.titleNine = titleNine;
        this.topBar = topBar;
        this.gridLabel = gridLabel;
    }
}
