/*
 * Registers the app's own layout mapper inside the merged mapper that data binding loads.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: the app's own layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new pion.tech.voicechanger.DataBinderMapperImpl());
  }
}
