/*
 * Abstract data-binding holder with an avatar ImageView and a label TextView. It keeps a
 * UserProfileModel in mUserProfile and a separate String in mName for a subclass to write into
 * those views.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class ProfileSummaryBinding extends ViewDataBinding {

    public final ImageView avatar;
    public final TextView label;
    protected UserProfileModel mUserProfile;
    protected String mName;

    protected ProfileSummaryBinding(Object bindingComponent, View rootView, int localFieldCount, ImageView avatar, TextView label) {
        super(bindingComponent, rootView, localFieldCount);
        this.avatar = avatar;
        this.label = label;
    }
}
