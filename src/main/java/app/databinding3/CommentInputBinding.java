/*
 * Binds a comment-input layout with tabs to its views without any variables or observed data. The
 * public constructor has mapBindings fill a 19-slot array using the static id table, and the
 * private constructor passes those views, cast to their widget types, to the superclass.
 * setVariable accepts any id and stores nothing, and onFieldChange never reports a change.
 * executeBindings only clears the flag that invalidateAll sets.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public class CommentInputBinding extends MainTabsBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each layout view id to its slot in the array mapBindings fills; slot 0 is the root view
     * and is not listed here. The center id comes from the R class of another package.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.cl_comment_view, 1);
        viewIds.put(R.id.keyboard_toggle, 2);
        viewIds.put(R.id.ll_comment_container, 3);
        viewIds.put(R.id.tv_sticker_only_comment_msg, 4);
        viewIds.put(R.id.view_template, 5);
        viewIds.put(com.cometchat.pro.R.id.center, 6);
        viewIds.put(R.id.image_to_post, 7);
        viewIds.put(R.id.iv_image_cross, 8);
        viewIds.put(R.id.image_upload_progress, 9);
        viewIds.put(R.id.tv_templete, 10);
        viewIds.put(R.id.iv_cross, 11);
        viewIds.put(R.id.view_line, 12);
        viewIds.put(R.id.comment_container, 13);
        viewIds.put(R.id.attach_image, 14);
        viewIds.put(R.id.et_add_comment, 15);
        viewIds.put(R.id.btn_send, 16);
        viewIds.put(R.id.tab_layout, 17);
        viewIds.put(R.id.view_pager, 18);
    }

    /**
     * Starts as -1 (every bit set), so hasPendingBindings reports work before the constructor's
     * invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1L;

    public CommentInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is the slot count: the root at index 0 plus the 18 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewIds));
    }

    private CommentInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Each cast index must match the slot given
        // in viewIds; for example, bindings[14] is the attach_image view and bindings[18] the view
        // pager.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[14]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[16]
                , (android.view.View) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.MultiAutoCompleteTextView) bindings[15]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ProgressBar) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (com.google.android.material.tabs.TabLayout) bindings[17]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[12]
                , (androidx.viewpager.widget.ViewPager) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        );
        // Clears the tag the inflated layout put on this view before setRootTag records this
        // binding on the root.
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough to make hasPendingBindings true until executeBindings next runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so true is returned for any id even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written into views, so a binding pass only resets the flag.
            this.dirtyFlags = 0;
        }
    }
}
