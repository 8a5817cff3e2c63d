/*
 * Holds typed references to every view in a screen of nine numbered cards, each a CardView with a
 * TextView inside a ConstraintLayout, plus a header, a title, a scroll container, an ad frame and
 * a native ad template. The class is abstract and has no binding logic of its own. A concrete
 * subclass finds the views under the root, casts them and hands them to the protected constructor,
 * which stores each one in a final field. Callers then read the public fields directly; each field
 * is set once in the constructor and never changes.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Extends ViewDataBinding, so a subclass gets rebind scheduling through requestRebind; the
 * dirty-flag handling lives in the subclass, as in AdCardsDetailBinding.
 */
public abstract class AdCardsBinding extends ViewDataBinding {

    /**
     * The nine card fields are declared out of numeric order (five, four, nine, one, ...). That
     * order has no effect, because the constructor assigns each field from the parameter with the
     * same name.
     */
    @NonNull
    public final CardView cardFive;

    @NonNull
    public final CardView cardFour;

    @NonNull
    public final CardView cardNine;

    @NonNull
    public final CardView cardOne;

    @NonNull
    public final CardView cardSeven;

    @NonNull
    public final CardView cardSix;

    @NonNull
    public final CardView cardThree;

    @NonNull
    public final CardView cardTwo;

    @NonNull
    public final CardView cardEight;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final ConstraintLayout layoutFifth;

    @NonNull
    public final ConstraintLayout layoutFirst;

    @NonNull
    public final ConstraintLayout layoutFourth;

    @NonNull
    public final ConstraintLayout layoutEighth;

    @NonNull
    public final ConstraintLayout layoutNinth;

    @NonNull
    public final ConstraintLayout layoutSecond;

    @NonNull
    public final ConstraintLayout layoutSeventh;

    @NonNull
    public final ConstraintLayout layoutSixth;

    @NonNull
    public final ConstraintLayout layoutThird;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TemplateView templateAd;

    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * The parameter order differs from the field order: the nine cards, then imageView, the nine
     * layouts, templateAd, frameContainer, scrollView, eight card texts and the title,
     * headerLayout, and textTwo last. Subclasses pass views by position. Reordering these
     * parameters without updating every caller would silently swap views of the same type, such as
     * two TextViews, with no compile error. _localFieldCount goes straight to ViewDataBinding;
     * AdCardsDetailBinding passes 0 because it observes no fields.
     */
    protected AdCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             CardView cardFive, CardView cardFour, CardView cardNine, CardView cardOne, CardView cardSeven, CardView cardSix, CardView cardThree, CardView cardTwo, CardView cardEight,
                             ImageView imageView,
                             ConstraintLayout layoutFifth, ConstraintLayout layoutFirst, ConstraintLayout layoutFourth, ConstraintLayout layoutEighth, ConstraintLayout layoutNinth, ConstraintLayout layoutSecond, ConstraintLayout layoutSeventh, ConstraintLayout layoutSixth, ConstraintLayout layoutThird,
                             TemplateView templateAd,
                             FrameLayout frameContainer,
                             ScrollView scrollView,
                             TextView textEight, TextView textFive, TextView textFour, TextView textNine, TextView textOne, TextView textSeven, TextView textSix, TextView textThree, TextView textTitle,
                             RelativeLayout headerLayout,
                             TextView textTwo
    ) {
        // Java requires the superclass constructor to run first. The assignments below are plain
        // stores with no null checks, so the @NonNull contract rests on the caller.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardFive = cardFive;

        this.cardFour = cardFour;

        this.cardNine = cardNine;

        this.cardOne = cardOne;

        this.cardSeven = cardSeven;

        this.cardSix = cardSix;

        this.cardThree = cardThree;
        this.cardTwo = cardTwo;
        this.cardEight = cardEight;
        this.frameContainer = frameContainer;
        this.textEight = textEight;
        this.textFive = textFive;
        this.textFour = textFour;
        this.textNine = textNine;
        this.textOne = textOne;
        this.textSeven = textSeven;
        this.textSix = textSix;
        this.textThree = textThree;
        this.textTitle = textTitle;
        this.textTwo = textTwo;
        // The layouts and texts are assigned in yet another order; only the name match between
        // parameter and field matters.
        this.layoutFifth = layoutFifth;
        this.layoutFirst = layoutFirst;
        this.layoutFourth = layoutFourth;
        this.layoutEighth = layoutEighth;
        this.layoutNinth = layoutNinth;
        this.layoutSecond = layoutSecond;
        this.layoutSeventh = layoutSeventh;
        this.layoutSixth = layoutSixth;
        this.layoutThird = layoutThird;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.templateAd = templateAd;
        this.headerLayout = headerLayout;

    }
}
