/*
 * Package-private permission callback that does nothing. Its shared INSTANCE serves as the
 * onDenied action in this package wherever a refusal should leave the screen as it is.
 */
package com.miretra.android.flow.onboarding.ui.newFlow;

import com.yanzhenjie.permission.Action;

import java.util.List;

final class NoOpPermissionCallback implements Action<List<String>> {
    public static final NoOpPermissionCallback INSTANCE = new NoOpPermissionCallback();

    NoOpPermissionCallback() {
    }

    @Override // com.yanzhenjie.permission.Action
    public final void onAction(List<String> list) {
    }
}
