/*
 * Gives typed, non-null access to the child views of a layout whose root is a CoordinatorLayout:
 * two images, a title text and three stub views from another package. bind looks the children up
 * by id in the order written and hands them to the private constructor, so an instance exists only
 * once every lookup has succeeded. The first lookup that finds nothing ends the search and throws
 * a NullPointerException naming that id's resource, and getRoot returns the root that bind
 * received.
 */
package app.journal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralvovio.plugins.network.internal.interceptor.ui.components.OverviewStub;
import com.ralvovio.plugins.network.internal.interceptor.ui.components.RequestStub;
import com.ralvovio.plugins.network.internal.interceptor.ui.components.ResponseStub;

public final class NetworkInspectorBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView imageHeader;

    @NonNull
    public final OverviewStub overviewStub;

    @NonNull
    public final RequestStub requestStub;

    @NonNull
    public final ResponseStub responseStub;

    @NonNull
    public final ImageView imageAction;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so bind is the one way to build an instance; it copies the references without
     * checks because bind has already rejected nulls.
     */
    private NetworkInspectorBinding(@NonNull CoordinatorLayout rootView,
                                    @NonNull ImageView imageHeader,
                                    @NonNull OverviewStub overviewStub,
                                    @NonNull RequestStub requestStub,
                                    @NonNull ResponseStub responseStub,
                                    @NonNull ImageView imageAction, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.imageHeader = imageHeader;
        this.overviewStub = overviewStub;
        this.requestStub = requestStub;
        this.responseStub = responseStub;
        this.imageAction = imageAction;
        this.titleText = titleText;
    }

    @NonNull
    public static NetworkInspectorBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds the constant
        // just tried, so the code after the block reports the first missing view and skips the
        // rest.
        missingId: {
            id = com.miretra.android.R.id.h;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // yields null when rootView is not a ViewGroup; a view of another type found under the
            // id makes the cast throw ClassCastException.
            ImageView imageHeader = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageHeader == null) {
                break missingId;
            }
            id = com.miretra.android.R.id.U;
            OverviewStub overviewStub = (OverviewStub) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (overviewStub == null) {
                break missingId;
            }
            id = com.miretra.android.R.id.b0;
            RequestStub requestStub = (RequestStub) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (requestStub == null) {
                break missingId;
            }
            id = com.miretra.android.R.id.e0;
            ResponseStub responseStub = (ResponseStub) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (responseStub == null) {
                break missingId;
            }
            id = com.miretra.android.R.id.m0;
            ImageView imageAction = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageAction == null) {
                break missingId;
            }
            id = com.miretra.android.R.id.t0;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root passed in is not a CoordinatorLayout.
            return new NetworkInspectorBinding((CoordinatorLayout) rootView, imageHeader, overviewStub,
                    requestStub, responseStub, imageAction, titleText);
        }
        // getResourceName throws Resources.NotFoundException for an id the resources do not know,
        // and that exception would then replace the one below.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
