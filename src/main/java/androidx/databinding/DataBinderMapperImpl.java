package androidx.databinding;

/** The mapper that DataBindingUtil loads: the app's mapper, which collects every module's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zh.carbyticket.DataBinderMapperImpl());
  }
}
