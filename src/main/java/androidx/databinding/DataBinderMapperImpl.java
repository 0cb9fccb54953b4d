package androidx.databinding;

/**
 * What the data binding compiler generates for the app: the mapper DataBindingUtil uses, made of
 * the modules' mappers (each added with the mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.net.talnelin.xcapp.DataBinderMapperImpl());
  }
}
