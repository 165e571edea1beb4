/*
 * Binds a sub-section card from one SubSectionItem. It shows level, title and age group in three
 * text views, shows the bottom card only when a level exists, and shows the badge image only when
 * a banner type is set. setItem or invalidateAll sets a bit and requests a rebind. executeBindings
 * snapshots and clears dirtyFlags, then applies all values in one pass. No field is observed, so
 * changes inside the item appear only after one of those calls.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.R;
import com.miretra.android.flow.conversations.model.SubSectionItem;

public class SubSectionCardBinding extends SubSectionItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    includedLayouts = null;
    // Slots 6, 7 and 8 are found by these ids; slots 0 to 5 come from tags, and six views have
    // their tags cleared in the constructor.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.rl_packs_image_layout, 6);
    viewsWithIds.put(R.id.img_card_view, 7);
    viewsWithIds.put(R.id.tv_packs_image, 8);
  }

  public SubSectionCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // There are nine slots in all, and the private constructor unpacks them by index.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
  }
  private SubSectionCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[7]
        , (CardView) bindings[2]
        , (RelativeLayout) bindings[6]
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[8]
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    this.bottomCard.setTag(null);
    this.actionsLayout.setTag(null);
    this.nameText.setTag(null);
    this.badgeImage.setTag(null);
    this.detailText.setTag(null);
    this.actionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidate bit and 0x1 the item bit. Both fall under mask 0x3, so either
        // one rebinds everything.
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
    // Only id 104 is accepted. The value is cast to SubSectionItem, so any other type throws
    // ClassCastException.
    if (104 == variableId) {
        setItem((SubSectionItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(@Nullable SubSectionItem Item) {
    this.subSection = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(104);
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
    String subSectionBannerType = null;
    String subSectionAgeGroup = null;
    String subSectionLevel = null;
    String subSectionTitle = null;
    int subSectionLevelNullVisibility = 0;
    int subSectionBannerTypeEmptyVisibility = 0;
    SubSectionItem subSection = this.subSection;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null item leaves all four strings null. The bottom card and badge are then hidden, and
        // the three texts are set to null.
        if (subSection != null) {
          // read subSection.title
          subSectionTitle = subSection.getTitle();
          // read subSection.level
          subSectionLevel = subSection.getLevel();
          // read subSection.ageGroup
          subSectionAgeGroup = subSection.getAgeGroup();
          // read subSection.bannerType
          subSectionBannerType = subSection.getBannerType();
        }
        // The level hides the card only when it is null, so an empty level keeps the card visible
        // with empty text. bannerType hides the badge when it is null or empty.
        boolean subSectionLevelNull = subSectionLevel == null;
        boolean subSectionBannerTypeEmpty = TextUtils.isEmpty(subSectionBannerType);
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= subSectionLevelNull ? 0x8L : 0x4L;
        }
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= subSectionBannerTypeEmpty ? 0x20L : 0x10L;
        }
        // read (subSection.level) == (null) ? View.GONE : View.VISIBLE
        subSectionLevelNullVisibility = subSectionLevelNull ? View.GONE : View.VISIBLE;
        // read TextUtils.isEmpty(subSection.bannerType) ? View.GONE : View.VISIBLE
        subSectionBannerTypeEmptyVisibility = subSectionBannerTypeEmpty ? View.GONE : View.VISIBLE;
    }
    // Example: with level "A1" and bannerType "", bottomCard is VISIBLE with nameText showing A1
    // and badgeImage is GONE. The title goes to detailText and the age group to actionText.
    if ((dirtyFlags & 0x3L) != 0) {
            this.bottomCard.setVisibility(subSectionLevelNullVisibility);
            TextViewBindingAdapter.setText(this.nameText, subSectionLevel);
            this.badgeImage.setVisibility(subSectionBannerTypeEmptyVisibility);
            TextViewBindingAdapter.setText(this.detailText, subSectionTitle);
            TextViewBindingAdapter.setText(this.actionText, subSectionAgeGroup);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
