/*
 * Abstract Data Binding base for a header row, holding an avatar image, a count text, a title text
 * and the enclosing layout, plus protected title, subtitle and bucket slots for a subclass to
 * fill.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BucketHeaderBinding extends ViewDataBinding {
    // views
    public final android.widget.ImageView avatar;
    public final android.widget.TextView countText;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView titleText;

    // variables
    protected java.lang.String subtitle;
    protected java.lang.String title;
    protected com.miretra.android.appdata.dto.response.user.BucketsHeaderResponse.Bucket bucket;

    protected BucketHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView countText
        , android.widget.RelativeLayout root
        , android.widget.ImageView avatar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.countText = countText;
        // The constructor's root parameter is stored as rootLayout, and callers must pass views in
        // parameter order, which differs from field order.
        this.rootLayout = root;
        this.titleText = titleText;
    }

}
