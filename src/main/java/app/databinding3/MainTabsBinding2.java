/*
 * Gives typed access to a tabbed main screen: a header and toolbar with back, close, menu,
 * notification and share buttons, a search input with clear button and progress bar, a tab strip,
 * a ViewPager and a bottom bar. The constructor sets every view field once, and no bound variables
 * are declared, so screen code drives these views directly. The TabLayout and ViewPager are
 * separate views and must be linked by the caller for tabs and pages to follow each other.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBinding2 extends ViewDataBinding {

	public final ImageView backButton;

	public final LinearLayout headerLayout;

	public final ImageView closeButton;

	/**
	 * A plain View, shown or hidden through its visibility.
	 */
	public final View overlay;

	public final ConstraintLayout toolbar;

	public final ConstraintLayout contentLayout;

	/**
	 * MultiAutoCompleteTextView needs a Tokenizer and adapter set before it offers suggestions for
	 * more than one token.
	 */
	public final MultiAutoCompleteTextView searchInput;

	public final ImageView clearButton;

	/**
	 * Shown or hidden separately from the search input.
	 */
	public final ProgressBar progressBar;

	public final ImageView menuButton;

	public final ImageView notificationButton;

	public final ImageView shareButton;

	public final LinearLayout tabContainer;

	/**
	 * The tabs only follow page swipes once linked, for example with setupWithViewPager(pager).
	 */
	public final TabLayout tabs;

	public final TextView titleText;

	public final TextView subtitleText;

	public final View divider;

	/**
	 * The older ViewPager, which needs a PagerAdapter; it differs from ViewPager2.
	 */
	public final ViewPager pager;

	public final ConstraintLayout bottomBar;

	protected MainTabsBinding2(Object bindingComponent, View root, int localFieldCount, ImageView backButton,
		LinearLayout headerLayout, ImageView closeButton, View overlay, ConstraintLayout toolbar,
		ConstraintLayout contentLayout, MultiAutoCompleteTextView searchInput, ImageView clearButton,
		ProgressBar progressBar, ImageView menuButton, ImageView notificationButton, ImageView shareButton,
		LinearLayout tabContainer, TabLayout tabs, TextView titleText, TextView subtitleText, View divider,
		ViewPager pager, ConstraintLayout bottomBar) {
		// The base constructor gets the root first, then the view fields are stored.
		super(bindingComponent, root, localFieldCount);
		this.backButton = backButton;
		this.headerLayout = headerLayout;
		this.closeButton = closeButton;
		this.overlay = overlay;
		this.toolbar = toolbar;
		this.contentLayout = contentLayout;
		this.searchInput = searchInput;
		this.clearButton = clearButton;
		this.progressBar = progressBar;
		this.menuButton = menuButton;
		this.notificationButton = notificationButton;
		this.shareButton = shareButton;
		this.tabContainer = tabContainer;
		this.tabs = tabs;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.divider = divider;
		this.pager = pager;
		this.bottomBar = bottomBar;
	}
}
