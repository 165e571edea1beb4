/*
 * Binds one list item to a sub-section: an image, a title, a parent title, and a click on the root
 * that reports the bound sub-section to a click interface. Setters store the value, set a dirty
 * bit and request a rebind. executeBindings copies the sub-section's three values to the views
 * when its bit or the full-refresh bit is set, and attaches the click listener only on a full
 * refresh. The click path reads the current fields at tap time, so a later click interface or
 * sub-section is used without reattaching the listener.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ImageBinding;
import app.listener.PositionClickListener;
import com.miretra.android.data.model.home.SubSection;
import com.miretra.android.interfaces.FeaturedConversationClickInterface;

public class SubSectionItemBinding2 extends FeaturedConversationBinding implements PositionClickListener.ItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEWS_WITH_IDS;

  /**
   * Created once in the constructor with this binding as its callback; it is attached to the root
   * only when bit 0x4 is set.
   */
  private final View.OnClickListener clickListener2;

  /**
   * The base class has no field for the layout's fourth view, so this class keeps it from slot 3.
   */
  private final TextView parentTitleView;

  private long dirtyFlags = -1L;

  static {
    // With no id map and no includes, mapBindings finds all four views only through their binding
    // tags.
    VIEWS_WITH_IDS = null;
  }

  public SubSectionItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
  }

  private SubSectionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2], (ImageView) bindings[1]);
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.iconImage.setTag(null);
    this.parentTitleView = (TextView) bindings[3];
    this.parentTitleView.setTag(null);
    setRootTag(root);
    // Built before invalidateAll, so the first pass, which has the full-refresh bit set, can
    // attach it.
    this.clickListener2 = (View.OnClickListener)new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.dirtyFlags != 0L);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (98 == variableId) {
      setSubSection((SubSection)variable);
    } else if (19 == variableId) {
      setClickInterface((FeaturedConversationClickInterface)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }

  @Override
  public final void onItemClick(int position, View view) {
    SubSection subSection = this.subSection;
    FeaturedConversationClickInterface clickInterface = this.clickListener;
    boolean clickListenerNotNull = (clickInterface != null);
    if (clickListenerNotNull)
      clickInterface.subSectionClick(subSection); 
  }

  public void setClickInterface(FeaturedConversationClickInterface clickInterface) {
    this.clickListener = clickInterface;
    synchronized(this) {
      // Bit 0x2 is in no mask of executeBindings, because the click path reads the interface field
      // directly rather than through the views.
      this.dirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  public void setSubSection(SubSection subSection) {
    this.subSection = subSection;
    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(98);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Take a snapshot of the pending flags and clear them.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    SubSection subSection = this.subSection;
    String imgUrl = null;
    String title = null;
    String parentTitle = null;
    // 0x5 pairs the sub-section bit 0x1 with the full-refresh bit 0x4. For example, a new
    // sub-section gives 0x1 & 0x5 = 0x1, so all three views update, while a new click interface
    // (0x2) gives 0 and updates none.
    long dirtyFlagsForSubSection = dirtyFlags & 0x5L;
    if (dirtyFlagsForSubSection != 0L &&
      subSection != null) {
      imgUrl = subSection.getImageURL();
      title = subSection.getTitle();
      parentTitle = subSection.getParentTitle();
    } 
    if ((dirtyFlags & 0x4L) != 0L)
      this.rootLayout.setOnClickListener(this.clickListener2); 
    // A null sub-section leaves all three values null, so both texts are cleared and the image
    // call receives a null URL.
    if (dirtyFlagsForSubSection != 0L) {
      TextViewBindingAdapter.setText(this.titleText, title);
      ImageBinding.setRoundedImage5(this.iconImage, imgUrl);
      TextViewBindingAdapter.setText(this.parentTitleView, parentTitle);
    } 
  }
}
