/*
 * Builds a location stamp preview over a card and lets the user restyle it. The stamp shows the
 * date, address, coordinates, an optional name and, in some templates, a map image. onCreateView
 * inflates the binding and calls initTemplate, which picks one of four sections from a stored
 * index and points the shared view fields at it; every other method writes through those fields,
 * so initTemplate must run first. onResume refreshes the preview from PreferenceStore and may
 * request the last location, whose result flows through reverseGeocode into updateAddressText. The
 * layout sheet and the two colour pickers put picks into static CameraUtils fields and apply them
 * to the preview at once.
 */
package app.stamp;

import app.resources.ResourceIds;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import app.databinding.StampBinding;

import app.dorbetix.storage.PreferenceStore;
import app.dorbetix.storage.CameraUtils;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import app.resources.ColorRes;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.PickerStyleRes;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StampEditorFragment extends Fragment {
    StampBinding binding;
    Activity activity;
    TextView dateView;
    TextView addressView;
    TextView stampNameView;
    TextView latLongView;
    /**
     * Set only from a device fix in onLocationResult; when stored manual coordinates are used
     * instead, these keep their previous values.
     */
    public double latitude;
    public double longitude;
    /**
     * Assigned only for templates 1 and 2, and stays null otherwise, which is why
     * updateMapVisibility returns early for the other templates.
     */
    ShapeableImageView mapView;
    ConstraintLayout container;
    PreferenceStore settings;
    /**
     * Date pattern chosen by updateDateVisibility and read by updateDateText, so the first must
     * run before the second, as onResume does.
     */
    String dateType;
    String addressType;
    /**
     * Index of the visible section, 0 to 3; it decides which section's views the shared view
     * fields point to.
     */
    int templateIndex = 0;
    private FusedLocationProviderClient locationClient;


    /**
     * Either fine or coarse permission is enough; without both, no request is made and the address
     * and coordinates keep their current text. The result arrives asynchronously in
     * onLocationResult.
     */
    private void fetchLastLocation() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient.getLastLocation().addOnCompleteListener(this::onLocationResult);
        }
    }

    /**
     * The last known location can be null when the device has no recent fix, so nothing changes in
     * that case.
     */
    private void onLocationResult(@NonNull Task task) {
        if (task.isSuccessful() && task.getResult() != null) {
            Location location = (Location) task.getResult();
            if (location != null) {
                // With SHOW_LOCATION set, the stored manual coordinates replace the device ones,
                // but only once a device fix exists. MANUAL_LAT and MANUAL_LONG must hold numeric
                // text, because parseDouble throws NumberFormatException otherwise and nothing
                // here catches it.
                if (settings.getBoolean("SHOW_LOCATION")) {
                    reverseGeocode(Double.parseDouble(settings.getString("MANUAL_LAT")),
                            Double.parseDouble(settings.getString("MANUAL_LONG")));
                } else {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    reverseGeocode(latitude, longitude);
                }
            }
        }
    }

    /**
     * The coordinates label and the address are updated only when the geocoder returns at least
     * one result. With no geocoder present, or an empty result, the previous text stays. The
     * lookup can wait on the network, so it runs off the main thread and the views are set back on
     * it while the fragment is still added.
     */
    public void reverseGeocode(double latitude, double longitude) {
        // The Geocoder is built on the calling thread from the activity; only the blocking lookup
        // moves to the worker thread.
        Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
        new Thread(() -> {
            try {
                if (Geocoder.isPresent()) {
                    // A maximum of one result is requested, and updateAddressText reads only index
                    // 0.
                    List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        // Views may only be touched on the main thread, so the update is posted
                        // there.
                        activity.runOnUiThread(() -> {
                            // The fragment may have been removed while the lookup ran, and
                            // updateAddressText calls getString, which needs an attached fragment.
                            if (!isAdded()) return;
                            // The second argument tells formatCoordinate whether the value is a
                            // latitude (true) or a longitude (false); the label joins the two with
                            // " , ".
                            String latitudeString = CameraUtils.formatCoordinate(latitude, true);
                            String longitudeString = CameraUtils.formatCoordinate(longitude, false);
                            latLongView.setText(latitudeString + " , " + longitudeString);
                            updateAddressText(addresses);
                        });
                    }
                }
            } catch (Exception e) {
                // Any failure, such as an I/O error from the lookup or coordinates out of range,
                // is only printed, and the views keep their old text.
                e.printStackTrace();
            }
        }).start();
    }

    public void initTemplate() {
        // A stored value of -1 is treated as template 0. Values outside 0 to 3 match no branch, so
        // no section is made visible and the view fields are left unassigned.
        templateIndex = settings.getInt(CameraUtils.selectedTemplateKey);
        if (templateIndex == -1) {
            templateIndex = 0;
        }
        Log.e("TAG", "initTemplate: " + templateIndex );
        // Only the chosen section is made visible here; the other sections keep whatever
        // visibility they were given.
        if (templateIndex == 0) {
            binding.headerSection.getRoot().setVisibility(View.VISIBLE);
            addressView = binding.headerSection.locationText;
            latLongView = binding.headerSection.coordinateText;
            dateView = binding.headerSection.dateText;
            stampNameView = binding.headerSection.stampNameText;
            container = binding.headerSection.container;
        } else if (templateIndex == 1) {
            binding.bodySection.getRoot().setVisibility(View.VISIBLE);
            addressView = binding.bodySection.locationText;
            latLongView = binding.bodySection.coordinateText;
            dateView = binding.bodySection.dateText;
            stampNameView = binding.bodySection.stampNameText;
            mapView = binding.bodySection.mapImage;
            container = binding.bodySection.container;
        } else if (templateIndex == 2) {
            binding.footerSection.getRoot().setVisibility(View.VISIBLE);
            addressView = binding.footerSection.locationText;
            latLongView = binding.footerSection.coordinateText;
            dateView = binding.footerSection.dateText;
            stampNameView = binding.footerSection.stampNameText;
            mapView = binding.footerSection.mapImage;
            container = binding.footerSection.container;
        } else if (templateIndex == 3) {
            binding.adSection.getRoot().setVisibility(View.VISIBLE);
            addressView = binding.adSection.locationText;
            latLongView = binding.adSection.coordinateText;
            dateView = binding.adSection.dateText;
            stampNameView = binding.adSection.stampNameText;
            container = binding.adSection.container;
        }
        // Runs after the branch because it sets gravity on the text views that were just assigned.
        applyLayoutGravity();
        // The three toolbar buttons open the layout sheet and the background and font colour
        // pickers.
        binding.layoutButton.setOnClickListener(this::showLayoutPicker);
        binding.backgroundButton.setOnClickListener(this::showBackgroundColorPicker);
        binding.fontColorButton.setOnClickListener(this::showFontColorPicker);
    }

    /**
     * No stored value means "no colour chosen" and falls back to the resource defaults.
     */
    public void applyColors() {
        if (!settings.contains(CameraUtils.selectedTextColorKey)) {
            // When no colour is stored, all four text views get the same default resource colour.
            dateView.setTextColor(getResources().getColor(ColorRes.stampTextDefault));
            addressView.setTextColor(getResources().getColor(ColorRes.stampTextDefault));
            stampNameView.setTextColor(getResources().getColor(ColorRes.stampTextDefault));
            latLongView.setTextColor(getResources().getColor(ColorRes.stampTextDefault));
        } else {
            dateView.setTextColor(settings.getInt(CameraUtils.selectedTextColorKey));
            addressView.setTextColor(settings.getInt(CameraUtils.selectedTextColorKey));
            stampNameView.setTextColor(settings.getInt(CameraUtils.selectedTextColorKey));
            latLongView.setTextColor(settings.getInt(CameraUtils.selectedTextColorKey));
        }
        if (!settings.contains(CameraUtils.selectedBgColorKey)) {
            // The background colour is applied as a tint on the container's existing background,
            // not by replacing the background.
            container.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(ColorRes.stampBackgroundDefault)));
        } else {
            container.setBackgroundTintList(ColorStateList.valueOf(settings.getInt(CameraUtils.selectedBgColorKey)));
        }
    }

    public void updateDateVisibility() {
        // An empty stored pattern falls back to "MMM dd, yyyy HH:mm:ss".
        if (settings.getString("SELECTED_DATE_TYPE").isEmpty()) {
            dateType = "MMM dd, yyyy HH:mm:ss";
        } else {
            dateType = settings.getString("SELECTED_DATE_TYPE");
        }
        // The stored value is compared with the localized "none" string, so it only hides the date
        // if it matches that text in the current locale.
        if (dateType.equals(getString(StringRes.none))) {
            dateView.setVisibility(View.GONE);
        } else {
            dateView.setVisibility(View.VISIBLE);
        }
    }

    public void applyLayoutGravity() {
        // The cast requires the stamp card's parent to be a FrameLayout.
        FrameLayout.LayoutParams cardLayoutParams = (FrameLayout.LayoutParams) binding.stampCard.getLayoutParams();
        int screenWidth = CameraUtils.getScreenWidth(activity);
        // The card is 80% of the screen width, truncated to whole pixels; for example, 1080 px
        // gives 864.
        int desiredWidth = (int) (screenWidth * 0.8);
        cardLayoutParams.width = desiredWidth;
        // The params object is stored in the card, so the gravity set below lands in the same
        // object the card already holds.
        binding.stampCard.setLayoutParams(cardLayoutParams);
        // An empty position means bottom start, the same as the bottom-left key. A value matching
        // no key leaves the gravity as inflated.
        if (settings.getString("LAYOUT_POSITION").isEmpty()) {
            cardLayoutParams.gravity = Gravity.START | Gravity.BOTTOM;
        } else if (settings.getString("LAYOUT_POSITION").equals(CameraUtils.layoutBottomLeftKey)) {
            cardLayoutParams.gravity = Gravity.START | Gravity.BOTTOM;
        } else if (settings.getString("LAYOUT_POSITION").equals(CameraUtils.layoutTopLeftKey)) {
            cardLayoutParams.gravity = Gravity.START | Gravity.TOP;
        } else if (settings.getString("LAYOUT_POSITION").equals(CameraUtils.layoutCenterKey)) {
            cardLayoutParams.gravity = Gravity.CENTER;
        } else if (settings.getString("LAYOUT_POSITION").equals(CameraUtils.layoutBottomRightKey)) {
            cardLayoutParams.gravity = Gravity.END | Gravity.BOTTOM;
        } else if (settings.getString("LAYOUT_POSITION").equals(CameraUtils.layoutTopRightKey)) {
            cardLayoutParams.gravity = Gravity.END | Gravity.TOP;
        }
        // One alignment is applied to all four text views. Empty means start, and an unmatched
        // value leaves them unchanged.
        if (settings.getString("TEXT_POSITION").isEmpty()) {
            latLongView.setGravity(Gravity.START);
            addressView.setGravity(Gravity.START);
            stampNameView.setGravity(Gravity.START);
            dateView.setGravity(Gravity.START);
        } else if (settings.getString("TEXT_POSITION").equals(CameraUtils.textRightKey)) {
            latLongView.setGravity(Gravity.END);
            addressView.setGravity(Gravity.END);
            stampNameView.setGravity(Gravity.END);
            dateView.setGravity(Gravity.END);
        } else if (settings.getString("TEXT_POSITION").equals(CameraUtils.textLeftKeyAlt)) {
            latLongView.setGravity(Gravity.START);
            addressView.setGravity(Gravity.START);
            stampNameView.setGravity(Gravity.START);
            dateView.setGravity(Gravity.START);
        } else if (settings.getString("TEXT_POSITION").equals(CameraUtils.textCenterKey)) {
            latLongView.setGravity(Gravity.CENTER);
            addressView.setGravity(Gravity.CENTER);
            stampNameView.setGravity(Gravity.CENTER);
            dateView.setGravity(Gravity.CENTER);
        }



    }

    // Applies the positions picked in the layout sheet
    public void applyStampGravity() {
        // Reads the picks held in the static CameraUtils fields by the sheet's click handlers, not
        // the stored preferences that applyLayoutGravity reads.
        FrameLayout.LayoutParams stampCardParams = (FrameLayout.LayoutParams) binding.stampCard.getLayoutParams();

        int screenWidth = CameraUtils.getScreenWidth(activity);
        int desiredStampWidth = (int) (screenWidth * 0.8);
        stampCardParams.width = desiredStampWidth;
        binding.stampCard.setLayoutParams(stampCardParams);

        // CameraUtils.layoutBottomLeftKeyAlt holds the key of the position last tapped in the
        // sheet; each branch maps one key to a card gravity.
        if (CameraUtils.layoutBottomLeftKeyAlt.equals(CameraUtils.layoutBottomLeftKey)) {
            stampCardParams.gravity = Gravity.START | Gravity.BOTTOM;
        } else if (CameraUtils.layoutBottomLeftKeyAlt.equals(CameraUtils.layoutTopLeftKey)) {
            stampCardParams.gravity = Gravity.START | Gravity.TOP;
        } else if (CameraUtils.layoutBottomLeftKeyAlt.equals(CameraUtils.layoutCenterKey)) {
            stampCardParams.gravity = Gravity.CENTER;
        } else if (CameraUtils.layoutBottomLeftKeyAlt.equals(CameraUtils.layoutBottomRightKey)) {
            stampCardParams.gravity = Gravity.END | Gravity.BOTTOM;
        } else if (CameraUtils.layoutBottomLeftKeyAlt.equals(CameraUtils.layoutTopRightKey)) {
            stampCardParams.gravity = Gravity.END | Gravity.TOP;
        }

        // This runs after the card has been laid out, so the params are set again and a layout
        // pass is requested for the new gravity to show.
        binding.stampCard.setLayoutParams(stampCardParams);
        binding.stampCard.requestLayout();

        // Start alignment is the default when CameraUtils.textLeftKey matches none of the three
        // keys.
        int textGravity = Gravity.START;
        // CameraUtils.textLeftKey holds the key of the text alignment last tapped in the sheet.
        if (CameraUtils.textLeftKey.equals(CameraUtils.textRightKey)) {
            textGravity = Gravity.END;
        } else if(CameraUtils.textLeftKey.equals(CameraUtils.textLeftKeyAlt)){
            textGravity = Gravity.START;
        } else if(CameraUtils.textLeftKey.equals(CameraUtils.textCenterKey)){
            textGravity = Gravity.CENTER;
        }
        latLongView.setGravity(textGravity);
        addressView.setGravity(textGravity);
        stampNameView.setGravity(textGravity);
        dateView.setGravity(textGravity);

        latLongView.requestLayout();
        addressView.requestLayout();
        stampNameView.requestLayout();
        dateView.requestLayout();
    }




    public void updateAddressText(List addresses) {
        // Callers must pass a non-empty list; reverseGeocode only calls this after checking that.
        Address address = (Address) addresses.get(0);
        // An empty stored type means the full address.
        if (settings.getString("SELECTEDADDRESSTYPE").isEmpty()) {
            addressType = getString(StringRes.full_address);
        } else {
            addressType = settings.getString("SELECTEDADDRESSTYPE");
        }
        // As with the date, the stored type is compared with localized resource strings.
        if (addressType.equals(getString(StringRes.none))) {
            addressView.setVisibility(View.GONE);
        } else if (addressType.equals(getString(StringRes.area))) {
            addressView.setVisibility(View.VISIBLE);
            addressView.setText(address.getSubLocality());
        } else if (addressType.equals(getString(StringRes.sector))) {
            addressView.setVisibility(View.VISIBLE);
            addressView.setText(address.getSubLocality());
        } else if (addressType.equals(getString(StringRes.district))) {
            addressView.setVisibility(View.VISIBLE);
            addressView.setText(address.getSubLocality());
        } else if (addressType.equals(getString(StringRes.neighborhood))) {
            addressView.setVisibility(View.VISIBLE);
            addressView.setText(address.getSubLocality());
        } else if (addressType.equals(getString(StringRes.city))) {
            addressView.setVisibility(View.VISIBLE);
            addressView.setText(address.getLocality());
        }else if (addressType.equals(getString(StringRes.country))) {
            addressView.setVisibility(View.VISIBLE);
            addressView.setText(address.getCountryName());
        } else if (addressType.equals(getString(StringRes.full_address))) {
            addressView.setVisibility(View.VISIBLE);
            // Shows the first formatted address line. A stored type matching no branch leaves the
            // view's visibility and text as they were.
            addressView.setText(((Address) addresses.get(0)).getAddressLine(0));
        }
    }

    public void updateLatLongVisibility() {
        // Visibility follows the static CameraUtils.pendingFlag rather than a stored preference.
        if (CameraUtils.pendingFlag) {
            latLongView.setVisibility(View.VISIBLE);
        } else {
            latLongView.setVisibility(View.GONE);
        }
    }

    public void updateMapVisibility() {
        // Only templates 1 and 2 assign mapView, so the other templates return here before it
        // could be touched.
        if (templateIndex != 1 && templateIndex != 2) {
            return;
        }
        if (CameraUtils.savedFlag) {
            mapView.setVisibility(View.VISIBLE);
        } else {
            mapView.setVisibility(View.GONE);
        }
    }

    public void updateStampName() {
        // GONE takes the empty name out of the layout, so it leaves no blank row in the card.
        if (settings.getString("STAMP_NAME").isEmpty()) {
            stampNameView.setText("");
            stampNameView.setVisibility(View.GONE);
        } else {
            stampNameView.setText(settings.getString("STAMP_NAME"));
            stampNameView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is captured once and reused as the context for every later call in this
        // fragment.
        activity = getActivity();
        settings = new PreferenceStore((FragmentActivity) activity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated without the container, so its root is not attached here; the
        // fragment attaches the returned view itself.
        binding = StampBinding.inflate(getLayoutInflater());
        // The location client is created here because fetchLastLocation is called from onResume,
        // which runs after onCreateView.
        locationClient = LocationServices.getFusedLocationProviderClient(activity);
        initTemplate();
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // updateDateVisibility sets dateType, so it must run before updateDateText. The date shown
        // is the time of resume and does not update while the screen stays open.
        updateDateVisibility();
        updateDateText(dateType);
        updateLatLongVisibility();
        updateMapVisibility();
        updateStampName();
        applyColors();
        // A location request is made only when location services are on; otherwise the address and
        // coordinates keep their earlier text.
        if (CameraUtils.isLocationEnabled(activity)) {
            fetchLastLocation();
        }
    }

    private void showLayoutPicker(View view) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        View bottomSheetView = LayoutInflater.from(activity).inflate(LayoutRes.layoutPositionSheet, null, false);

        AppCompatImageView topLeft = bottomSheetView.findViewById(ResourceIds.layoutTopLeft);
        AppCompatImageView topRight = bottomSheetView.findViewById(ResourceIds.layoutTopRight);
        AppCompatImageView center = bottomSheetView.findViewById(ResourceIds.layoutCenter);
        AppCompatImageView bottomLeft = bottomSheetView.findViewById(ResourceIds.layoutBottomLeft);
        AppCompatImageView bottomRight = bottomSheetView.findViewById(ResourceIds.layoutBottomRight);

        AppCompatImageView textLeft = bottomSheetView.findViewById(ResourceIds.textLeft);
        AppCompatImageView textCenter = bottomSheetView.findViewById(ResourceIds.textCenter);
        AppCompatImageView textRight = bottomSheetView.findViewById(ResourceIds.textRight);

        // Done applies the sheet's picks through applyStampGravity and closes the sheet. If the
        // sheet is closed any other way, the picks stay in CameraUtils but are not applied until a
        // later Done.
        bottomSheetView.findViewById(ResourceIds.doneButton).setOnClickListener(v -> onSheetDoneClick(bottomSheetDialog, v));

        ImageView[] textIcon = {textLeft, textCenter, textRight};
        ImageView[] layoutIcons = {topLeft, topRight, center, bottomLeft, bottomRight};

        // The first highlight comes from the stored preferences, not from any earlier taps held in
        // CameraUtils, so reopening the sheet shows the stored position again.
        if (settings.getString("LAYOUT_POSITION").isEmpty()) {
            highlightSelected(bottomLeft, layoutIcons, activity);
        } else if (settings.getString("LAYOUT_POSITION").equals(CameraUtils.layoutBottomLeftKey)) {
            highlightSelected(bottomLeft, layoutIcons, activity);
        } else if (settings.getString("LAYOUT_POSITION").equals(CameraUtils.layoutTopLeftKey)) {
            highlightSelected(topLeft, layoutIcons, activity);
        } else if (settings.getString("LAYOUT_POSITION").equals(CameraUtils.layoutCenterKey)) {
            highlightSelected(center, layoutIcons, activity);
        } else if (settings.getString("LAYOUT_POSITION").equals(CameraUtils.layoutBottomRightKey)) {
            highlightSelected(bottomRight, layoutIcons, activity);
        } else if (settings.getString("LAYOUT_POSITION").equals(CameraUtils.layoutTopRightKey)) {
            highlightSelected(topRight, layoutIcons, activity);
        }

        if (settings.getString("TEXT_POSITION").isEmpty()) {
            highlightSelected(textLeft, textIcon, activity);
        } else if (settings.getString("TEXT_POSITION").equals(CameraUtils.textRightKey)) {
            highlightSelected(textRight, textIcon, activity);
        }
        else if (settings.getString("TEXT_POSITION").equals(CameraUtils.textLeftKeyAlt)) {
            highlightSelected(textLeft, textIcon, activity);
        } else if (settings.getString("TEXT_POSITION").equals(CameraUtils.textCenterKey)) {
            highlightSelected(textCenter, textIcon, activity);
        }

        // Each tap records its key in CameraUtils and moves the highlight; the preview changes
        // only when Done is pressed.
        textLeft.setOnClickListener(clickedView -> onTextLeftClick(textLeft, textIcon, clickedView));
        textCenter.setOnClickListener(clickedView -> onTextCenterClick(textCenter, textIcon, clickedView));
        textRight.setOnClickListener(clickedView -> onTextRightClick(textRight, textIcon, clickedView));

        topLeft.setOnClickListener(clickedView -> onLayoutTopLeftClick(topLeft, layoutIcons, clickedView));
        topRight.setOnClickListener(clickedView -> onLayoutTopRightClick(topRight, layoutIcons, clickedView));
        center.setOnClickListener(clickedView -> onLayoutCenterClick(center, layoutIcons, clickedView));
        bottomLeft.setOnClickListener(clickedView -> onLayoutBottomLeftClick(bottomLeft, layoutIcons, clickedView));
        bottomRight.setOnClickListener(clickedView -> onLayoutBottomRightClick(bottomRight, layoutIcons, clickedView));

        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }
    private void onSheetDoneClick(BottomSheetDialog bottomSheetDialog, View view) {
            applyStampGravity();
            bottomSheetDialog.dismiss();
    }
    private void onTextLeftClick(AppCompatImageView selectedIcon, ImageView[] icons, View clickedView) {
        CameraUtils.textLeftKey = CameraUtils.textLeftKeyAlt;
        highlightSelected(selectedIcon, icons, activity);
    }
    private void onTextCenterClick(AppCompatImageView selectedIcon, ImageView[] icons, View clickedView) {
        CameraUtils.textLeftKey = CameraUtils.textCenterKey;
        highlightSelected(selectedIcon, icons, activity);
    }
    private void onTextRightClick(AppCompatImageView selectedIcon, ImageView[] icons, View clickedView) {
        CameraUtils.textLeftKey = CameraUtils.textRightKey;
        highlightSelected(selectedIcon, icons, activity);
    }
    private void onLayoutTopLeftClick(AppCompatImageView selectedIcon, ImageView[] icons, View clickedView) {
        CameraUtils.layoutBottomLeftKeyAlt = CameraUtils.layoutTopLeftKey;
        highlightSelected(selectedIcon, icons, activity);
    }
    private void onLayoutTopRightClick(AppCompatImageView selectedIcon, ImageView[] icons, View clickedView) {
        CameraUtils.layoutBottomLeftKeyAlt = CameraUtils.layoutTopRightKey;
        highlightSelected(selectedIcon, icons, activity);
    }

    private void onLayoutCenterClick(AppCompatImageView selectedIcon, ImageView[] icons, View clickedView) {
        CameraUtils.layoutBottomLeftKeyAlt = CameraUtils.layoutCenterKey;
        highlightSelected(selectedIcon, icons, activity);
    }
    private void onLayoutBottomLeftClick(AppCompatImageView selectedIcon, ImageView[] icons, View clickedView) {
        CameraUtils.layoutBottomLeftKeyAlt = CameraUtils.layoutBottomLeftKey;
        highlightSelected(selectedIcon, icons, activity);
    }
    private void onLayoutBottomRightClick(AppCompatImageView selectedIcon, ImageView[] icons, View clickedView) {
        CameraUtils.layoutBottomLeftKeyAlt = CameraUtils.layoutBottomRightKey;
        highlightSelected(selectedIcon, icons, activity);
    }


    /**
     * Icons are compared by identity, so exactly one icon gets the selected colour when selected
     * is in the array. SRC_IN recolours each icon while keeping its shape.
     */
    private void highlightSelected(ImageView selected, ImageView[] all, Activity context) {
        for (ImageView img : all) {
            if (img == selected) {
                img.setColorFilter(ContextCompat.getColor(context, ColorRes.iconSelected), PorterDuff.Mode.SRC_IN);
            } else {
                img.setColorFilter(ContextCompat.getColor(context, ColorRes.iconUnselected), PorterDuff.Mode.SRC_IN);
            }
        }
    }


    private void showBackgroundColorPicker(View view) {
        // The alpha and brightness bars let the picked colour be translucent or darker.
        new ColorPickerDialog.Builder(activity, PickerStyleRes.colorPickerTheme)
                .setTitle("Background")
                .setPositiveButton(getString(StringRes.pickerConfirm), (ColorEnvelopeListener) (ColorEnvelope envelope, boolean fromUser) -> onBackgroundColorPicked(envelope, fromUser))
                .setNegativeButton(getString(StringRes.pickerCancel), (dialogInterface, i) -> onBackgroundDialogDismiss(dialogInterface, i))
                .attachAlphaSlideBar(true)
                .attachBrightnessSlideBar(true)
                .setBottomSpace(8)
                .show();
    }

    private void onBackgroundColorPicked(ColorEnvelope envelope, boolean fromUser) {
        // The pick goes into CameraUtils.unsetIntValue and is shown at once as the container tint.
        // It is not written to PreferenceStore here, so the next applyColors on resume tints from
        // the stored value.
        CameraUtils.unsetIntValue = envelope.getColor();
        container.setBackgroundTintList(ColorStateList.valueOf(envelope.getColor()));
    }

    /**
     * Cancel only closes the dialog, and the preview keeps its current background.
     */
    private static void onBackgroundDialogDismiss(DialogInterface dialogInterface, int pos) {
        dialogInterface.dismiss();
    }

    private void showFontColorPicker(View view) {
        new ColorPickerDialog.Builder(activity, PickerStyleRes.colorPickerTheme)
                .setTitle("Font Color")
                .setPositiveButton(getString(StringRes.pickerConfirm), (ColorEnvelopeListener) (ColorEnvelope envelope, boolean fromUser) -> onFontColorPicked(envelope, fromUser))
                .setNegativeButton(getString(StringRes.pickerCancel), (dialogInterface, i) -> onFontDialogDismiss(dialogInterface, i))
                .attachAlphaSlideBar(true)
                .attachBrightnessSlideBar(true)
                .setBottomSpace(8)
                .show();
    }

    private void onFontColorPicked(ColorEnvelope envelope, boolean fromUser) {
        // The pick goes into CameraUtils.unsetIntValueAlt and is applied at once to all four text
        // views. As with the background, the next applyColors resets them from the stored
        // preference.
        CameraUtils.unsetIntValueAlt = envelope.getColor();
        dateView.setTextColor(envelope.getColor());
        addressView.setTextColor(envelope.getColor());
        stampNameView.setTextColor(envelope.getColor());
        latLongView.setTextColor(envelope.getColor());
    }

    private static void onFontDialogDismiss(DialogInterface dialogInterface, int pos) {
        dialogInterface.dismiss();
    }

    private void updateDateText(String dateType) {
        // For "none" the view shows that text, though updateDateVisibility has already hidden the
        // view in that case.
        if (dateType.equals(getString(StringRes.none))) {
            dateView.setText(getString(StringRes.none));
        } else {
            // dateType is used as a SimpleDateFormat pattern in the default locale. It must be a
            // valid pattern, or the constructor throws IllegalArgumentException.
            SimpleDateFormat sdf = new SimpleDateFormat(dateType, Locale.getDefault());
            String currentTime = sdf.format(new Date());
            dateView.setText(currentTime);
        }
    }
}
