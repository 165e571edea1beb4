/*
 * Binds a conversation feed card to two inputs, a ConversationGroupFeedModel and a
 * ConversationHeaderResponse, and draws the header list through an included HeaderListBinding.
 * Each setter stores its value, sets a bit in dirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and pushes only the affected values into the views. Bit 0x2
 * marks the feed model, 0x4 the header, 0x1 a change in the included binding and 0x10 a full
 * invalidation, which every mask in executeBindings contains. Invalidation, pending checks and the
 * lifecycle owner are forwarded to the included binding so it updates in step with this one.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageBinding;

import com.miretra.android.appdata.dto.response.group.feedModel.ConversationGroupFeedModel;
import com.miretra.android.lwcore.model.ConversationHeaderResponse;
import com.miretra.android.lwcore.model.Header;

import java.util.List;

public class ConversationFeedBinding extends ConversationHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots are mapped. The include sits inside the view at slot 1 and its binding
        // lands at slot 7, while the id-only views below get fixed slots 8 to 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1,
            new String[] {"rv_conversation_item_list"},
            new int[] {7},
            new int[] {com.miretra.android.R.layout.rv_conversation_item_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.line_divider, 8);
        sViewsWithIds.put(com.miretra.android.R.id.ll_before_join, 9);
        sViewsWithIds.put(com.miretra.android.R.id.cl_after_join, 10);
        sViewsWithIds.put(com.miretra.android.R.id.cv_content_joined, 11);
        sViewsWithIds.put(com.miretra.android.R.id.tv_proceed, 12);
        sViewsWithIds.put(com.miretra.android.R.id.barrierTitleBottom, 13);
        sViewsWithIds.put(com.miretra.android.R.id.barrierBelowConvoImageTitle, 14);
        sViewsWithIds.put(com.miretra.android.R.id.recycler_view_comments, 15);
    }

    // Bit set of pending bindings
    private long dirtyFlags = -1L;

    public ConversationFeedBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns an array indexed by these slot numbers,
        // which the private constructor casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ConversationFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the included header binding, which
        // reaches onFieldChange as field 0.
        super(bindingComponent, root, 1
            , (Barrier) bindings[14]
            , (Barrier) bindings[13]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (CardView) bindings[11]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (HeaderListBinding) bindings[7]
            , (View) bindings[8]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            );
        // Clears the binding tags that mapBindings read to locate these views.
        this.descText.setTag(null);
        this.feedLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.coverImage.setTag(null);
        // Links the included header binding to this one as its container.
        setContainedBinding(this.headerView);
        this.memberText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Starts with everything marked dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing them in, because 0x10 alone satisfies
                // every mask tested in executeBindings.
                dirtyFlags = 0x10L;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also returns true when only the included layout has work, so callers that wait for
        // pending bindings cover the header list too.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Variable ids are the generated BR ids of the layout variables
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setFeedModel((ConversationGroupFeedModel) variable);
        }
        else if (55 == variableId) {
            setHeader((ConversationHeaderResponse) variable);
        }
        else if (41 == variableId) {
            setShareText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFeedModel(ConversationGroupFeedModel FeedModel) {
        this.feedModel = FeedModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Observers of this binding are told of the change. requestRebind schedules
        // executeBindings instead of running it now, so several setters in a row lead to one pass.
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setHeader(ConversationHeaderResponse Header) {
        this.header = Header;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes LiveData with the same owner as this binding.
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayout((HeaderListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayout(HeaderListBinding Layout, int fieldId) {
        // Only field id 0, the id meaning every property changed, marks bit 0x1. Any specific
        // property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and resets them under the lock. A setter that runs while the views are
        // being updated then sets its bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String feedModelPackTitle = null;
        String feedModelMessageDot = null;
        ConversationGroupFeedModel feedModel = this.feedModel;
        String feedModelPackImageURL = null;
        ConversationGroupFeedModel.Pack feedModelPack = null;
        ConversationHeaderResponse header = this.header;
        List<Header> headerHeaders = null;

        // 0x14 means a header change (0x4) or invalidation (0x10). A null header leaves
        // headerHeaders null, and that null is still passed to the header list.
        if ((dirtyFlags & 0x14L) != 0) {

                if (header != null) {
                    // read header.headers
                    headerHeaders = header.getHeaders();
                }
        }
        // 0x12 means a feed model change (0x2) or invalidation. Each step of the chain is
        // null-checked, so a null model or pack leaves all four strings null, and the views
        // receive null.
        if ((dirtyFlags & 0x12L) != 0) {

                if (feedModel != null) {
                    // read feedModel.message
                    feedModelMessageDot = feedModel.getMessage();
                    // read feedModel.pack
                    feedModelPack = feedModel.getPack();
                }

                if (feedModelPack != null) {
                    // read feedModel.pack.imageURL
                    feedModelPackImageURL = feedModelPack.getImageURL();
                    // read feedModel.pack.title
                    feedModelPackTitle = feedModelPack.getTitle();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Both images get the same pack image URL, descText and nameText both get the pack
            // title, and the message goes to memberText.
            ImageBinding.setImageOrHide(this.avatarImage, feedModelPackImageURL);
            ImageBinding.setImageOrHide(this.coverImage, feedModelPackImageURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, feedModelPackTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberText, feedModelMessageDot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, feedModelPackTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.headerView.setHeaders(headerHeaders);
        }
        // Runs the included binding's pending work at once, after setHeaders, so it binds the new
        // list in this same pass.
        executeBindingsOn(headerView);
    }
}
