/*
 * Binds a CreateWithAnsweredBy item, a reminded flag and a description string to a card layout
 * that includes a reminded-by sub-binding. Each setter stores its value, ORs its own dirty bit
 * (item 0x2, reminded 0x4, description 0x8) and requests a rebind; invalidateAll sets 0x10 and
 * also invalidates the included binding. executeBindings snapshots and clears the bits under the
 * lock, derives values only for the groups whose masks hit, writes them to views, then runs the
 * included binding's pending work. hasPendingBindings and setLifecycleOwner pass through to the
 * included binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;
import app.binding.ImageBinding;

import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy;
import com.miretra.android.appdata.dto.response.daily.RemindedBy;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.view.widgets.FillPathTextView;

public class CreateWithAnsweredByBinding extends AnsweredByPostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots match the count passed to mapBindings; the include sits inside the view at
        // index 5, and its binding lands at index 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(5,
            new String[] {"layout_reminded_by"},
            new int[] {9},
            new int[] {com.miretra.android.R.layout.layout_reminded_by}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.cl_outer_ll_create_path, 10);
        sViewsWithIds.put(com.miretra.android.R.id.rl_friends, 11);
    }

    private long dirtyFlags = -1;
    public CreateWithAnsweredByBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CreateWithAnsweredByBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the included RemindedByBinding is field 0,
        // which is reported back through onFieldChange.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[10]
            , (FillPathTextView) bindings[6]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[7]
            , (RemindedByBinding) bindings[9]
            , (ConstraintLayout) bindings[5]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Clears the layout tag that mapBindings used to find each view; the included binding is
        // registered with setContainedBinding instead, so it is tracked as a child.
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        this.iconImage.setTag(null);
        this.emptyLayout.setTag(null);
        setContainedBinding(this.includedLayout);
        this.footerLayout.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starting from the full-rebind bit makes the first executeBindings pass fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so a full rebind reaches its views as well.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here even when this binding's own
        // flags are clear.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRemindedByChanged((RemindedByBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the included binding as changed with bit 0x1 and returns true to request a
     * rebind; other field ids are ignored.
     */
    private boolean onRemindedByChanged(RemindedByBinding RemindedBy, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An id that matches none of the three returns false, so the caller knows the variable
        // does not belong to this layout; a value of the wrong type throws ClassCastException at
        // the cast.
        if (98 == variableId) {
            setItem((CreateWithAnsweredBy<BlankGeneralModel>) variable);
        }
        else if (78 == variableId) {
            setReminded((Boolean) variable);
        }
        else if (41 == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDescription(@Nullable String Description) {
        this.description = Description;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setReminded(@Nullable Boolean Reminded) {
        this.reminded = Reminded;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public void setItem(@Nullable CreateWithAnsweredBy<BlankGeneralModel> Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CreateWithAnsweredBy<BlankGeneralModel> Item = item;
        java.lang.Boolean Reminded = reminded;
        java.lang.String Description = description;
        RemindedBy ItemRemindedBy = null;
        int ItemRemindedByVisibility = 0;
        java.lang.String ItemTotalShared = null;
        java.lang.String TemplateBgColor = null;
        java.lang.String TemplateSubTitle = null;
        java.lang.String TemplateImageUrl = null;
        java.lang.String TemplateContent = null;
        java.lang.String TemplateTitle = null;
        float ContentTextMargin = 0.0f;
        int RemindLayoutVisibility = 0;
        boolean NotReminded = false;

        // 0x1a means item, description or full rebind. With only a description change, 0x12
        // misses, so template fields other than the title stay null and are not written, yet the
        // title is still read for the click listeners below.
        if ((dirtyFlags & 0x1aL) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if (Item != null) {
                    // read item.remindedBy
                    ItemRemindedBy = Item.getRemindedBy();
                    // read item.totalShared
                    ItemTotalShared = Item.getTotalShared();
                }
                // read item.remindedBy == null
                boolean ItemRemindedByNull = ItemRemindedBy == null;
                if ((dirtyFlags & 0x12L) != 0) {
                    if (ItemRemindedByNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // the reminded-by layout is hidden when nobody reminded
                ItemRemindedByVisibility = ItemRemindedByNull ? View.GONE : View.VISIBLE;
            }
            BlankGeneralModel ItemTemplate = null;
            if (Item != null) {
                // read item.template
                ItemTemplate = Item.getTemplate();
            }
            // Template fields other than the title are used only by the 0x12 writes below, so they
            // are read only when that mask hits and the template exists.
            if ((dirtyFlags & 0x12L) != 0 && ItemTemplate != null) {
                TemplateBgColor = ItemTemplate.getBgColor();
                TemplateSubTitle = ItemTemplate.getSubTitle();
                TemplateImageUrl = ItemTemplate.getImageUrl();
                TemplateContent = ItemTemplate.getContent();
            }
            if (ItemTemplate != null) {
                // read item.template.title
                TemplateTitle = ItemTemplate.getTitle();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset reminded flag behaves as not
            // reminded.
            boolean IsReminded = ViewDataBinding.safeUnbox(Reminded);
            if ((dirtyFlags & 0x14L) != 0) {
                if (IsReminded) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            // Example: setReminded(true) gives NotReminded false, the empty layout GONE and the
            // default_margin dimension; false or null gives a clickable, focusable action text, a
            // VISIBLE empty layout and the dimen_0 margin.
            NotReminded = !IsReminded;
            RemindLayoutVisibility = IsReminded ? View.GONE : View.VISIBLE;
            ContentTextMargin = IsReminded
                    ? actionText.getResources().getDimension(com.miretra.android.R.dimen.default_margin)
                    : actionText.getResources().getDimension(com.miretra.android.R.dimen.dimen_0);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            AppBindingKt.setBgColor(this.contentLayout, TemplateBgColor);
            TextViewBindingAdapter.setText(this.actionText, TemplateContent);
            ImageBinding.setImage(this.iconImage, TemplateImageUrl);
            // Visibility is set on the included root from whether the item has a remindedBy, then
            // the same object is handed to the included binding.
            this.includedLayout.getRoot().setVisibility(ItemRemindedByVisibility);
            this.includedLayout.setRemindedBy(ItemRemindedBy);
            TextViewBindingAdapter.setText(this.timeText, ItemTotalShared);
            TextViewBindingAdapter.setText(this.countText, TemplateSubTitle);
            TextViewBindingAdapter.setText(this.titleText, TemplateTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.actionText.setClickable(NotReminded);
            this.actionText.setFocusable(NotReminded);
            app.binding.AppBindingKt.setAllMargins(this.actionText, ContentTextMargin);
            this.emptyLayout.setVisibility(RemindLayoutVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The icon and the title each get a listener built from the current description, title
            // and item; the title fills two argument positions.
            AppBindingKt.setAnsweredClickListener(this.iconImage, Description, TemplateTitle, TemplateTitle, Item);
            AppBindingKt.setAnsweredClickListener(this.titleText, Description, TemplateTitle, TemplateTitle, Item);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Only a description change or a full rebind pushes the text into the included
            // binding.
            this.includedLayout.setText(Description);
        }
        // Runs last, so the included binding's pass sees the values set on it above.
        executeBindingsOn(this.includedLayout);
    }
}
