/*
 * Registers the app package's generated mapper with the merged mapper, so binding lookups for this
 * module also search that mapper and the mappers it adds.
 */
package androidx.databinding;

/**
 * Module-level mapper that the data-binding build generates for the app: it merges the app's own
 * mapper, which brings in the mappers of the libraries it depends on. DataBindingUtil creates it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new uqu.edu.sa.DataBinderMapperImpl());
  }
}
