/*
 * Holds a feed item layout: a barrier, an outer rootLayout, an inner contentLayout, a nested
 * EmojiReactionsBinding header, a divider, separate answers and comments RecyclerViews, and four
 * texts. It also has a QuestionGroupFeedModel and a header string, which only subclasses or
 * package code can fill.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.response.group.feedModel.QuestionGroupFeedModel;

public abstract class QuestionGroupFeedBinding extends ViewDataBinding {
    public final Barrier barrier;

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final EmojiReactionsBinding headerView;

    public final View divider;

    public final RecyclerView answersList;

    public final RecyclerView commentsList;

    public final TextView titleText;

    public final TextView dateText;

    public final TextView countText;

    public final TextView actionText;

    protected QuestionGroupFeedModel mQuestionFeed;

    protected String mHeaderText;

    /**
     * The argument named root lands in rootLayout. answersList and commentsList share a type, so
     * swapping them compiles but shows each list's data in the other RecyclerView.
     */
    protected QuestionGroupFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, ConstraintLayout root, ConstraintLayout contentLayout,
            EmojiReactionsBinding headerView, View divider, RecyclerView answersList,
            RecyclerView commentsList, TextView titleText, TextView dateText, TextView countText,
            TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.rootLayout = root;
        this.contentLayout = contentLayout;
        this.headerView = headerView;
        this.divider = divider;
        this.answersList = answersList;
        this.commentsList = commentsList;
        this.titleText = titleText;
        this.dateText = dateText;
        this.countText = countText;
        this.actionText = actionText;
    }
}
