/*
 * Singleton provider for the mid-week shareable card. It answers fixed values for campaign and UTM
 * strings, card type, layout, share subject text and view mode, and it hands out a decorator list
 * that MidWeekDecoratorList builds on first use. Callers reach it only through INSTANCE, because
 * the constructor is private.
 */
package com.miretra.android.data.model.shareable.shareableProvider;

import com.miretra.android.R;
import com.miretra.android.cards.types.CardType;
import com.miretra.android.data.model.shareable.shareableDecorators.BaseDecorator;
import com.miretra.android.utils.LazyUtils;

import java.util.ArrayList;

import kotlin.Lazy;

public final class MidWeekShareableProvider extends ShareableProvider {

    /**
     * Created once in the static block. The Lazy runs MidWeekDecoratorList on the first getValue
     * call and then keeps that value, so every provider call returns the same list.
     */
    private static final Lazy listOfDecoratorDelegate;

    public static final MidWeekShareableProvider INSTANCE = new MidWeekShareableProvider();

    static {
        listOfDecoratorDelegate = LazyUtils.lazy(MidWeekDecoratorList.INSTANCE);
    }

    private MidWeekShareableProvider() {
        super(null);
    }


    @Override
    public String getCampaignString() {
        return "Spark";
    }

    @Override
    public CardType getCardType(String subType) {
        // subType is ignored, so every subtype maps to SPARK.
        return CardType.SPARK;
    }

    @Override
    public CardType getGetCTCardName() {
        return CardType.SPARK;
    }

    @Override
    public String getId() {
        return "MidWeekShareable";
    }

    @Override
    public ArrayList<BaseDecorator> getListOfDecorator() {
        // Unchecked cast from the Lazy's untyped value. It holds only because
        // MidWeekDecoratorList.invoke returns an ArrayList of BaseDecorator.
        return (ArrayList) listOfDecoratorDelegate.getValue();
    }

    @Override
    public boolean getMiretraWatermarkIncluded() {
        return true;
    }

    @Override
    public int getResourceId() {
        return R.layout.view_shareable_mid_week;
    }

    @Override
    public int getShareSubjectStringId() {
        return R.string.i_made_this_on_longwalk;
    }

    @Override
    public ViewMode getViewMode() {
        return ViewMode.NORMAL_WITH_BG_ON_FRONT;
    }

    @Override
    public String getUtmString() {
        return "Spark";
    }
}
