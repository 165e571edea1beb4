/*
 * Zero-argument function object that builds the decorator list for the mid-week shareable.
 * MidWeekShareableProvider passes INSTANCE to its Lazy, so this runs once per process. The list
 * holds one DARK TextColorModeDecorator over the content, made-by-me and app-name text views.
 */
package com.miretra.android.data.model.shareable.shareableProvider;

import com.miretra.android.R;
import com.miretra.android.data.model.shareable.shareableDecorators.BaseDecorator;
import com.miretra.android.data.model.shareable.shareableDecorators.TextColorModeDecorator;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MidWeekDecoratorList extends Lambda<ArrayList<BaseDecorator>> implements Function0<ArrayList<BaseDecorator>> {

    /**
     * Stateless shared instance, which is all that LazyUtils.lazy needs from
     * MidWeekShareableProvider.
     */
    public static final
    MidWeekDecoratorList INSTANCE = new MidWeekDecoratorList();

    MidWeekDecoratorList() {
        super(0);
    }

    @Override
    public final ArrayList<BaseDecorator> invoke() {
        // Returns a new ArrayList on every call. The view ids must exist in the mid-week layout
        // that the provider reports.
        return new ArrayList<>(
                CollectionsKt.listOf(
                        new TextColorModeDecorator(
                                null,
                                TextColorModeDecorator.ColorMode.DARK,
                                CollectionsKt.listOf(
                                        Integer.valueOf(R.id.tv_content),
                                        Integer.valueOf(R.id.tv_made_by_me),
                                        Integer.valueOf(R.id.tv_miretra)))));
    }
}
