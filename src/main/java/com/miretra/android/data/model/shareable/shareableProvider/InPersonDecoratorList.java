/*
 * Zero-argument Kotlin function object that builds the decorator list for the in-person shareable.
 * The list holds one TextColorModeDecorator in DARK mode, applied to the quote, author, both
 * question and app-name text views.
 */
package com.miretra.android.data.model.shareable.shareableProvider;

import com.miretra.android.R;
import com.miretra.android.data.model.shareable.shareableDecorators.BaseDecorator;
import com.miretra.android.data.model.shareable.shareableDecorators.TextColorModeDecorator;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Extending Lambda and implementing Function0 lets INSTANCE be passed wherever a Kotlin () ->
 * ArrayList is expected, such as a lazy initializer.
 */
final class InPersonDecoratorList extends Lambda<ArrayList<BaseDecorator>> implements Function0<ArrayList<BaseDecorator>> {

    public static final
    InPersonDecoratorList INSTANCE = new InPersonDecoratorList();

    InPersonDecoratorList() {
        // 0 is the function's arity, matching Function0.
        super(0);
    }

    @Override
    public final ArrayList<BaseDecorator> invoke() {
        // Each call builds a new mutable ArrayList that wraps the immutable listOf result, so
        // callers that cache the result share one list, while repeated calls do not.
        return new ArrayList<>(
                CollectionsKt.listOf(
                        new TextColorModeDecorator(
                                null,
                                TextColorModeDecorator.ColorMode.DARK,
                                CollectionsKt.listOf(
                                        Integer.valueOf(R.id.tv_quote),
                                        Integer.valueOf(R.id.tv_author),
                                        Integer.valueOf(R.id.tv_question1),
                                        Integer.valueOf(R.id.tv_question2),
                                        Integer.valueOf(R.id.tv_miretra)))));
    }
}
