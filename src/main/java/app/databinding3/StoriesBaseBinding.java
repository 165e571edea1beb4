/*
 * Abstract data-binding base that keeps references to nine views: a Barrier, two
 * ConstraintLayouts, a TabLayout, an ImageView, three TextViews and a ViewPager. The constructor
 * copies each argument once into a public final field, and mPair is left null.
 */
package app.databinding3;

import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class StoriesBaseBinding extends ViewDataBinding {
    public final Barrier mBarrier;
    public final ConstraintLayout mContentLayout;
    public final TabLayout conversationTablayout;
    public final ConstraintLayout mFooterLayout;
    public final ImageView toolbarIcon;
    public final TextView mQuoteText;
    public final TextView mAuthorText;
    public final TextView mSubtitleText;
    public final ViewPager conversationViewPager;
    protected Pair<String, String> mPair;

    protected StoriesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier
        , ConstraintLayout contentLayout
        , TabLayout tabLayout
        , ConstraintLayout footerLayout
        , ImageView avatar
        , TextView quoteText
        , TextView authorText
        , TextView subtitleText
        , ViewPager pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mBarrier = barrier;
        this.mContentLayout = contentLayout;
        // Parameter and field names differ here: tabLayout goes to conversationTablayout, avatar
        // to toolbarIcon and pager to conversationViewPager. Callers must therefore match
        // arguments by position.
        this.conversationTablayout = tabLayout;
        this.mFooterLayout = footerLayout;
        this.toolbarIcon = avatar;
        this.mQuoteText = quoteText;
        this.mAuthorText = authorText;
        this.mSubtitleText = subtitleText;
        this.conversationViewPager = pager;
    }
}
