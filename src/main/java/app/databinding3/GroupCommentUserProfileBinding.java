/*
 * Binds a user row for group comments: a nested header binding and name and title text, driven by
 * user id, username, bio, profile model and an ActionListener. Each variable has an abstract
 * setter, so a concrete subclass must store the value and update the views.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.comments.ActionListener;

import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class GroupCommentUserProfileBinding extends ViewDataBinding {

	/**
	 * A nested binding object; the header views are reached through its own fields.
	 */
	public final ProfileHeaderBinding3 header;

	public final TextView nameText;

	public final TextView titleText;

	/**
	 * A boxed Long, so a null id can be bound.
	 */
	protected Long userId;

	protected String username;

	protected String bio;

	protected UserProfileModel profile;

	protected ActionListener state;

	protected GroupCommentUserProfileBinding(Object bindingComponent, View root, int localFieldCount,
		ProfileHeaderBinding3 header, TextView nameText, TextView titleText) {
		super(bindingComponent, root, localFieldCount);
		this.header = header;
		this.nameText = nameText;
		this.titleText = titleText;
	}

	/**
	 * Abstract, so the binding behaviour lives in a concrete subclass.
	 */
	public abstract void setUserId(Long userId);

	public abstract void setUsername(String username);

	public abstract void setBio(String bio);

	public abstract void setProfile(UserProfileModel profile);

	public abstract void setState(ActionListener state);
}
