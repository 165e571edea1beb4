/*
 * Gives typed access to a large user profile layout: barriers, guidelines and section
 * ConstraintLayouts set the layout, a CardView and ScrollView hold the content, three editable
 * inputs and many text views show profile details, and an avatar frame, cover image, edit icon,
 * interest widget and nested loading binding complete it. The only bound variable is a
 * UserProfileViewModel, set through an abstract setter, so a concrete subclass turns the model
 * into view state. Screen code can read the inputs and views through the final fields, which the
 * constructor sets once.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.dialog.binding.StateBaseBinding;

import com.miretra.android.flow.userProfile.vm.UserProfileViewModel;
import com.miretra.android.lwcommonui.widgets.filter.InterestWidget;

public abstract class UserProfileBinding9 extends ViewDataBinding {

	/**
	 * Barriers move with the views they reference; hiding a referenced view moves anything
	 * constrained to them.
	 */
	public final Barrier barrierTop;

	public final Barrier barrierMiddle;

	public final Barrier barrierBottom;

	public final Barrier barrierEnd;

	public final ConstraintLayout headerLayout;

	public final ConstraintLayout statsLayout;

	public final ConstraintLayout bioLayout;

	public final ConstraintLayout footerLayout;

	/**
	 * A CardView adds corners and elevation around its child.
	 */
	public final CardView card;

	/**
	 * Editable fields, so their current text can differ from the model until it is read back.
	 */
	public final AppCompatEditText nameInput;

	public final AppCompatEditText bioInput;

	public final AppCompatEditText locationInput;

	/**
	 * A FrameLayout around the avatar, so content layered in it is stacked in child order.
	 */
	public final FrameLayout avatarFrame;

	/**
	 * Guidelines fix positions for other views and are never drawn.
	 */
	public final Guideline startGuide;

	public final Guideline endGuide;

	public final ImageView avatarImageView;

	public final View divider;

	/**
	 * An InterestWidget whose own behaviour is separate from the profile text views.
	 */
	public final InterestWidget interestWidget;

	public final ImageView coverImage;

	public final ImageView editIcon;

	public final TextView usernameText;

	/**
	 * ScrollView takes only one direct child, so the scrolled content must stay inside a single
	 * container.
	 */
	public final ScrollView scrollView;

	/**
	 * A nested binding object, not a View; its views are reached through it.
	 */
	public final StateBaseBinding loadingIndicator;

	/**
	 * Counts go in as text; passing an int to setText would be read as a resource id.
	 */
	public final TextView followersText;

	public final TextView followingText;

	public final TextView postsText;

	public final TextView karmaText;

	public final TextView levelText;

	public final TextView ageText;

	public final TextView genderText;

	public final TextView cityText;

	public final TextView countryText;

	public final TextView joinedText;

	public final TextView lastSeenText;

	public final TextView aboutText;

	public final TextView tagsText;

	public final TextView badgeText;

	public final TextView goalText;

	public final TextView interestsText;

	public final TextView languageText;

	public final TextView statusText;

	/**
	 * Null until setViewModel runs.
	 */
	protected UserProfileViewModel viewModel;

	protected UserProfileBinding9(Object bindingComponent, View root, int localFieldCount, Barrier barrierTop,
		Barrier barrierMiddle, Barrier barrierBottom, Barrier barrierEnd, ConstraintLayout headerLayout,
		ConstraintLayout statsLayout, ConstraintLayout bioLayout, ConstraintLayout footerLayout, CardView card,
		AppCompatEditText nameInput, AppCompatEditText bioInput, AppCompatEditText locationInput,
		FrameLayout avatarFrame, Guideline startGuide, Guideline endGuide, ImageView avatarImageView,
		View divider, InterestWidget interestWidget, ImageView coverImage, ImageView editIcon,
		TextView usernameText, ScrollView scrollView, StateBaseBinding loadingIndicator,
		TextView followersText, TextView followingText, TextView postsText, TextView karmaText,
		TextView levelText, TextView ageText, TextView genderText, TextView cityText, TextView countryText,
		TextView joinedText, TextView lastSeenText, TextView aboutText, TextView tagsText, TextView badgeText,
		TextView goalText, TextView interestsText, TextView languageText, TextView statusText) {
		// The base constructor gets the root first, then every view field is stored.
		super(bindingComponent, root, localFieldCount);
		this.barrierTop = barrierTop;
		this.barrierMiddle = barrierMiddle;
		this.barrierBottom = barrierBottom;
		this.barrierEnd = barrierEnd;
		this.headerLayout = headerLayout;
		this.statsLayout = statsLayout;
		this.bioLayout = bioLayout;
		this.footerLayout = footerLayout;
		this.card = card;
		this.nameInput = nameInput;
		this.bioInput = bioInput;
		this.locationInput = locationInput;
		this.avatarFrame = avatarFrame;
		this.startGuide = startGuide;
		this.endGuide = endGuide;
		this.avatarImageView = avatarImageView;
		this.divider = divider;
		this.interestWidget = interestWidget;
		this.coverImage = coverImage;
		this.editIcon = editIcon;
		this.usernameText = usernameText;
		this.scrollView = scrollView;
		this.loadingIndicator = loadingIndicator;
		this.followersText = followersText;
		this.followingText = followingText;
		this.postsText = postsText;
		this.karmaText = karmaText;
		this.levelText = levelText;
		this.ageText = ageText;
		this.genderText = genderText;
		this.cityText = cityText;
		this.countryText = countryText;
		this.joinedText = joinedText;
		this.lastSeenText = lastSeenText;
		this.aboutText = aboutText;
		this.tagsText = tagsText;
		this.badgeText = badgeText;
		this.goalText = goalText;
		this.interestsText = interestsText;
		this.languageText = languageText;
		this.statusText = statusText;
	}

	/**
	 * Abstract, so the subclass decides how the view model feeds the views.
	 */
	public abstract void setViewModel(UserProfileViewModel viewModel);
}
