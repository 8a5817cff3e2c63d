/*
 * Holds typed references to a scrolling screen of numbered entries: six images, five layouts and
 * five texts, plus a title, a header layout, an ad frame, a native ad template and a ScrollView.
 * The abstract class only stores views. A concrete subclass finds them and calls the protected
 * constructor, after which each public final field stays fixed.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

public abstract class AdScrollBinding extends ViewDataBinding {

    /**
     * imageSix has no matching layoutSixth or textSix field; the images outnumber the layouts and
     * texts by one.
     */
    @NonNull
    public final ImageView imageFive;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageSix;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ConstraintLayout layoutFifth;
    @NonNull
    public final ConstraintLayout layoutFirst;
    @NonNull
    public final ConstraintLayout layoutFourth;
    @NonNull
    public final ConstraintLayout layoutSecond;
    @NonNull
    public final ConstraintLayout layoutThird;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TemplateView templateAd;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ScrollView scrollView;

    /**
     * The parameters run in an order of their own: layoutFifth sits between imageThree and
     * imageTwo, and textTitle comes last, after headerLayout. A caller must follow this order
     * exactly. Several ImageView, ConstraintLayout and TextView parameters sit in a row, so a
     * misplaced argument compiles and stores the wrong view.
     */
    protected AdScrollBinding(Object component, View root, int localFieldCount
            , ImageView imageFive
            , ImageView imageFour
            , ImageView imageOne
            , ImageView imageSix
            , ImageView imageThree
            , ConstraintLayout layoutFifth
            , ImageView imageTwo
            , ConstraintLayout layoutFirst
            , ConstraintLayout layoutFourth
            , ConstraintLayout layoutSecond
            , ConstraintLayout layoutThird
            , TemplateView templateAd
            , FrameLayout frameContainer
            , ScrollView scrollView
            , TextView textFive
            , TextView textFour
            , TextView textOne
            , TextView textThree
            , TextView textTwo
            , RelativeLayout headerLayout
            , TextView textTitle
    ) {
        // localFieldCount goes unchanged to ViewDataBinding, which takes it as the number of
        // observed fields.
        super(component, root, localFieldCount);
        this.imageFive = imageFive;
        this.imageFour = imageFour;
        this.imageOne = imageOne;
        this.imageSix = imageSix;
        this.imageThree = imageThree;
        this.imageTwo = imageTwo;
        this.layoutFifth = layoutFifth;
        this.layoutFirst = layoutFirst;
        this.layoutFourth = layoutFourth;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.templateAd = templateAd;
        this.frameContainer = frameContainer;
        this.scrollView = scrollView;
        this.textFive = textFive;
        this.textFour = textFour;
        this.textOne = textOne;
        this.textThree = textThree;
        this.textTwo = textTwo;
        this.headerLayout = headerLayout;
        this.textTitle = textTitle;
    }

}
