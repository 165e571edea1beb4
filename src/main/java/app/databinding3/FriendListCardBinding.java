/*
 * Binds a card that shows a titled vertical list: it maps the inflated views, keeps one
 * CommonVerticalListModel, and copies the model's title, description and total onto text views and
 * their visibility. setModel and invalidateAll each set a dirty bit and request a rebind.
 * executeBindings later copies and clears those bits under the object's lock before touching any
 * view, so several model changes before a bind pass lead to one round of view work. The
 * description goes to footerText and the title goes to subtitleText; the total decides whether
 * titleText shows.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.CommonVerticalListModel;

public class FriendListCardBinding extends CommonVerticalListBinding  {

    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding tag. Each number is the view's slot in the bindings
        // array, after slots 0 to 3, which hold the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 4);
        sViewsWithIds.put(R.id.rv_friend_list, 5);
        sViewsWithIds.put(R.id.barrierTitleSubTitle, 6);
    }

    @NonNull
     private final androidx.cardview.widget.CardView cardView;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; invalidateAll
     * then narrows the flags to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;


    public FriendListCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the largest index used is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FriendListCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.titleText.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Schedules the first bind. With no model yet, the texts get null, the footer is hidden
        // because the description is empty, and titleText is hidden because the total is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full rebind. Assigning it replaces earlier bits, but this loses
                // nothing, because executeBindings tests 0x3, which covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings copies and clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 98 is the only variable accepted. Any other id leaves the value unused and returns
        // false.
        if (98 == variableId) {
            setModel((CommonVerticalListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable CommonVerticalListModel Model) {
        // Stored in the parent's field, which executeBindings reads; bit 0x1 marks the model as
        // changed.
        this.commonVerticalList = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the bind sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String note = null;
        java.lang.String label = null;
        int text2VISIBLETEXT1VISIBLE = 0;
        com.miretra.android.appdata.dto.CommonVerticalListModel model = commonVerticalList;
        int commonVerticalListTotal = 0;
        boolean commonVerticalListSubtitleIsEmpty = false;
        int text2VISIBLETEXT1VISIBLE1 = 0;

        // Runs when the model changed (0x1) or a full rebind was requested (0x2). With a null
        // model, title and description stay null and the total stays 0.
        if ((dirtyFlags & 0x3L) != 0) {


                // read model
                if (model != null) {
                    // read model.title
                    label = model.getTitle();
                    // read model.description
                    note = model.getDescription();
                    // read model.total
                    commonVerticalListTotal = model.getTotal();
                }


                // read TextUtils.isEmpty(model.description)
                commonVerticalListSubtitleIsEmpty = TextUtils.isEmpty(note);
                // read model.total > 2
                boolean commonVerticalListTotalGt2 = (commonVerticalListTotal) > (2);

            // A null or empty description hides footerText. The bits 0x4 to 0x20 only record in
            // the local copy which branch was taken, and nothing below reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(commonVerticalListSubtitleIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // The test is strictly greater than 2: a total of 3 shows titleText, while a total of
            // 2 hides it.
            if((dirtyFlags & 0x3L) != 0) {
                if(commonVerticalListTotalGt2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read TextUtils.isEmpty(model.description) ? View.GONE : View.VISIBLE
                text2VISIBLETEXT1VISIBLE1 = ((commonVerticalListSubtitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.total > 2 ? View.VISIBLE : View.GONE
                text2VISIBLETEXT1VISIBLE = ((commonVerticalListTotalGt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Only titleText's visibility is set here, not its text. The description fills footerText
        // and the title fills subtitleText.
        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.footerText, note);
                this.footerText.setVisibility(text2VISIBLETEXT1VISIBLE1);
                this.titleText.setVisibility(text2VISIBLETEXT1VISIBLE);
            TextViewBindingAdapter.setText(this.subtitleText, label);
        }
    }
}
