package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name, as the data-binding processor would generate it:
 * it merges the app's own mapper (which brings in the library adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fendatia.DataBinderMapperImpl());
    }
}
