/*
 * Collects the two required UpdateInfo properties in nullable wrappers, so any that were never set
 * stay null, and builds an UpdateInfoValue from them.
 */
package app.update;

final class UpdateInfoBuilderImpl extends UpdateInfo.UpdateInfoBuilder {
  private Integer appUpdateType;
  private Boolean allowAssetPackDeletion;

  @Override
  public final UpdateInfo build() {
    // Every missing property is named in the exception; with neither set, the message is "Missing
    // required properties: appUpdateType allowAssetPackDeletion".
    if (appUpdateType == null || allowAssetPackDeletion == null) {
      StringBuilder missing = new StringBuilder();
      if (appUpdateType == null) {
        missing.append(" appUpdateType");
      }
      if (allowAssetPackDeletion == null) {
        missing.append(" allowAssetPackDeletion");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The third constructor argument is always null here.
    return new UpdateInfoValue(
      appUpdateType,
      allowAssetPackDeletion,
      null);
  }

  @Override
  public final UpdateInfo.UpdateInfoBuilder setAllowAssetPackDeletion(boolean allowAssetPackDeletion) {
    this.allowAssetPackDeletion = allowAssetPackDeletion;
    return this;
  }

  public final UpdateInfo.UpdateInfoBuilder setAppUpdateType(int appUpdateType) {
    this.appUpdateType = appUpdateType;
    return this;
  }
}
