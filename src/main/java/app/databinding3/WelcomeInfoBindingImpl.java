/*
 * Binds a welcome bottom sheet from a single response object. setWelcomeInfo stores it and sets
 * the dirty bit, and executeBindings fills the title, the subtitle, the confirm button and up to
 * four news items. Items are matched to views by position, with only the first three also getting
 * a text line, and positions with no item pass null to their views. Views are resolved once by
 * mapBindings from the id table.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.miretra.android.R;
import com.miretra.android.appdata.dto.WelcomeInfoResponse3_0;

/**
 * Binding of the bottom_sheet_three_o_welcome layout, over the fields and setters of
 * WelcomeBottomSheetBinding. Its views are found by id.
 */
public class WelcomeInfoBindingImpl extends WelcomeBottomSheetBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Eleven ids take slots 1 to 11 after the root at slot 0, which gives the twelve-slot
        // array the public constructor requests.
        sViewsWithIds.put(com.miretra.android.R.id.confirm_button, 1);
        sViewsWithIds.put(com.miretra.android.R.id.image_one, 2);
        sViewsWithIds.put(com.miretra.android.R.id.image_two, 3);
        sViewsWithIds.put(com.miretra.android.R.id.image_three, 4);
        sViewsWithIds.put(com.miretra.android.R.id.image_four, 5);
        sViewsWithIds.put(com.miretra.android.R.id.scroll_view, 6);
        sViewsWithIds.put(com.miretra.android.R.id.title_text, 7);
        sViewsWithIds.put(com.miretra.android.R.id.body_text, 8);
        sViewsWithIds.put(com.miretra.android.R.id.footer_text, 9);
        sViewsWithIds.put(com.miretra.android.R.id.subtitle_text, 10);
        sViewsWithIds.put(com.miretra.android.R.id.caption_text, 11);
    }

    private long mDirtyFlags = -1L;

    public WelcomeInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private WelcomeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ScrollView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]);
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
        // Refuses every id, including the welcome info's, so only the typed setter below binds it.
        return false;
    }

    @Override
    public void setWelcomeInfo(@Nullable WelcomeInfoResponse3_0 welcomeInfo) {
        // A null value is stored and marked dirty too, but executeBindings then skips all writes,
        // so the sheet keeps the last content it showed.
        this.mWelcomeInfo = welcomeInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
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
        // The title and subtitle, the button's label, and the news items: their texts in the three
        // text lines and their icons in the four images (an item that is not there hides its views).
        if (dirtyFlags != 0 && mWelcomeInfo != null) {
            // The title and button label use plain setText, so a null value empties them. The
            // subtitle goes through setTextOrHide instead.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, mWelcomeInfo.getTitle());
            app.binding.AppBindingKt.setTextOrHide(subtitleText, mWelcomeInfo.getSubTitle());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(confirmButton, mWelcomeInfo.getCta().getLabel());
            java.util.List<com.miretra.android.appdata.dto.WelcomeData> items = mWelcomeInfo.getData();
            TextView[] lines = {bodyText, footerText, captionText};
            ImageView[] icons = {imageOne, imageTwo, imageThree, imageFour};
            // The loop runs once per icon, four times, while lines has only three entries, so the
            // fourth item sets only imageFour. Example with two items: i=0 and i=1 fill bodyText
            // with imageOne and footerText with imageTwo, i=2 passes null to captionText and
            // imageThree, and i=3 passes null to imageFour.
            for (int i = 0; i < icons.length; i++) {
                // A position past the list's end becomes null instead of calling get, which would
                // throw IndexOutOfBoundsException. Items beyond the fourth are never read.
                com.miretra.android.appdata.dto.WelcomeData item = i < items.size() ? items.get(i) : null;
                if (i < lines.length) app.binding.AppBindingKt.setTextOrHide(lines[i], item == null ? null : item.getText());
                app.binding.ImageBinding.setImageOrHide(icons[i], item == null ? null : item.getIcon());
            }
        }
    }
}
