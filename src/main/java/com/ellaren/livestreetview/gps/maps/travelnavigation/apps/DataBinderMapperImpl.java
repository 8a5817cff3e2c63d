/*
 * Maps this app's layout resource IDs to generated data-binding classes for the androidx
 * data-binding library. A static block loads a SparseIntArray from each of 23 layout resource IDs
 * to a private constant from 1 to 23; getDataBinder looks the ID up, checks that the view's tag
 * equals the expected "layout/<name>_0" string and then constructs the matching binding class
 * around the view. IDs not in the table yield null, and collectDependencies points to the base
 * adapters mapper. The multi-view overload, getLayoutId and convertBrIdToString never build or
 * resolve anything.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps;

import app.resources.LayoutRes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AdCardsDetailBinding;
import app.databinding.ActivityFamousSatelliteViewsBinding;
import app.databinding.ActivityFamousStadiumsBinding;
import app.databinding.CustomDialogLayoutBinding;
import app.databinding.RelativeCardBindingImpl;
import app.databinding.ActivityLocationLiveViewVideoBinding;
import app.databinding.FragmentOnboarding2Binding;
import app.databinding.FragmentOnboarding3Binding;
import app.databinding.FragmentOnboarding4Binding;
import app.databinding.ActivityOnboardingKotlinBinding;
import app.databinding.ActivityPremiumBinding2;
import app.databinding.ShowTimeDialogBinding;
import app.databinding.ToolbarAdBinding;
import app.databinding.AdScreenBinding;
import app.databinding.FragmentDetailBinding;
import app.databinding.ClockListBinding;
import app.databinding.ListItemBindingImpl;
import app.databinding.AdLayoutDataBinding;
import app.databinding.HeaderBindingImpl;
import app.databinding.NativeAdItemBinding;
import app.databinding.AdHeaderCardsDetailBinding;
import app.databinding.CardGridBindingImpl;
import app.databinding.YoutubeFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Lookups go through the static table, so it must be filled before any binder request; the static
 * initializer at the end guarantees that at class load.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as not mapped; a layout given 0 would be unreachable.
   */
  private static final int LAYOUT_ACTIVITYCURRENCIESDATA = 1;
  private static final int LAYOUT_ACTIVITYCURRENCYCONVERTING = 2;
  private static final int LAYOUT_ACTIVITYEXIT = 3;
  private static final int LAYOUT_ACTIVITYFAMOUSAIRPORTS = 4;
  private static final int LAYOUT_ACTIVITYFAMOUSDESERTS = 5;
  private static final int LAYOUT_ACTIVITYFAMOUSRIVERS = 6;
  private static final int LAYOUT_ACTIVITYFAMOUSSATELLITEVIEWS = 7;
  private static final int LAYOUT_ACTIVITYFAMOUSSTADIUMS = 8;
  private static final int LAYOUT_ACTIVITYLOCATIONCATEGORYDETAIL = 9;
  private static final int LAYOUT_ACTIVITYLOCATIONLIVEVIEWVIDEO = 10;
  private static final int LAYOUT_ACTIVITYONBOARDINGKOTLIN = 11;
  private static final int LAYOUT_ACTIVITYPREMIUM = 12;
  private static final int LAYOUT_ACTIVITYSHAREAPP = 13;
  private static final int LAYOUT_ACTIVITYSHARELOCATION = 14;
  private static final int LAYOUT_ACTIVITYTIMEZONECOUNTRIES = 15;
  private static final int LAYOUT_ACTIVITYWORLDCLOCKMAIN = 16;
  private static final int LAYOUT_ACTIVITYWORLDTOUR = 17;
  private static final int LAYOUT_CUSTOMDIALOGLAYOUT = 18;
  private static final int LAYOUT_FRAGMENTONBOARDING1 = 19;
  private static final int LAYOUT_FRAGMENTONBOARDING2 = 20;
  private static final int LAYOUT_FRAGMENTONBOARDING3 = 21;
  private static final int LAYOUT_FRAGMENTONBOARDING4 = 22;
  private static final int LAYOUT_SHOWTIMEDIALOG = 23;
  /**
   * Initial capacity 23 matches the number of puts in the static block; more entries would still
   * fit, the array just grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP =
      new SparseIntArray(23);

  /**
   * Builds a fresh list on every call, holding only the base adapters mapper from the androidx
   * library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result =
        new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View view, int layoutId) {
    // Example: an ID absent from the table gives 0, the branch is skipped and the method returns
    // null; LayoutRes.activity_exit gives 3 and selects the LAYOUT_ACTIVITYEXIT case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the ID is known to be mapped, so unmapped layouts never fail on
      // a missing tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout whose root view has no tag is treated as an error rather than answered
        // with null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal the layout's name with a "layout/"
      // prefix and "_0" suffix, otherwise IllegalArgumentException reports the tag received. A tag
      // naming any other variant of the same layout is rejected too.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCURRENCIESDATA: {
          if("layout/activity_currencies_data_0".equals(tag)) {
            // equals is called on the literal, so a non-String tag simply fails the comparison
            // instead of throwing a cast error.
            return new AdLayoutDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_currencies_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCURRENCYCONVERTING: {
          if("layout/activity_currency_converting_0".equals(tag)) {
            return new HeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_currency_converting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXIT: {
          if("layout/activity_exit_0".equals(tag)) {
            return new NativeAdItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMOUSAIRPORTS: {
          if("layout/activity_famous_airports_0".equals(tag)) {
            return new AdCardsDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_famous_airports is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMOUSDESERTS: {
          if("layout/activity_famous_deserts_0".equals(tag)) {
            // The comparison is exact and case-sensitive; a tag of
            // "layout/activity_famous_deserts_1", for example, reaches the throw below.
            return new AdHeaderCardsDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_famous_deserts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMOUSRIVERS: {
          if("layout/activity_famous_rivers_0".equals(tag)) {
            return new CardGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_famous_rivers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMOUSSATELLITEVIEWS: {
          if("layout/activity_famous_satellite_views_0".equals(tag)) {
            return new ActivityFamousSatelliteViewsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_famous_satellite_views is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMOUSSTADIUMS: {
          if("layout/activity_famous_stadiums_0".equals(tag)) {
            return new ActivityFamousStadiumsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_famous_stadiums is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONCATEGORYDETAIL: {
          if("layout/activity_location_category_detail_0".equals(tag)) {
            // The class built for each layout is fixed by its return statement; changing which
            // binding a layout gets means editing only that line, while the table entry and
            // constant stay the same.
            return new YoutubeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_category_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONLIVEVIEWVIDEO: {
          if("layout/activity_location_live_view_video_0".equals(tag)) {
            return new ActivityLocationLiveViewVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_live_view_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGKOTLIN: {
          if("layout/activity_onboarding_kotlin_0".equals(tag)) {
            return new ActivityOnboardingKotlinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_kotlin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUM: {
          if("layout/activity_premium_0".equals(tag)) {
            // Each return hands the component and view straight to the binding's constructor;
            // nothing is cached here, so every call creates a new binding.
            return new ActivityPremiumBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREAPP: {
          if("layout/activity_share_app_0".equals(tag)) {
            return new ToolbarAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARELOCATION: {
          if("layout/activity_share_location_0".equals(tag)) {
            return new AdScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMEZONECOUNTRIES: {
          if("layout/activity_time_zone_countries_0".equals(tag)) {
            return new FragmentDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time_zone_countries is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORLDCLOCKMAIN: {
          if("layout/activity_world_clock_main_0".equals(tag)) {
            return new ClockListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_world_clock_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORLDTOUR: {
          if("layout/activity_world_tour_0".equals(tag)) {
            return new ListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_world_tour is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOGLAYOUT: {
          if("layout/custom_dialog_layout_0".equals(tag)) {
            // Dialog and fragment layouts go through the same tag check as activity layouts.
            return new CustomDialogLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING1: {
          if("layout/fragment_onboarding1_0".equals(tag)) {
            return new RelativeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING2: {
          if("layout/fragment_onboarding2_0".equals(tag)) {
            return new FragmentOnboarding2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING3: {
          if("layout/fragment_onboarding3_0".equals(tag)) {
            return new FragmentOnboarding3Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING4: {
          if("layout/fragment_onboarding4_0".equals(tag)) {
            return new FragmentOnboarding4Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding4 is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWTIMEDIALOG: {
          if("layout/show_time_dialog_0".equals(tag)) {
            return new ShowTimeDialogBinding(component, view);
          }
          // A mismatched tag for the last constant throws like every other case; no case falls
          // through to the null return.
          throw new IllegalArgumentException("The tag for show_time_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since the table holds only values 1 to 23 and each case
    // either returns or throws; null tells the caller this mapper has no binding for the ID.
    return null;
  }

  /**
   * Overload for a layout bound from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a missing tag on a mapped layout throws, while a
      // present tag still ends in null because no case here builds a binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag, so a lookup from tag to layout never succeeds through this mapper.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding variable IDs are translated; every ID yields null.
    return null;
  }
  static {
    // Runs once at class initialization; each key is a layout resource ID and each value a local
    // constant. A new layout needs a constant, a put here and a matching case in getDataBinder: a
    // put with no case ends in null after the tag check, and a case with no put is never reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_currencies_data, LAYOUT_ACTIVITYCURRENCIESDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_currency_converting, LAYOUT_ACTIVITYCURRENCYCONVERTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_exit, LAYOUT_ACTIVITYEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_famous_airports, LAYOUT_ACTIVITYFAMOUSAIRPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_famous_deserts, LAYOUT_ACTIVITYFAMOUSDESERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_famous_rivers, LAYOUT_ACTIVITYFAMOUSRIVERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_famous_satellite_views, LAYOUT_ACTIVITYFAMOUSSATELLITEVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_famous_stadiums, LAYOUT_ACTIVITYFAMOUSSTADIUMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_location_category_detail, LAYOUT_ACTIVITYLOCATIONCATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_location_live_view_video, LAYOUT_ACTIVITYLOCATIONLIVEVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_onboarding_kotlin, LAYOUT_ACTIVITYONBOARDINGKOTLIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_premium, LAYOUT_ACTIVITYPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_share_app, LAYOUT_ACTIVITYSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_share_location, LAYOUT_ACTIVITYSHARELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_time_zone_countries, LAYOUT_ACTIVITYTIMEZONECOUNTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_world_clock_main, LAYOUT_ACTIVITYWORLDCLOCKMAIN);
    // If two resource IDs were equal, the later put would overwrite the earlier mapping and leave
    // one constant unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_world_tour, LAYOUT_ACTIVITYWORLDTOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.custom_dialog_layout, LAYOUT_CUSTOMDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_onboarding1, LAYOUT_FRAGMENTONBOARDING1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_onboarding2, LAYOUT_FRAGMENTONBOARDING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_onboarding3, LAYOUT_FRAGMENTONBOARDING3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_onboarding4, LAYOUT_FRAGMENTONBOARDING4);
    // This put brings the table to 23 entries, the capacity given at construction.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.show_time_dialog, LAYOUT_SHOWTIMEDIALOG);
  }
}
