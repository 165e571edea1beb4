/*
 * Binds a fixed layout made of a message text, a call-to-action button and a close image, found by
 * id under a root RelativeLayout. It has no variables and no observed fields, so binding only
 * tracks whether the single initial pass has run.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public class RequestNotificationBinding extends ButtonImageTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_request_notification_msg, 1);
        sViewsWithIds.put(R.id.btn_request_notification_cta, 2);
        sViewsWithIds.put(R.id.img_close_request_notification, 3);
    }

    public RequestNotificationBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private RequestNotificationBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The parent receives only slots 1 to 3, so the root from slot 0 is kept here as
        // mboundView0 and its tag cleared.
        super(bindingComponent, view, 0, (Button) objArr[2], (ImageView) objArr[3], (TextView) objArr[1]);
        mboundView0 = (RelativeLayout) objArr[0];
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts any id and stores nothing, since this binding holds no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, so a pass only marks the binding as no
            // longer pending.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 makes hasPendingBindings true until the scheduled pass resets the flags to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
