package androidx.databinding;

/**
 * The class the data binding compiler generates in every app, written by hand:
 * DataBindingUtil instantiates androidx.databinding.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.vector.logomaker.postermaker.DataBinderMapperImpl());
    }
}
