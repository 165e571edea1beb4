/*
 * Adapts a single PackReview into a list row. The adapter keeps the review and an event tag,
 * always uses the review_item layout and one view type. createAndReturnRowViewHolder wraps the
 * binding it is given in ConversationHeaderViewHolder, whose bindData pushes the review into the
 * binding and flushes it.
 */
package com.miretra.android.flow.conversations.adapters;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.data.model.conversations.PackReview;
import app.databinding3.PackReviewBinding;
import com.miretra.android.lwbase.BaseRowViewHolder;
import com.miretra.android.lwbase.BaseSingleRowAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class ReviewAdapter extends BaseSingleRowAdapter<PackReview> {
   private PackReview contentData;
   private String eventTag;

    public ReviewAdapter(PackReview contentData, String eventTag) {
        super();
        this.contentData = contentData;
        this.eventTag = eventTag;

    }



    @Override
    public BaseRowViewHolder<PackReview> createAndReturnRowViewHolder(ViewDataBinding viewDataBinding,
                                                                   int viewType) {
        // The cast requires the binding handed in to be a PackReviewBinding; any other binding
        // type throws ClassCastException here.
        return new ConversationHeaderViewHolder((PackReviewBinding)viewDataBinding);
    }

    @Override
    public PackReview getContentData() {
        return contentData;
    }

    @Override
    public String getEventTag() {
        return eventTag;
    }


    @Override
    public void setContentData(PackReview contentData) {
        this.contentData = contentData;
    }

    @Override
    public void setEventTag(String eventTag) {
        this.eventTag = eventTag;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, which matches the single layout returned
        // below.
        return 91;
    }

    @Override
    public int getLayoutId(int position) {
        // Delegates to the no-argument form, so the position never changes the layout.
        return this.getLayoutId();
    }

    @Override
    public int getLayoutId() {
        return R.layout.review_item;
    }

    public static final class ConversationHeaderViewHolder extends BaseRowViewHolder<PackReview> {
        private ViewDataBinding binding;

        public final ViewDataBinding getBinding() {
            return binding;
        }

        public final void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }

        public ConversationHeaderViewHolder( ViewDataBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bindData(int pos, PackReview item) {
            super.bindData(pos, item);
            // Hands the row item to the binding as one of its variables before the flush below.
            binding.setVariable(50, item);
            SimpleDateFormat formatter = new SimpleDateFormat(" dd MMM", Locale.US);
            String website = item.getDate();
            // The date branch runs only for a non-null, non-blank date string; a null or blank
            // date skips it.
            if (website != null && !StringsKt.isBlank(website)) {
                Date netDate = new Date(item.getDate());
                formatter.format(netDate);

            }


            // Flushes pending bindings now, so a recycled row shows this item at once instead of
            // on the next frame.
            binding.executePendingBindings();
        }
    }
}
