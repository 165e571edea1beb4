/*
 * Binds the dialog_club_view layout: a container, an included empty-state row, and a ClubInfoModel
 * that a subclass receives through setClubInfo. The static inflate methods build an instance from
 * the layout resource.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel;

public abstract class DialogClubViewBinding extends ViewDataBinding {
    public final ImageTextRowBinding emptyView;

    public final FrameLayout container;

    protected ClubInfoModel mClubInfo;

    protected DialogClubViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, ImageTextRowBinding emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emptyView = emptyView;
    }

    public abstract void setClubInfo(ClubInfoModel clubInfo);

    /**
     * Returns whatever is held in mClubInfo, which is null until a subclass stores a value.
     */
    public ClubInfoModel getClubInfo() {
        return mClubInfo;
    }

    /**
     * Uses the process-wide default binding component, which is null unless one was registered
     * with DataBindingUtil.
     */
    public static DialogClubViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogClubViewBinding inflate(LayoutInflater inflater,
            Object component) {
        // A null parent and a false attach flag mean the caller must add getRoot() to its window
        // or parent itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_club_view, null, false, component);
    }
}
