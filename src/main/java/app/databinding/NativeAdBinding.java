/*
 * Abstract data binding for a native ad layout. It stores ten child views as final fields and
 * offers static inflate helpers that build the binding from the layout resource without a parent
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

import app.resources.LayoutRes;

public abstract class NativeAdBinding extends ViewDataBinding {
    public final TemplateView adView;
    public final Button callToAction;
    public final TextView body;
    public final TextView caption;
    public final LinearLayout container;
    public final ConstraintLayout content;
    public final ImageView image;
    public final TextView headline;
    public final FrameLayout adContainer;
    public final Button secondaryButton;

    /**
     * Subclasses pass views in this parameter order, which does not follow the field declaration
     * order. For instance, the first TextView becomes headline and the last becomes caption, and
     * the first Button becomes callToAction.
     */
    protected NativeAdBinding(Object obj, View view, int i, LinearLayout linearLayout, ImageView imageView, ConstraintLayout constraintLayout, FrameLayout frameLayout, TemplateView templateView, TextView textView, TextView textView2, Button button, Button button2, TextView textView3) {
        super(obj, view, i);
        this.container = linearLayout;
        this.image = imageView;
        this.content = constraintLayout;
        this.adContainer = frameLayout;
        this.adView = templateView;
        this.headline = textView;
        this.body = textView2;
        this.callToAction = button;
        this.secondaryButton = button2;
        this.caption = textView3;
    }

    public static NativeAdBinding inflate(LayoutInflater layoutInflater) {
        // Uses whatever default component DataBindingUtil currently holds.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static NativeAdBinding inflateWithComponent(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the root. The
        // cast throws ClassCastException if the binding produced for this layout is not a
        // NativeAdBinding.
        return (NativeAdBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutRes.native_ad, null, false, obj);
    }
}
