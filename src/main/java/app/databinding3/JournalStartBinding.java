/*
 * Binds a CreateWithAnsweredBy item and a description string to a start card. The title view gets
 * the template content with the description through setTextWithViewMore, and the message view gets
 * the item's weekday name. setItem ORs 0x1 and setDescription ORs 0x4, each requesting a rebind,
 * and invalidateAll sets 0x8; executeBindings takes and clears these bits under the lock.
 * setJournal only stores its model.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;

import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy;
import com.miretra.android.lwcore.model.BlankGeneralModel;

public class JournalStartBinding extends JournalAddBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.cl_content, 3);
        sViewsWithIds.put(com.miretra.android.R.id.btn_start, 4);
    }

    private long dirtyFlags = -1;
    public JournalStartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private JournalStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button at index 4 and the content layout at index 3 are id-only views from the
        // static table; the other three views are bound.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit is included in both masks used by executeBindings, so the first
            // pass writes both text views.
            dirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 98, 118 and 41 route to the three setters; any other id returns false.
        if (98 == variableId) {
            setItem((CreateWithAnsweredBy<BlankGeneralModel>) variable);
        }
        else if (118 == variableId) {
            setJournal((JournalAddResponseModel) variable);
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
        // The description is kept in the subtitle field, which executeBindings reads back as the
        // description.
        this.subtitle = Description;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setItem(@Nullable CreateWithAnsweredBy<BlankGeneralModel> Item) {
        this.answeredBy = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CreateWithAnsweredBy<BlankGeneralModel> Item = answeredBy;
        java.lang.String description = subtitle;
        java.lang.String ItemWeekdayName = null;
        java.lang.String TemplateContent = null;

        // 0xd covers item, description and full rebind, so a description change alone still
        // recomputes the title from the current template content.
        long ItemNull = dirtyFlags & 0xdL;
        if (ItemNull != 0) {
            BlankGeneralModel ItemTemplate = null;
            if (Item != null) {
                // read item.template
                ItemTemplate = Item.getTemplate();
            }
            if (ItemTemplate != null) {
                // read item.template.content
                TemplateContent = ItemTemplate.getContent();
            }

            // The weekday name is read only for item or full-rebind changes (0x9), since a
            // description change does not affect the message text.
            if ((dirtyFlags & 0x9L) != 0 && Item != null) {
                // read item.weekdayName
                ItemWeekdayName = Item.getWeekdayName();
            }

        }

        if (ItemNull != 0) {
            // Only the template content and the description are passed; every other argument is
            // null or false. A null item or template passes null content.
            AppBindingKt.setTextWithViewMore(this.titleText, null
                                , null, TemplateContent, false, description, null, null, false
                                , false, false, null
                                , null, null, null
                                , null, null, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null item leaves the weekday name null, and that null is written to the message
            // view.
            TextViewBindingAdapter.setText(this.messageText, ItemWeekdayName);
        }
    }

    public void setJournal(@Nullable JournalAddResponseModel Journal) {
        this.journal = Journal;
    }
}
