/*
 * Holds a recommendation screen's title, close ImageButton, RecyclerView, SwipeRefreshLayout and
 * three more text views. It has two bindable slots, a RecommendationViewModel and a
 * LearnMoreResponseModel. Neither slot has an accessor here, so only subclasses or package code
 * can set them.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miretra.android.appdata.dto.response.onboarding.LearnMoreResponseModel;
import com.miretra.android.flow.recommendation.vm.RecommendationViewModel;

public abstract class RecommendationBinding extends ViewDataBinding {

    // Variables
    @Bindable
    protected RecommendationViewModel mViewModel;

    @Bindable
    protected LearnMoreResponseModel mLearnMore;
    // Variables


    // Views
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * After a pull, the refresh indicator keeps showing until setRefreshing(false) is called on
     * this view.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;
    // Views


    protected RecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView titleText, ImageButton closeButton,
                                    RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
                                    TextView text1, TextView text2, TextView text3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

}
