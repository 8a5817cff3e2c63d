/*
 * Holds typed references to the stadiums screen's views for a ViewDataBinding subclass. The
 * constructor receives every view ready-made, stores each in a public final field, and passes the
 * binding component, root and local field count straight to ViewDataBinding. Nothing here looks
 * views up or checks them, so whatever the subclass passes, null included, is what callers read.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Base for the stadiums layout: ten place cards, the back button and the native ad slot. The
 * subclass supplies every view from its slot array.
 */
public abstract class StadiumsBinding extends ViewDataBinding {

    /**
     * The ten place-card containers, first to tenth, are each set once in the constructor from the
     * argument of the same name.
     */
    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final ConstraintLayout fourthLayout;

    @NonNull
    public final ConstraintLayout fifthLayout;

    @NonNull
    public final ConstraintLayout sixthLayout;

    @NonNull
    public final ConstraintLayout seventhLayout;

    @NonNull
    public final ConstraintLayout eighthLayout;

    @NonNull
    public final ConstraintLayout ninthLayout;

    @NonNull
    public final ConstraintLayout tenthLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TemplateView nativeAdView;

    /**
     * Argument order must match the order the subclass passes its views in; all ten cards share
     * one type, so two swapped ConstraintLayouts would land in the wrong fields without any error.
     */
    protected StadiumsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout firstLayout, ConstraintLayout secondLayout,
            ConstraintLayout thirdLayout, ConstraintLayout fourthLayout,
            ConstraintLayout fifthLayout, ConstraintLayout sixthLayout,
            ConstraintLayout seventhLayout, ConstraintLayout eighthLayout,
            ConstraintLayout ninthLayout, ConstraintLayout tenthLayout, ImageView backButton,
            FrameLayout adContainer, TemplateView nativeAdView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.seventhLayout = seventhLayout;
        this.eighthLayout = eighthLayout;
        this.ninthLayout = ninthLayout;
        this.tenthLayout = tenthLayout;
        this.backButton = backButton;
        this.adContainer = adContainer;
        this.nativeAdView = nativeAdView;
    }
}
