package com.miretra.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.BadgeDetailResponse;

/**
 * Views of the badge detail screen (view_badge): the close and share buttons, the scrolling badge
 * card that is captured for sharing, and the signature shown only while it is captured.
 */
public abstract class ViewBadgeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ScrollView badgeView;

  @NonNull
  public final View signature;

  @Bindable
  protected BadgeDetailResponse mBadgeDetail;

  protected ViewBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView share, ScrollView badgeView, View signature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.share = share;
    this.badgeView = badgeView;
    this.signature = signature;
  }

  public abstract void setBadgeDetail(@Nullable BadgeDetailResponse badgeDetail);

  @Nullable
  public BadgeDetailResponse getBadgeDetail() {
    return mBadgeDetail;
  }
}
