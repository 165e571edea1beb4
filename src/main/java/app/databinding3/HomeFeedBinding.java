/*
 * Gathers the references of a home feed screen: seventeen views, among them header and cover
 * images, toolbar, banner and empty-state layouts, a NestedScrollView, a RecyclerView and several
 * labels, plus one nested button binding. It also holds a bindable list of feed items. The
 * constructor stores each reference in a final field, so the references stay the same for the
 * binding's life. No code here reads the feed list or changes a view.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.lwcore.model.FeedData;
import app.dialog.binding.BaseButtonImageBinding;

import java.util.List;

public abstract class HomeFeedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView primaryLabel;
    @NonNull
    public final TextView secondaryLabel;
    @NonNull
    public final RelativeLayout bannerLayout;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final RecyclerView rvHome;
    /**
     * A binding rather than a view, so the footer's own views are reached through it and not from
     * this root.
     */
    @NonNull
    public final BaseButtonImageBinding footerView;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView viewAllPrompt;
    @NonNull
    public final ImageView chevronIcon;
    /**
     * Held as one bindable value for the whole list; being protected, it can be assigned only by
     * subclasses or by code in this package.
     */
    @Bindable
    protected List<FeedData> mFeedItems;

    /**
     * Each argument goes to the field in the same position. Many arguments share a type (four
     * ImageViews, three RelativeLayouts, five TextViews), so a subclass that swaps two of them
     * still compiles but binds the wrong views.
     */
    protected HomeFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView headerImage, Button actionButton, ConstraintLayout clRoot,
        RelativeLayout toolbar, FrameLayout frame, ImageView avatar, NestedScrollView nestedScroll,
        ImageView coverImage, TextView primaryLabel, TextView secondaryLabel,
        RelativeLayout bannerLayout, RelativeLayout emptyLayout, RecyclerView rvHome,
        BaseButtonImageBinding footerView, TextView timeText, TextView countText,
        TextView viewAllPrompt, ImageView chevronIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.actionButton = actionButton;
        this.clRoot = clRoot;
        this.toolbar = toolbar;
        this.frame = frame;
        this.avatar = avatar;
        this.nestedScroll = nestedScroll;
        this.coverImage = coverImage;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.bannerLayout = bannerLayout;
        this.emptyLayout = emptyLayout;
        this.rvHome = rvHome;
        this.footerView = footerView;
        this.timeText = timeText;
        this.countText = countText;
        this.viewAllPrompt = viewAllPrompt;
        this.chevronIcon = chevronIcon;
    }
}
