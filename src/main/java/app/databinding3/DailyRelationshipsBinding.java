/*
 * Abstract data binding base for a daily relationships card, holding final references to its root
 * layout, an image, a frame and four text views. The protected mRelationships and mUserProfile
 * fields keep the bound models for a subclass to read while binding. No setter for either is
 * declared here, so both stay null until a subclass assigns them.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.SaveRelationshipsModel;
import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class DailyRelationshipsBinding extends ViewDataBinding {

    protected SaveRelationshipsModel mRelationships;
    public final ConstraintLayout root;
    public final ImageView image;
    public final FrameLayout frameLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView actionView;
    public final TextView footerView;

    /**
     * Forwards component, root and local field count to ViewDataBinding, then stores each view
     * unchanged.
     */
    protected DailyRelationshipsBinding(Object _bindingComponent, View _root, int _localFieldCount,ConstraintLayout root,ImageView image,FrameLayout frameLayout,TextView titleView,TextView subtitleView,TextView actionView,TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.image = image;
        this.frameLayout = frameLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.footerView = footerView;
    }

    protected UserProfileModel mUserProfile;


}
