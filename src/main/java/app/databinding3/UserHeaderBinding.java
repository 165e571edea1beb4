/*
 * Holds a user header: a progress bar, a container, an avatar, a name and followers, following and
 * post counts, bound to a ConUser, a name, a followed flag, a subtitle and an isShown flag. The
 * constructor sets the view fields once; the bound values are protected fields with no setters
 * here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.conversation.ConUser;

public abstract class UserHeaderBinding extends ViewDataBinding {

	public final ProgressBar progressBar;

	public final RelativeLayout container;

	public final ImageView avatarImage;

	public final TextView nameText;

	/**
	 * Count values must be set as text, for example with String.valueOf, because setText(int)
	 * treats an int as a string resource id.
	 */
	public final TextView followersCount;

	public final TextView followingCount;

	public final TextView postsCount;

	protected ConUser user;

	protected String name;

	/**
	 * Boxed, so null is possible besides true and false.
	 */
	protected Boolean followed;

	@Bindable
	protected String subtitle;

	/**
	 * Also observable, with the same null possibility as any boxed Boolean.
	 */
	@Bindable
	protected Boolean isShown;

	/**
	 * Only views are passed in; the bound values start null.
	 */
	protected UserHeaderBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar,
		RelativeLayout container, ImageView avatarImage, TextView nameText, TextView followersCount,
		TextView followingCount, TextView postsCount) {
		super(bindingComponent, root, localFieldCount);
		this.progressBar = progressBar;
		this.container = container;
		this.avatarImage = avatarImage;
		this.nameText = nameText;
		this.followersCount = followersCount;
		this.followingCount = followingCount;
		this.postsCount = postsCount;
	}
}
