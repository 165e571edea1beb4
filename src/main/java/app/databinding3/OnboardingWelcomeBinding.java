/*
 * Maps a seven-view layout under a ConstraintLayout root and accepts two variables without binding
 * either one to a view. The setters store their values in base-class fields without dirty bits,
 * notifications or rebind requests. executeBindings() only clears the flag that invalidateAll()
 * sets, so this class writes no view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OnboardingWelcomeBinding extends RecommendationBinding  {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags = -1L;
    /**
     * Kept here because the base constructor receives only slots 1 to 7.
     */
    private final ConstraintLayout rootLayout;

    @Override protected boolean onFieldChange(int localFieldId, Object observable, int observableFieldId) {
        return false;
    }

    public OnboardingWelcomeBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0 and the seven id-mapped views at 1 to 7; there are no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap)); }

    private OnboardingWelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                ,(android.widget.TextView) bindings[7]
                ,(android.widget.ImageButton) bindings[1]
                ,(androidx.recyclerview.widget.RecyclerView) bindings[6]
                ,(androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
                ,(android.widget.TextView) bindings[4]
                ,(android.widget.TextView) bindings[2]
                ,(android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll(); }

    /**
     * Only resets the pending mark; mLearnMore and mViewModel are not read here.
     */
    @Override protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0; }
    }

    @Override public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true; } }

        return false; }

    /**
     * 0x4 only makes hasPendingBindings() report true until the scheduled pass clears it.
     */
    @Override public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4; }

        requestRebind(); }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Ids 98 and 151 are accepted and their values stored; any other id returns false.
        boolean variableSet = true;
        if (98 == variableId) {
            setLearnMoreModel((com.miretra.android.appdata.dto.response.onboarding.LearnMoreResponseModel) variable); }

        else if (151 == variableId) {
            setRecommendationViewModel((com.miretra.android.flow.recommendation.vm.RecommendationViewModel) variable); }

        else {
            variableSet = false; }
        return variableSet; }

    public void setLearnMoreModel(com.miretra.android.appdata.dto.response.onboarding.LearnMoreResponseModel LearnMoreModel) {
        // Only assigns, with no requestRebind(), so no pass is scheduled and no view changes.
        this.mLearnMore = LearnMoreModel; }

    public void setRecommendationViewModel(com.miretra.android.flow.recommendation.vm.RecommendationViewModel RecommendationViewModel) {
        // Stores the value and does nothing else, like setLearnMoreModel.
        this.mViewModel = RecommendationViewModel; }

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.miretra.android.R.id.iv_back_button, 1);
        viewIdMap.put(com.miretra.android.R.id.text_welcome_top, 2);
        viewIdMap.put(com.miretra.android.R.id.tv_skip, 3);
        viewIdMap.put(com.miretra.android.R.id.text_welcome_bottom, 4);
        viewIdMap.put(com.miretra.android.R.id.swipe_layout, 5);
        viewIdMap.put(com.miretra.android.R.id.rv_questions, 6);
        viewIdMap.put(com.miretra.android.R.id.btn_get_started, 7); } }
