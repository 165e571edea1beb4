/*
 * Binds a conversation summary card. setVariable accepts three variables by numeric id, but only
 * the summary sets the dirty bit and schedules a rebind. executeBindings reads the summary's
 * sub-section, member text and date tag into the name, message and date views and the icon. The
 * root, card layout, avatar, badge and count views are only handed to the superclass fields and
 * get no value here.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.user.SummaryConvoCardModel;

/**
 * Binding of the summary_convo_card_view layout, over the fields and setters of
 * SummaryConvoCardBinding. Its views are found by id.
 */
public class SummaryConvoCardBinding2 extends SummaryConvoCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These nine ids take slots 1 to 9 after the root at slot 0, which is why the public
        // constructor asks mapBindings for ten slots.
        sViewsWithIds.put(com.miretra.android.R.id.root, 1);
        sViewsWithIds.put(com.miretra.android.R.id.card_layout, 2);
        sViewsWithIds.put(com.miretra.android.R.id.avatar, 3);
        sViewsWithIds.put(com.miretra.android.R.id.icon, 4);
        sViewsWithIds.put(com.miretra.android.R.id.badge, 5);
        sViewsWithIds.put(com.miretra.android.R.id.name_text, 6);
        sViewsWithIds.put(com.miretra.android.R.id.date_text, 7);
        sViewsWithIds.put(com.miretra.android.R.id.message_text, 8);
        sViewsWithIds.put(com.miretra.android.R.id.count_text, 9);
    }

    private long mDirtyFlags = -1L;

    public SummaryConvoCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SummaryConvoCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 5 are all cast to ImageView, so swapping those ids in the table would not
        // fail. It would silently give the avatar, icon and badge fields each other's views.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Journal and title are only stored. They set no dirty bit and request no rebind, and
        // executeBindings reads neither of them, so setting them alone changes no view.
        if (118 == variableId) {
            this.journal = (JournalAddResponseModel) variable;
            return true;
        }
        if (41 == variableId) {
            this.title = (String) variable;
            return true;
        }
        // Only the summary triggers a pass. A null summary is stored as well, but the pass then
        // skips every write, so the card keeps showing the previous summary's values.
        if (98 == variableId) {
            this.summary = (SummaryConvoCardModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            super.requestRebind();
            return true;
        }
        // Any other id returns false, which tells the caller this layout has no such variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The conversation's pack (its title and picture), who took part and its date.
        if (dirtyFlags != 0 && summary != null) {
            SummaryConvoCardModel.SubSection pack = summary.getSubSection();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, pack == null ? null : pack.getTitle());
            app.binding.ImageBinding.setImageOrHide(icon, pack == null ? null : pack.getImageURL());
            // The members text goes into messageText. countText, the avatar and the badge are not
            // written in this pass.
            app.binding.AppBindingKt.setTextOrHide(messageText, summary.getMembersText());
            app.binding.AppBindingKt.setTextOrHide(dateText, summary.getDateTag());
        }
    }
}
