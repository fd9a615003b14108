package androidx.databinding;

/** The mapper that DataBindingUtil loads: the app's mapper, which collects every module's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // base's mapper until the app's mapper (com.zh.carbyticket) is built; base's collects lib's
    addMapper(new com.caltevan.base.DataBinderMapperImpl());
  }
}
