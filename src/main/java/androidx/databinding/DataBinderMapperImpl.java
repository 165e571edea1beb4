package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's mapper and each module's mapper, merged. A layout
 * resolves through the first mapper that knows its id. Each is named by its package, so the
 * merged mapper loads "<package>.DataBinderMapperImpl" on the first lookup that misses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.miretra.android");
    addMapper("com.miretra.android.club");
    addMapper("com.miretra.android.home");
    addMapper("com.miretra.android.longwalksdm");
    addMapper("com.miretra.android.lwcommonui");
    addMapper("com.miretra.android.lwcore");
    addMapper("com.miretra.android.recommendation");
    addMapper("com.miretra.android.sendnote");
  }
}
