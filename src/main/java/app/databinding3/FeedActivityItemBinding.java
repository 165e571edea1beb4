/*
 * Gives typed access to the views of one feed activity row: barriers, a container, avatar, photo
 * and action images, a nested row binding, a footer, several text views and two dividers. The
 * constructor fixes the view references, the activity field holds the FeedActivity being shown,
 * and one accessor returns the container under a second name. Callers reach the same
 * ConstraintLayout through either path.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.activity.FeedActivity;

public abstract class FeedActivityItemBinding extends ViewDataBinding {

	/**
	 * Barriers take their position from the views they reference and draw nothing, so hiding those
	 * views shifts anything constrained to the barrier.
	 */
	public final Barrier barrierTop;

	public final Barrier barrierMiddle;

	public final Barrier barrierBottom;

	public final ConstraintLayout container;

	public final ImageView avatarImage;

	public final ImageView photoImage;

	public final ImageView actionIcon;

	/**
	 * A nested binding object rather than a View; its views are reached through it.
	 */
	public final AmbassadorProfileBinding4 activityRow;

	public final ConstraintLayout footer;

	public final TextView titleText;

	public final TextView bodyText;

	public final TextView timeText;

	public final TextView countText;

	public final TextView likeText;

	/**
	 * Plain View dividers, changed only through visibility or layout parameters.
	 */
	public final View dividerTop;

	public final View dividerBottom;

	/**
	 * Holds the FeedActivity for this row; null until assigned, with no setter in this class.
	 */
	protected FeedActivity activity;

	protected FeedActivityItemBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrierTop,
		Barrier barrierMiddle, Barrier barrierBottom, ConstraintLayout container, ImageView avatarImage,
		ImageView photoImage, ImageView actionIcon, AmbassadorProfileBinding4 activityRow,
		ConstraintLayout footer, TextView titleText, TextView bodyText, TextView timeText, TextView countText,
		TextView likeText, View dividerTop, View dividerBottom) {
		super(bindingComponent, root, localFieldCount);
		this.barrierTop = barrierTop;
		this.barrierMiddle = barrierMiddle;
		this.barrierBottom = barrierBottom;
		this.container = container;
		this.avatarImage = avatarImage;
		this.photoImage = photoImage;
		this.actionIcon = actionIcon;
		this.activityRow = activityRow;
		this.footer = footer;
		this.titleText = titleText;
		this.bodyText = bodyText;
		this.timeText = timeText;
		this.countText = countText;
		this.likeText = likeText;
		this.dividerTop = dividerTop;
		this.dividerBottom = dividerBottom;
	}

	/** cl_match_container (the match badge) under the row holder's name. */
	public ConstraintLayout getClMatchContainer() {
		// Returns the same object as the public container field, so a change made through one
		// shows through the other.
		return container;
	}
}
