package androidx.databinding;

/**
 * The mapper DataBindingUtil creates at class load (new androidx.databinding.DataBinderMapperImpl()).
 * It holds the app's main mapper; MergedDataBinderMapper adds that mapper's collectDependencies()
 * (common, downloads, purchase, common mobile and the base adapters) on its own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.bradatra.android.mamo.DataBinderMapperImpl());
  }
}
