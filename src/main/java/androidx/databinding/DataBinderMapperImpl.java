/*
 * The package-private constructor registers a single mapper, the app's, through addMapper, so
 * every layout lookup goes through that mapper.
 */
package androidx.databinding;

/**
 * The root mapper the data-binding compiler generates in the app; DataBindingUtil creates it.
 * It hands every layout to the app's own mapper, which lists the module mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bradatra.android.mamo.DataBinderMapperImpl());
    }
}
