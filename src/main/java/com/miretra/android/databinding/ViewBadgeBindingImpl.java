/*
 * Fills the three text views of view_badge from a BadgeDetailResponse. mapBindings builds an
 * 8-slot array: slots 1–4 go to the base class's public views and slots 5–7 to the private text
 * fields. setBadgeDetail stores the detail and sets a dirty bit, and executeBindings then copies
 * the label, description and quote content into the texts. Any nonzero flag rebinds all three
 * texts at once.
 */
package com.miretra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.appdata.dto.response.BadgeDetailResponse;
import com.miretra.android.appdata.dto.response.Quote;

/**
 * Binding of view_badge (ViewBadgeFragment): the badge's label, description and quote in the scrolling badge card.
 */
public class ViewBadgeBindingImpl extends ViewBadgeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.miretra.android.R.id.close, 1);
        sViewsWithIds.put(com.miretra.android.R.id.share, 2);
        sViewsWithIds.put(com.miretra.android.R.id.badge_view, 3);
        sViewsWithIds.put(com.miretra.android.R.id.signature, 4);
        sViewsWithIds.put(com.miretra.android.R.id.badge_label, 5);
        sViewsWithIds.put(com.miretra.android.R.id.badge_description, 6);
        sViewsWithIds.put(com.miretra.android.R.id.badge_quote, 7);
    }

    private final TextView label;
    private final TextView description;
    private final TextView quote;
    private long mDirtyFlags = -1L;

    public ViewBadgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no included layouts, so null is passed; 8 is the root plus the seven ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ViewBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ScrollView) bindings[3],
                (View) bindings[4]);
        this.label = (TextView) bindings[5];
        this.description = (TextView) bindings[6];
        this.quote = (TextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBadgeDetail(@Nullable BadgeDetailResponse badgeDetail) {
        this.mBadgeDetail = badgeDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and reset under the lock, so a setBadgeDetail made while binding
            // runs sets a new bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if (dirtyFlags == 0L) return;
        BadgeDetailResponse detail = mBadgeDetail;
        // getQuote is called only once. With no quote, the quote text gets null while label and
        // description still show their values; with a null detail, all three get null.
        Quote badgeQuote = detail != null ? detail.getQuote() : null;
        TextViewBindingAdapter.setText(label, detail != null ? detail.getLabel() : null);
        TextViewBindingAdapter.setText(description, detail != null ? detail.getDescription() : null);
        TextViewBindingAdapter.setText(quote, badgeQuote != null ? badgeQuote.getContent() : null);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a different bit from setBadgeDetail's 0x1, but executeBindings only tests
            // for zero, so either bit binds everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The badge detail is set only through setBadgeDetail; setVariable accepts no id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
