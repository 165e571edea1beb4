package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.group.feedModel.ConversationGroupFeedModel;
import com.miretra.android.lwcore.model.ConversationHeaderResponse;

/**
 * This class provides access to the layout variables that can be used in the layout file
 * for element binding or just to set properties
 */
public abstract class ConversationGroupBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout bodyLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final View dividerView;
    public final Barrier startBarrier;
    public final LinearLayout actionLayout;
    public final androidx.cardview.widget.CardView cardView;
    public final Barrier endBarrier;
    public final ImageView badgeImage;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView messageText;
    public final TextView countText;

    /**
     * These are nested bindings for included layouts, not plain views; being final, each is set
     * once here and lives as long as this binding.
     */
    public final HeaderListBinding avatarBinding;
    public final UserProfileHeaderBinding footerBinding;

    // Fields for binding methods
    protected String conversationTitle;
    /**
     * No setters are declared for conversationTitle, conversationHeader or groupFeed here;
     * assigning them and requesting a rebind is left to a subclass.
     */
    protected ConversationHeaderResponse conversationHeader;
    protected ConversationGroupFeedModel groupFeed;

    /**
     * Create layout helper for provided view
     *
     * @param _bindingComponent binding component
     * @param _root             root view
     * @param _localFieldCount  field count
     * @param startBarrier      start barrier
     * @param endBarrier        end barrier
     * @param headerLayout      header layout
     * @param bodyLayout        body layout
     * @param footerLayout      footer layout
     * @param cardView          card view
     * @param avatarImage       avatar image
     * @param badgeImage        badge image
     * @param avatarBinding     nested header list binding
     * @param footerBinding     footer binding
     * @param dividerView       divider view
     * @param actionLayout      action container
     * @param nameText          name text view
     * @param timeText          time text view
     * @param messageText       message text view
     * @param countText         count text view
     */
    protected ConversationGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier startBarrier
            , Barrier endBarrier, ConstraintLayout headerLayout, ConstraintLayout bodyLayout, ConstraintLayout footerLayout
            , CardView cardView, ImageView avatarImage, ImageView badgeImage, HeaderListBinding avatarBinding,
                                       UserProfileHeaderBinding footerBinding, View dividerView,
                                       LinearLayout actionLayout, TextView nameText, TextView timeText,
                                       TextView messageText, TextView countText) {
        // The base constructor runs first; the local field count it receives sizes the
        // observed-field tracking of ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);

        // The arguments come as barriers, layouts, card, images, nested bindings, divider, action
        // container and texts. This order is the contract with the subclass and does not follow
        // field declaration order.
        this.startBarrier = startBarrier;
        this.endBarrier = endBarrier;

        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;

        this.cardView = cardView;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;

        this.avatarBinding = avatarBinding;
        this.footerBinding = footerBinding;

        this.dividerView = dividerView;
        this.actionLayout = actionLayout;

        this.nameText = nameText;
        this.timeText = timeText;
        this.messageText = messageText;
        this.countText = countText;
    }
}
