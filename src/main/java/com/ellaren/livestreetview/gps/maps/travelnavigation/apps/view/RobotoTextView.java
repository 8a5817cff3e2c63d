/*
 * Text view whose constructors each replace the typeface with the Roboto-Regular.ttf font obtained
 * from FontLoader, after the superclass has applied any attributes.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.FontLoader;

public class RobotoTextView extends AppCompatTextView {

    public RobotoTextView(Context context) {
        super(context);
        // Set after super, so it overrides any typeface the XML attributes or style applied.
        setTypeface(FontLoader.getTypeface(context, "Roboto-Regular.ttf"));
    }

    public RobotoTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setTypeface(FontLoader.getTypeface(context, "Roboto-Regular.ttf"));
    }

    public RobotoTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setTypeface(FontLoader.getTypeface(context, "Roboto-Regular.ttf"));
    }
}
