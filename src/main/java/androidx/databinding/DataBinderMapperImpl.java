package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name: it merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Without this mapper, DataBindingUtil finds no binding class for the app's layouts.
    addMapper(new com.samsung.android.mobilelsm.DataBinderMapperImpl());
  }
}
