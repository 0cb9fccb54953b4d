package androidx.databinding;

/**
 * What the data binding compiler generates for the app: the mapper DataBindingUtil uses, made of
 * the modules' mappers (each added with the mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new cn.net.talnelin.common.DataBinderMapperImpl());
    addMapper(new cn.net.talnelin.xcapp.web.DataBinderMapperImpl());
    addMapper(new cn.net.talnelin.module_freeotp.DataBinderMapperImpl());
    addMapper(new cn.net.talnelin.xcapp.content.DataBinderMapperImpl());
    addMapper(new cn.net.talnelin.xcapp.mine.DataBinderMapperImpl());
  }
}
