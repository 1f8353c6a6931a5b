package androidx.databinding;

/**
 * The root mapper the data-binding compiler generates in the app; DataBindingUtil creates it.
 * It hands every layout to the app's own mapper, which lists the module mappers it depends on.
 * The app's mapper is named rather than constructed, so it is loaded when first asked for a
 * layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.bradatra.android.mamo.DataBinderMapperImpl");
    }
}
