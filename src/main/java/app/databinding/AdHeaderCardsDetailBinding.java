/*
 * Binds the header-card layout by mapping its views into a 33-slot array in one pass from the
 * root, then casting each slot into the matching AdHeaderCardsBinding field. There are no
 * variables and no observed fields, so binding reduces to a dirty flag. The flag starts set;
 * invalidateAll sets it again and requests a rebind; executeBindings clears it without touching
 * any view. The constructor ends by invalidating, so the first rebind is queued as soon as the
 * binding is built.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.ads.nativetemplates.TemplateView;

import app.R;

public class AdHeaderCardsDetailBinding extends AdHeaderCardsBinding {

    /**
     * Ids map to slots 1 to 32, with slot 0 left for the root. The ninth item pairs
     * headerCardsItem9 with the card10 and cardText10 ids at slots 27, 28 and 29, so cardNine and
     * textNine come from those two ids.
     */
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1L sets every bit, so a new binding reports pending work until executeBindings runs. All
     * access is under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.headerImage, 2);
        sViewsWithIds.put(R.id.headerCardsItem1, 3);
        sViewsWithIds.put(R.id.card1, 4);
        sViewsWithIds.put(R.id.cardText1, 5);
        sViewsWithIds.put(R.id.headerCardsItem2, 6);
        sViewsWithIds.put(R.id.card2, 7);
        sViewsWithIds.put(R.id.cardText2, 8);
        sViewsWithIds.put(R.id.headerCardsItem3, 9);
        sViewsWithIds.put(R.id.card3, 10);
        sViewsWithIds.put(R.id.cardText3, 11);
        sViewsWithIds.put(R.id.headerCardsItem4, 12);
        sViewsWithIds.put(R.id.card4, 13);
        sViewsWithIds.put(R.id.cardText4, 14);
        sViewsWithIds.put(R.id.headerCardsItem5, 15);
        sViewsWithIds.put(R.id.card5, 16);
        sViewsWithIds.put(R.id.cardText5, 17);
        sViewsWithIds.put(R.id.headerCardsItem6, 18);
        sViewsWithIds.put(R.id.card6, 19);
        sViewsWithIds.put(R.id.cardText6, 20);
        sViewsWithIds.put(R.id.headerCardsItem7, 21);
        sViewsWithIds.put(R.id.card7, 22);
        sViewsWithIds.put(R.id.cardText7, 23);
        sViewsWithIds.put(R.id.headerCardsItem8, 24);
        sViewsWithIds.put(R.id.card8, 25);
        sViewsWithIds.put(R.id.cardText8, 26);
        sViewsWithIds.put(R.id.headerCardsItem9, 27);
        sViewsWithIds.put(R.id.card10, 28);
        sViewsWithIds.put(R.id.cardText10, 29);
        sViewsWithIds.put(R.id.adFrame, 30);
        sViewsWithIds.put(R.id.titleText, 31);
        sViewsWithIds.put(R.id.templateAd, 32);
    }

    public AdHeaderCardsDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is one more than the highest slot (32, for templateAd), so the array has room for the
        // root and every mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole execution.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, whether -1L or 2L.
            if (mDirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2L before requestRebind, so hasPendingBindings returns
            // true until the binding pass reaches executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private AdHeaderCardsDetailBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The indexes follow the base constructor's parameter order. For example, the fourteenth
        // argument is bindings[2], the header image, because imageView comes after the first four
        // layouts in AdHeaderCardsBinding. The leading 0 says no local fields are observed.
        super(bindingComponent, root, 0
                , (CardView) bindings[16]
                , (CardView) bindings[13]
                , (CardView) bindings[28]
                , (CardView) bindings[4]
                , (CardView) bindings[22]
                , (CardView) bindings[19]
                , (CardView) bindings[10]
                , (CardView) bindings[7]
                , (CardView) bindings[25]
                , (ConstraintLayout) bindings[15]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[24]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[27]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[21]
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[9]
                , (TemplateView) bindings[32]
                , (FrameLayout) bindings[30]
                , (TextView) bindings[26]
                , (TextView) bindings[17]
                , (TextView) bindings[14]
                , (TextView) bindings[29]
                , (TextView) bindings[5]
                , (TextView) bindings[23]
                , (TextView) bindings[20]
                , (TextView) bindings[11]
                , (TextView) bindings[31]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[8]
        );

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root is kept only as mboundView0 and its tag is cleared; setRootTag next records
        // this binding on root.
        this.mboundView0.setTag(null);

        setRootTag(root);

        // Kept last so every field is assigned before the rebind is requested.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no observed fields to change.
        return false;
    }
}
