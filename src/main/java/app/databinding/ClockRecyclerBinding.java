/*
 * Holds typed references to a clock screen: a container layout, a ClockView, three images, a
 * RecyclerView, a header layout and three texts. A subclass passes the views in, and the
 * constructor stores each one in a public final field for direct reads.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.ClockView;

public abstract class ClockRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout clockLayout;
    @NonNull
    public final ClockView clockView;
    @NonNull
    public final ImageView emptyStateView;
    @NonNull
    public final ImageView addMoreButton;
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView timeZoneList;

    @NonNull
    public final TextView addTimeZoneButton;

    @NonNull
    public final TextView countryNameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * Parameter names differ from field names, so the mapping is positional. imageOne, imageTwo
     * and imageThree become emptyStateView, addMoreButton and backButton; textOne, textTwo and
     * textThree become addTimeZoneButton, countryNameText and timeText; containerLayout becomes
     * clockLayout. Swapping two arguments of the same type compiles and binds the wrong view.
     */
    protected ClockRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout containerLayout
            , ClockView clockView
            , ImageView imageOne
            , ImageView imageTwo
            , ImageView imageThree
            , RecyclerView recyclerView
            , RelativeLayout headerLayout
            , TextView textOne
            , TextView textTwo
            , TextView textThree
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clockLayout = containerLayout;
        this.clockView = clockView;
        this.emptyStateView = imageOne;
        this.addMoreButton = imageTwo;
        this.backButton = imageThree;
        this.timeZoneList = recyclerView;
        this.headerLayout = headerLayout;
        this.addTimeZoneButton = textOne;
        this.countryNameText = textTwo;
        this.timeText = textThree;
    }

}
