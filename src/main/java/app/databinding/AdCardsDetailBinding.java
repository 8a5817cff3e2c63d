/*
 * Binds the nine-card layout by building the base class from one walk of the view tree. A static
 * table maps each view id to a slot, mapBindings fills a 34-slot array from the root, and the
 * private constructor casts each slot into its field. The layout has no variables and no observed
 * fields, so binding work comes down to a dirty flag. The flag starts set, invalidateAll sets it
 * again, and executeBindings clears it. Construction ends with invalidateAll, so a rebind is
 * requested as soon as the binding exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.ads.nativetemplates.TemplateView;

import app.R;

public class AdCardsDetailBinding extends AdCardsBinding {

    /**
     * Maps view ids to slot numbers 1 through 33. Slot 0 is not in the table; it holds the root,
     * which the constructor reads as mboundView0. Each slot must match the index the private
     * constructor casts: for example, R.id.card5 goes to slot 17, which becomes cardFive.
     */
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1L, with all bits set, so hasPendingBindings reports true before the first
     * executeBindings. Every read and write below is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.headerImage, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.cardsItem1, 4);
        sViewsWithIds.put(R.id.card1, 5);
        sViewsWithIds.put(R.id.cardText1, 6);
        sViewsWithIds.put(R.id.cardsItem2, 7);
        sViewsWithIds.put(R.id.card2, 8);
        sViewsWithIds.put(R.id.cardText2, 9);
        sViewsWithIds.put(R.id.cardsItem3, 10);
        sViewsWithIds.put(R.id.card3, 11);
        sViewsWithIds.put(R.id.cardText3, 12);
        sViewsWithIds.put(R.id.cardsItem4, 13);
        sViewsWithIds.put(R.id.card4, 14);
        sViewsWithIds.put(R.id.cardText4, 15);
        sViewsWithIds.put(R.id.cardsItem5, 16);
        sViewsWithIds.put(R.id.card5, 17);
        sViewsWithIds.put(R.id.cardText5, 18);
        sViewsWithIds.put(R.id.cardsItem6, 19);
        sViewsWithIds.put(R.id.card6, 20);
        sViewsWithIds.put(R.id.cardText6, 21);
        sViewsWithIds.put(R.id.cardsItem7, 22);
        sViewsWithIds.put(R.id.card7, 23);
        sViewsWithIds.put(R.id.cardText7, 24);
        sViewsWithIds.put(R.id.cardsItem8, 25);
        sViewsWithIds.put(R.id.card8, 26);
        sViewsWithIds.put(R.id.cardText8, 27);
        sViewsWithIds.put(R.id.cardsItem9, 28);
        sViewsWithIds.put(R.id.card9, 29);
        sViewsWithIds.put(R.id.cardText9, 30);
        sViewsWithIds.put(R.id.adFrame, 31);
        sViewsWithIds.put(R.id.titleText, 32);
        sViewsWithIds.put(R.id.templateAd, 33);
    }

    public AdCardsDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the slot count: the root at 0 plus the 33 ids in the table. It must stay one more
        // than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is bound to any value, so executing bindings only marks the state clean.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1L and the 2L set by
            // invalidateAll.
            if (mDirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L replaces any earlier value instead of being OR-ed into it. requestRebind then
            // asks the library to run a binding pass, which ends in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private AdCardsDetailBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 0 local fields are observed. The casts follow the base constructor's parameter order,
        // not slot order: bindings[17] (card5) comes first because cardFive is the first
        // parameter. A wrong index throws ClassCastException only when the types differ; between
        // two TextViews it silently binds the wrong view.
        super(bindingComponent, root, 0
                , (CardView) bindings[17]
                , (CardView) bindings[14]
                , (CardView) bindings[29]
                , (CardView) bindings[5]
                , (CardView) bindings[23]
                , (CardView) bindings[20]
                , (CardView) bindings[11]
                , (CardView) bindings[8]
                , (CardView) bindings[26]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[25]
                , (ConstraintLayout) bindings[28]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[22]
                , (ConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[10]
                , (TemplateView) bindings[33]
                , (FrameLayout) bindings[31]
                , (ScrollView) bindings[3]
                , (TextView) bindings[27]
                , (TextView) bindings[18]
                , (TextView) bindings[15]
                , (TextView) bindings[30]
                , (TextView) bindings[6]
                , (TextView) bindings[24]
                , (TextView) bindings[21]
                , (TextView) bindings[12]
                , (TextView) bindings[32]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[9]
        );

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears any tag left on the root view. setRootTag then records this binding on root so
        // the binding can be looked up from the view.
        this.mboundView0.setTag(null);

        setRootTag(root);

        // Runs last, after every field is assigned, so the dirty flag is set only on a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count is 0), so no change ever marks this binding
        // dirty.
        return false;
    }
}
