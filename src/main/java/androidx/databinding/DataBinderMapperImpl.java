package androidx.databinding;

/** Written by hand in the form the data-binding compiler generates in a Gradle build: the mapper DataBindingUtil loads by name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bradelin.d5meta.DataBinderMapperImpl());
    }
}
