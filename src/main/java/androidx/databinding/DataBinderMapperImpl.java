/*
 * Built once with a single registered mapper; MergedDataBinderMapper then answers each layout
 * lookup by asking every mapper it holds.
 */
package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil instantiates. It adds the app's mapper, which in turn
 * brings in the mappers of the library and of the served packages through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lordavio.switzerland.DataBinderMapperImpl());
  }
}
