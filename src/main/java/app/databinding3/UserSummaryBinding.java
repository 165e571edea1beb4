/*
 * Abstract binding base for a user summary with an avatar and two text views, plus protected model
 * fields and three @Bindable string properties, none of which has a setter here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class UserSummaryBinding extends ViewDataBinding {

    public final android.widget.ImageView avatarImage;
    public final android.widget.TextView nameText;
    public final android.widget.TextView handleText;

    protected String userName;
    protected String userHandle;
    protected String userBio;
    protected Integer userLevel;
    protected UserProfileModel userProfile;

    @Bindable
    protected String name;

    @Bindable
    protected String subtitle;

    @Bindable
    protected String label;

    /**
     * handleText comes first and nameText third, and both are TextView, so swapping them compiles
     * but puts each string in the other view.
     */
    protected UserSummaryBinding(Object bindingComponent, View root, int localFieldCount, TextView handleText, ImageView avatarImage, TextView nameText) {
        super(bindingComponent, root, localFieldCount);

        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.handleText = handleText;
    }
}
