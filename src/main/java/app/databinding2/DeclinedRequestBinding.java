/*
 * Declares the view fields and the declinedRequests variable for a declined-request row, leaving
 * the concrete subclass to supply the five views from the inflated layout and to implement
 * setDeclinedRequests.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.miretra.android.longwalksdm.data.dto.DeclinedRequestsResponseData;
import com.miretra.android.lwcommonui.view.UserImageView;

public abstract class DeclinedRequestBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayoutCompat container;
    public final UserImageView userImage;
    public final ProgressBar progressBar;
    public final TextView nameText;
    public final TextView statusText;

    /**
     * Holds the currently bound row data; the subclass reads it in each binding pass.
     */
    protected DeclinedRequestsResponseData mDeclinedRequests;

    protected DeclinedRequestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UserImageView userImage
        , LinearLayoutCompat container
        , ProgressBar progressBar
        , TextView nameText
        , TextView statusText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.userImage = userImage;
        this.progressBar = progressBar;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    public abstract void setDeclinedRequests(DeclinedRequestsResponseData DeclinedRequests);
}
