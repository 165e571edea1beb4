/*
 * Binds a recommendation screen: an action button, cards and overlay, locked and unlocked groups,
 * cover and avatar images, a nested locked-info binding, a header with badge and close icons,
 * price and call-to-action text, a ViewPager2 and side panels. Title, preferences mismatch,
 * expanded, premium and locked status are its bound values, each with an abstract setter, so a
 * concrete subclass turns them into view state. The constructor only stores view references; no
 * view changes happen until a setter runs in the subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.miretra.android.appdata.dto.response.PreferencesMismatch;
import com.miretra.android.appdata.dto.response.RecommendationsModel;
import com.miretra.android.view.widgets.HapticButton;
import com.miretra.android.view.widgets.HapticImageView;

public abstract class RecommendationsBinding5 extends ViewDataBinding {

	/**
	 * A HapticButton, so any touch feedback comes from that widget.
	 */
	public final HapticButton actionButton;

	public final ConstraintLayout mainContainer;

	public final ConstraintLayout cardLayout;

	public final FrameLayout overlayFrame;

	/**
	 * A ConstraintLayout Group sets visibility for all the views it references at once; changing
	 * one of those views by itself can be overwritten when the group's visibility is applied.
	 */
	public final Group lockedGroup;

	public final HapticImageView coverImage;

	public final HapticImageView avatarImage;

	/**
	 * A nested binding object, not a View; its views are reached through its own fields.
	 */
	public final LockedRecommendationBinding infoBanner;

	public final LinearLayout actionsRow;

	public final View shadowView;

	/**
	 * Works with lockedGroup; if both are visible their views show together.
	 */
	public final Group unlockedGroup;

	public final ProgressBar progressBar;

	public final RelativeLayout headerLayout;

	public final ImageView badgeIcon;

	public final AppCompatImageView closeIcon;

	public final TextView titleText;

	public final TextView subtitleText;

	public final TextView priceText;

	public final TextView ctaText;

	public final View divider;

	/**
	 * ViewPager2 needs a RecyclerView.Adapter, not a PagerAdapter.
	 */
	public final ViewPager2 pager;

	public final View leftPanel;

	public final View rightPanel;

	protected String title;

	protected PreferencesMismatch preferencesMismatch;

	/**
	 * Boxed Boolean, so null is a third state distinct from true and false; unboxing it directly
	 * would throw.
	 */
	protected Boolean expanded;

	protected Boolean premium;

	/**
	 * Uses the LockedStatus type nested in RecommendationsModel.
	 */
	protected RecommendationsModel.LockedStatus lockedStatus;

	protected RecommendationsBinding5(Object bindingComponent, View root, int localFieldCount,
		HapticButton actionButton, ConstraintLayout mainContainer, ConstraintLayout cardLayout,
		FrameLayout overlayFrame, Group lockedGroup, HapticImageView coverImage, HapticImageView avatarImage,
		LockedRecommendationBinding infoBanner, LinearLayout actionsRow, View shadowView, Group unlockedGroup,
		ProgressBar progressBar, RelativeLayout headerLayout, ImageView badgeIcon, AppCompatImageView closeIcon,
		TextView titleText, TextView subtitleText, TextView priceText, TextView ctaText, View divider,
		ViewPager2 pager, View leftPanel, View rightPanel) {
		super(bindingComponent, root, localFieldCount);
		this.actionButton = actionButton;
		this.mainContainer = mainContainer;
		this.cardLayout = cardLayout;
		this.overlayFrame = overlayFrame;
		this.lockedGroup = lockedGroup;
		this.coverImage = coverImage;
		this.avatarImage = avatarImage;
		this.infoBanner = infoBanner;
		this.actionsRow = actionsRow;
		this.shadowView = shadowView;
		this.unlockedGroup = unlockedGroup;
		this.progressBar = progressBar;
		this.headerLayout = headerLayout;
		this.badgeIcon = badgeIcon;
		this.closeIcon = closeIcon;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.priceText = priceText;
		this.ctaText = ctaText;
		this.divider = divider;
		this.pager = pager;
		this.leftPanel = leftPanel;
		this.rightPanel = rightPanel;
	}

	/**
	 * Abstract; the view update for each bound value is done by the implementing subclass.
	 */
	public abstract void setExpanded(Boolean expanded);

	public abstract void setPremium(Boolean premium);

	public abstract void setLockedStatus(RecommendationsModel.LockedStatus lockedStatus);

	public abstract void setPreferencesMismatch(PreferencesMismatch preferencesMismatch);

	public abstract void setTitle(String title);
}
