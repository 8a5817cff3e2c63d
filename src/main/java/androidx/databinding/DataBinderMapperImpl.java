package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's own mapper, merged with the ones it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ellaren.livestreetview.gps.maps.travelnavigation.apps.DataBinderMapperImpl());
  }
}
