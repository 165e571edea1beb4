/*
 * Abstract base for user dialog fragments bound to UserViewModel, taking greenrobot EventBus
 * events on the main thread, with onStart and onStop each making one call on EventBus.c() with
 * this fragment. An event whose a() returns 94 starts a UserViewModel data load, and every other
 * event goes to the subclass through handleSpecificEvent. Subclasses also supply screen refresh, a
 * full-screen FragmentHolder and entity inflation into a CompositeAdapter.
 */
package com.miretra.android.flow.user;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.base.LWBaseDialogFragment;
import com.miretra.android.lwbase.CompositeAdapter;
import com.miretra.android.data.model.home.MireTraEntity;
import com.miretra.android.flow.user.viewmodel.UserViewModel;
import com.miretra.android.navigation.FragmentHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.core.KoinComponent;

abstract public class LWUserBaseFragment<DB extends ViewDataBinding>
        extends LWBaseDialogFragment<UserViewModel, DB>
        implements KoinComponent {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLWEvent(g.f.a.c event) {
        switch (event.a()) {
            case 94:
                // Second argument falls back to its default value (mask 2)
                UserViewModel.loadData$default(getViewModel(), (String) event.c(), false, "entries", 2, null);
                return;
            default:
                // getVisibilityCustomCondition returns true, so this check never filters out an
                // event.
                if (getVisibilityCustomCondition()) {
                    if (handleSpecificEvent(event)) return;
                }
                return;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.c().p(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.c().s(this);
    }

    public abstract void refreshScreen();

    public abstract boolean handleSpecificEvent(g.f.a.c event);

    private final boolean getVisibilityCustomCondition() {
        return true;
    }

    public abstract FragmentHolder getFullScreenFragmentHolder();

    public abstract boolean inflateSpecificData(MireTraEntity response, CompositeAdapter adapter);

}
