package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name. It hands every layout on to this app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
   DataBinderMapperImpl() {
      addMapper(new com.fenrenex.alhajj.DataBinderMapperImpl());
   }
}
