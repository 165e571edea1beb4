/*
 * Adapter that shows one empty-friends row with two buttons, whose clicks post events tagged for
 * this adapter. The constructor seeds the data with a one-element list holding TRUE, and every
 * position uses the same layout and view type. FlyingSoloViewHolder unboxes the Boolean and calls
 * the base bind, then sets click listeners on button_sync_contact and add_manually. These post
 * events 175 and 176, each with payload TRUE.
 */
package com.miretra.android.flow.friendship.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.ViewIds;
import com.miretra.android.lwbase.BaseSingleRowAdapter;
import com.miretra.android.lwbase.BaseRowViewHolder;
import app.common.CommonUiUtilsKtKt;

import app.dispatch.EventsKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FlyingSoloAdapter extends BaseSingleRowAdapter<Boolean> {

    private String eventTag;
    /**
     * setContentData replaces only this field and never calls setData, so the row list keeps the
     * value it got at construction.
     */
    private Boolean contentData = Boolean.TRUE;
    private final int layoutId = R.layout.view_friends_empty_redesign;

    public FlyingSoloAdapter(String eventTag) {
        Intrinsics.checkNotNullParameter(eventTag, "eventTag");
        this.eventTag = eventTag;
        setData(CollectionsKt.listOf(this.contentData));
    }

    @Override
    public BaseRowViewHolder<Boolean> createAndReturnRowViewHolder(ViewDataBinding viewDataBinding, int i) {
        Intrinsics.checkNotNullParameter(viewDataBinding, "viewDataBinding");
        return new FlyingSoloViewHolder(viewDataBinding);
    }

    @Override
    public String getEventTag() {
        return this.eventTag;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void setEventTag(String eventTag) {
        Intrinsics.checkNotNullParameter(eventTag, "<set-?>");
        this.eventTag = eventTag;
    }

    @Override
    public Boolean getContentData() {
        return this.contentData;
    }

    @Override
    public int getLayoutId(int i) {
        // Position plays no part: every row uses the same layout.
        return getLayoutId();
    }

    @Override
    public void setContentData(Boolean isFriendAvailableResult) {
        this.contentData = isFriendAvailableResult;
    }

    @Override
    public int getItemViewType(int i) {
        // The same constant for every position, matching the single layout.
        return 112;
    }

    public final class FlyingSoloViewHolder extends BaseRowViewHolder {

        private final ViewDataBinding viewDataBinding;

        public FlyingSoloViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding);
            Intrinsics.checkNotNullParameter(viewDataBinding, "viewDataBinding");
            this.viewDataBinding = viewDataBinding;
        }

        @Override
        public void bindData(int i, Object obj) {
            // Casts and unboxes the item, so a null or non-Boolean item throws.
            bindData(i, ((Boolean) obj).booleanValue());
        }

        public void bindData(int i, boolean contentData) {
            super.bindData(i, Boolean.valueOf(contentData));
            View root = this.viewDataBinding.getRoot();
            // Views are looked up from the root on every bind, and a layout without this id fails
            // the null check.
            TextView button_sync_contact = (TextView) root.findViewById(ViewIds.button_sync_contact);
            Intrinsics.checkNotNullExpressionValue(button_sync_contact, "button_sync_contact");
            // Each bind sets new listeners on the same views, so a recycled holder posts for its
            // current binding.
            CommonUiUtilsKtKt.setSafeClickListener(button_sync_contact, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    onClick(view);
                    return Unit.INSTANCE;
                }

                public final void onClick(View view) {
                    // The payload is always TRUE; only the event number tells the two buttons
                    // apart (175 here, 176 for add_manually).
                    EventsKt.postEventForTag(FlyingSoloViewHolder.this, 175, Boolean.TRUE);
                }
            });
            TextView add_manually = (TextView) root.findViewById(ViewIds.add_manually);
            Intrinsics.checkNotNullExpressionValue(add_manually, "add_manually");
            CommonUiUtilsKtKt.setSafeClickListener(add_manually, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    onClick(view);
                    return Unit.INSTANCE;
                }

                public final void onClick(View view) {
                    EventsKt.postEventForTag(FlyingSoloViewHolder.this, 176, Boolean.TRUE);
                }
            });
        }
    }
}
