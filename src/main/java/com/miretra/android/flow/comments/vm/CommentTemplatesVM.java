/*
 * Declares a view model that adds nothing beyond LWBaseViewModel.
 */
package com.miretra.android.flow.comments.vm;

import com.miretra.android.base.LWBaseViewModel;

public final class CommentTemplatesVM extends LWBaseViewModel {
}
