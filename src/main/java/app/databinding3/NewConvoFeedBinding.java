/*
 * Binds a conversation feed row: it puts the item data's banner, subtitle and title into three
 * text views and hides each view whose value is missing. setItem or invalidateAll marks dirtyFlags
 * and requests a rebind. executeBindings reads the item once, works out text and visibility for
 * all three views, then applies them together. No field is observed, so changes inside the item
 * reach the views only through setItem or invalidateAll.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.flow.conversations.model.NewConvoDataItem;
import com.miretra.android.flow.conversations.model.NewConvoFeedItem;

public class NewConvoFeedBinding extends ConvoFeedItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // No layouts are included and no view is found by id; all four slots come from tags.
    includedLayouts = null;
    viewsWithIds = null;
  }

  public NewConvoFeedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }
  private NewConvoFeedBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.bodyText.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    // Triggers the first bind, leaving dirtyFlags at 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 means a full invalidate and 0x1 that the item changed. Mask 0x3 in executeBindings
        // treats both the same.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 98 is accepted. The cast throws if the value is not a NewConvoFeedItem.
    if (98 == variableId) {
        setItem((NewConvoFeedItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(@Nullable NewConvoFeedItem Item) {
    this.feedItem = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The copy and clear happen under the lock, so a setItem that arrives during binding keeps its
    // bit for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String feedItemDataBanner = null;
    NewConvoFeedItem feedItem = this.feedItem;
    String feedItemDataTitle = null;
    String feedItemDataSubTitle = null;
    NewConvoDataItem feedItemData = null;
    int feedItemDataBannerVisibility = 0;
    int feedItemDataSubTitleVisibility = 0;
    int feedItemDataTitleVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null item or null data leaves all three strings null.
        if (feedItem != null) {
          // read feedItem.data
          feedItemData = feedItem.getData();
        }
        if (feedItemData != null) {
          // read feedItem.data.banner
          feedItemDataBanner = feedItemData.getBanner();
          // read feedItem.data.subTitle
          feedItemDataSubTitle = feedItemData.getSubTitle();
          // read feedItem.data.title
          feedItemDataTitle = feedItemData.getTitle();
        }
        // Banner and subtitle are hidden when null or empty, but the title only when null. An
        // empty title therefore keeps its view visible with no text.
        boolean feedItemDataBannerEmpty = TextUtils.isEmpty(feedItemDataBanner);
        boolean feedItemDataSubTitleEmpty = TextUtils.isEmpty(feedItemDataSubTitle);
        boolean feedItemDataTitleNotNull = feedItemDataTitle != null;
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= feedItemDataBannerEmpty ? 0x8L : 0x4L;
        }
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= feedItemDataSubTitleEmpty ? 0x80L : 0x40L;
        }
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= feedItemDataTitleNotNull ? 0x20L : 0x10L;
        }
        // read TextUtils.isEmpty(feedItem.data.banner) ? View.GONE : View.VISIBLE
        feedItemDataBannerVisibility = feedItemDataBannerEmpty ? View.GONE : View.VISIBLE;
        // read TextUtils.isEmpty(feedItem.data.subTitle) ? View.GONE : View.VISIBLE
        feedItemDataSubTitleVisibility = feedItemDataSubTitleEmpty ? View.GONE : View.VISIBLE;
        // read (feedItem.data.title) != (null) ? View.VISIBLE : View.GONE
        feedItemDataTitleVisibility = feedItemDataTitleNotNull ? View.VISIBLE : View.GONE;
    }
    // Example: with banner "", subTitle "New" and title "", titleText is GONE, bodyText shows New,
    // and timeText stays VISIBLE and empty. With a null item all three views are GONE.
    if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, feedItemDataBanner);
            this.titleText.setVisibility(feedItemDataBannerVisibility);
            TextViewBindingAdapter.setText(this.bodyText, feedItemDataSubTitle);
            this.bodyText.setVisibility(feedItemDataSubTitleVisibility);
            TextViewBindingAdapter.setText(this.timeText, feedItemDataTitle);
            this.timeText.setVisibility(feedItemDataTitleVisibility);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
