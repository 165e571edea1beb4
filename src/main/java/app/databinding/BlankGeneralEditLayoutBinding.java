/*
 * Binds a BlankGeneralModel and a title to the edit screen. The model supplies a formatted day
 * name for the date text and decides whether the date and sample texts are visible; the title
 * becomes the toolbar label. Each setter stores its value, sets a dirty bit under the object lock
 * and requests a rebind. executeBindings later takes and clears those bits in one step and updates
 * only the views whose inputs changed. The included toolbar follows this binding's lifecycle owner
 * and invalidation and is executed at the end of every pass, as is the stub's binding once it
 * exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.R;
import app.dialog.binding.StateBaseBinding;
import app.image.DateUtils;

import com.miretra.android.lwcore.model.BlankGeneralModel;

public class BlankGeneralEditLayoutBinding extends BlankGeneralEditBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Nineteen slots, because the highest index mapped below is 18; the include under parent slot
    // 0 puts the toolbar's binding in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(0
        , new String[] {"app_toolbar"}
        , new int[] {3}
        , new int[] {com.miretra.android.lwcommonui.R.layout.app_toolbar});
    // Slots 0 to 3 have no id entry here: 0 is the root, 3 is the included toolbar, and 1 and 2
    // hold the date and sample texts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentScroll, 4);
    sViewsWithIds.put(R.id.actionsLayout, 5);
    sViewsWithIds.put(R.id.iconImage, 6);
    sViewsWithIds.put(R.id.journalEditor, 7);
    sViewsWithIds.put(R.id.attach_image, 8);
    sViewsWithIds.put(R.id.inputField, 9);
    sViewsWithIds.put(R.id.footerLayout, 10);
    sViewsWithIds.put(R.id.viewStub, 11);
    sViewsWithIds.put(R.id.btn_add_photo, 12);
    sViewsWithIds.put(R.id.titleLabel, 13);
    sViewsWithIds.put(R.id.headerLayout, 14);
    sViewsWithIds.put(R.id.idText, 15);
    sViewsWithIds.put(R.id.closeImage, 16);
    sViewsWithIds.put(R.id.barrier, 17);
    sViewsWithIds.put(R.id.frame, 18);
  }

  // dirty flag
  private  long mDirtyFlags = -1L;

  /**
   * Resolves all views in one walk of the inflated tree, then hands the resulting array to the
   * private constructor.
   */
  public BlankGeneralEditLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private BlankGeneralEditLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 matches the single observed field, id 0, which onFieldChange routes
    // to the toolbar.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.Barrier) bindings[17]
        , (android.widget.TextView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.EditText) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[18]
        , new ViewStubProxy((android.view.ViewStub) bindings[11])
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[10]
        , (com.miretra.android.lwcore.ui.lwedittext.LwEditTextJournal) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ScrollView) bindings[4]
        , (android.widget.ImageView) bindings[16]
        , (StateBaseBinding) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[2]);
    // The root and the date and sample texts were mapped without an entry in sViewsWithIds; their
    // tags are reset to null once mapped.
    this.contentLayout.setTag(null);
    // The stub and toolbar are attached to this binding; their bindings are run at the end of executeBindings().
    this.viewStubProxy.setContainingBinding(this);
    setContainedBinding(this.toolbar);
    this.dateText.setTag(null);
    this.sampleText.setTag(null);
    setRootTag(root);
    // Sets the full-pass bit so the first executeBindings writes every bound view, including the
    // toolbar's initial unselected state.
    invalidateAll();
  }

  /**
   * Forwards the owner so the included toolbar observes with the same lifecycle as this binding.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Only local field 0, the toolbar, is observed; any other id reports no change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((StateBaseBinding) object, fieldId);
    }
    return false ;
  }
  /**
   * Only a whole-object change (BR._all) sets bit 0x1 and is reported as handled; any other
   * property id returns false.
   */
  private boolean onToolbarChanged(StateBaseBinding Toolbar, int fieldId) {
    switch (fieldId) {
      case BR._all :
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  /**
   * Returns false for any id other than model or title, so the caller knows the variable was not
   * taken; a value of the wrong type fails the cast with a ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((BlankGeneralModel) variable);
    } else if (BR.title == variableId) {
      setTitle((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Order is store, mark bit 0x2, notify observers of BR.model, then schedule a pass; two calls
   * before the pass still give one update with the latest model.
   */
  @Override
  public void setModel(BlankGeneralModel Model) {
    this.model = Model;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  /**
   * Same sequence as setModel, using bit 0x4. With both set before a pass the flags are 0x6, so
   * the 0xa and 0xc tests both match and one pass updates the date, visibility and label.
   */
  @Override
  public void setTitle(String Title) {
    this.title = Title;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  /**
   * Dirty bits: 0x1 is the toolbar, 0x2 the model, 0x4 the title, and 0x8 a full pass from invalidateAll().
   * Bits 0x10/0x20 and 0x40/0x80 are added locally to record which sample branch was taken.
   */
  @Override
  protected void executeBindings() {
    // Copying and zeroing under the lock means a setter that runs after this point sets its bit
    // again and requests another pass, so its change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    BlankGeneralModel model = this.model;
    String title = this.title;
    boolean modelSampleNull = false;
    String modelDate = null;
    String dateUtilsFormatDayNameModelIdModelDate = null;
    Boolean modelSample = null;
    String modelId = null;
    boolean modelSampleShown = false;
    int modelSampleViewVISIBLEViewGONE = 0;
    boolean safeUnboxModelSample = false;

    // 0xa is 0x2 or 0x8, so this block runs when the model changed or on a full pass; a null model
    // leaves date, id and sample null.
    if ((dirtyFlags & 0xaL) != 0) {

            if (model != null) {
                // read model.date
                modelDate = model.getDate();
                // read model.sample
                modelSample = model.getSample();
                // read model.id
                modelId = model.getId();
            }


            // read model.sample == null
            modelSampleNull = (modelSample) == (null);
            // read DateUtils.formatDayName(model.id, model.date)
            dateUtilsFormatDayNameModelIdModelDate = DateUtils.formatDayName(modelId, modelDate);
        if((dirtyFlags & 0xaL) != 0) {
            // For example, a null sample sets 0x20 and later counts as shown, while Boolean.FALSE
            // sets 0x10 and is unboxed below.
            if(modelSampleNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
    }
    // Unboxing happens only on the non-null branch, so a null sample never reaches safeUnbox.
    if ((dirtyFlags & 0x10L) != 0) {
        // read safeUnbox(model.sample)
        safeUnboxModelSample = ViewDataBinding.safeUnbox(modelSample);
    }
    // A null sample defaults to shown: a model without a sample, or a null model, makes both texts
    // VISIBLE, and only an explicit false gives GONE.
    if ((dirtyFlags & 0xaL) != 0) {
        // read model.sample == null ? true : safeUnbox(model.sample)
        modelSampleShown = ((modelSampleNull) ? (true) : (safeUnboxModelSample));
        if((dirtyFlags & 0xaL) != 0) {
            dirtyFlags |= modelSampleShown ? 0x80L : 0x40L;
        }
        // read (model.sample == null ? true : safeUnbox(model.sample)) ? View.VISIBLE : View.GONE
        modelSampleViewVISIBLEViewGONE = ((modelSampleShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Bit 0x8 is set only by invalidateAll(), so the toolbar is deselected only on a full pass.
    if ((dirtyFlags & 0x8L) != 0) {
        this.toolbar.setSelected(Boolean.FALSE);
    }
    // 0xc is 0x4 or 0x8, so the label is written on a new title or a full pass; a null title is
    // passed through as is.
    if ((dirtyFlags & 0xcL) != 0) {
        this.toolbar.setLabel(title);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // The date text and both visibilities are written together from the values computed above,
        // since all of them come from the model.
        TextViewBindingAdapter.setText(this.dateText, dateUtilsFormatDayNameModelIdModelDate);
        this.dateText.setVisibility(modelSampleViewVISIBLEViewGONE);
        this.sampleText.setVisibility(modelSampleViewVISIBLEViewGONE);
    }
    // The toolbar's pending bindings run on every pass, whichever bits were set here.
    ViewDataBinding.executeBindingsOn(this.toolbar);
    // The stub's binding exists only after inflation, so it runs only when present.
    if (this.viewStubProxy.getBinding() != null) {
        ViewDataBinding.executeBindingsOn(this.viewStubProxy.getBinding());
    }
  }

  @Override
  public void invalidateAll() {
    // Replaces any pending bits with 0x8 alone, which both the 0xa and 0xc masks include, so every
    // bound view is rewritten.
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // The toolbar is invalidated too, so its own views are also fully rebound on the next pass.
    this.toolbar.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if this binding has any bit set or the toolbar still has work; the stub's
   * binding is not consulted.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }
}
