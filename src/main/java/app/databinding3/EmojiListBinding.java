/*
 * Shows the reactions a post received. setEmojis stores the list and schedules a pass.
 * executeBindings fills up to three icon views from entries with a positive count, hides the icons
 * left over, and passes the whole list to the count text. setVariable handles only id 41, sending
 * it to setLabel. The dirty flag, read and cleared under this object's lock, is the state
 * setEmojis and the pass share.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.miretra.android.appdata.dto.response.daily.EmojiData;
import java.util.List;

/**
 * Binding of the emoji_given_layout layout, over the fields and setters of EmojiReactionsBinding;
 * its views are found by id.
 */
public class EmojiListBinding extends EmojiReactionsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.container, 1);
        sViewsWithIds.put(com.miretra.android.R.id.emoji_row, 2);
        sViewsWithIds.put(com.miretra.android.R.id.first_emoji, 3);
        sViewsWithIds.put(com.miretra.android.R.id.second_emoji, 4);
        sViewsWithIds.put(com.miretra.android.R.id.third_emoji, 5);
        // Slot 0 is the root; these six ids take slots 1 to 6, in the order the superclass
        // constructor expects.
        sViewsWithIds.put(com.miretra.android.R.id.count_text, 6);
    }

    private long mDirtyFlags = -1L;

    public EmojiListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: the root plus six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EmojiListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]);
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
        if (41 == variableId) {
            setLabel((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLabel(@Nullable String label) {
        // Only stores the label: unlike setEmojis it sets no dirty bit and requests no pass.
        this.mLabel = label;
    }

    @Override
    public void setEmojis(@Nullable List<EmojiData> emojis) {
        this.mEmojis = emojis;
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
        // The reactions the post was given: an icon for each emoji given (three at most), then the
        // total; a post with none shows neither.
        if (dirtyFlags != 0) {
            // Fixed order decides placement: the nth qualifying emoji goes to the nth icon. For [A
            // count 2, B count 0, C count 5, D count 1], A fills firstEmoji, C fills secondEmoji
            // and D fills thirdEmoji. B is skipped, and any later entry is ignored once shown
            // reaches 3.
            ImageView[] icons = {firstEmoji, secondEmoji, thirdEmoji};
            int shown = 0;
            if (mEmojis != null) {
                for (EmojiData emoji : mEmojis) {
                    // Each icon gets the whole list plus that emoji's id; null entries and counts
                    // of zero or less never take an icon.
                    if (emoji != null && emoji.getCount() > 0 && shown < icons.length) {
                        app.binding.AppBindingKt.setEmojiDetailData(icons[shown++], mEmojis, emoji.getId());
                    }
                }
            }
            // Icons past the last filled one are set GONE; with a null or empty list, shown stays
            // 0 and all three are hidden.
            for (int i = shown; i < icons.length; i++) icons[i].setVisibility(View.GONE);
            // Gets the whole list, including the entries skipped above, so its input does not
            // depend on how many icons were filled.
            app.binding.AppBindingKt.setEmojiCount(countText, mEmojis);
        }
    }
}
