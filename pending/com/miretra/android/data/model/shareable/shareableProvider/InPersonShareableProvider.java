package com.miretra.android.data.model.shareable.shareableProvider;

import com.miretra.android.R;
import com.miretra.android.cards.types.CardType;
import com.miretra.android.data.model.shareable.shareableDecorators.BaseDecorator;
import com.miretra.android.utils.LazyUtils;

import java.util.ArrayList;

import kotlin.Lazy;

/**
 * Singleton for the in-person share view. Its campaign and UTM strings are both "Gather".
 */
public final class InPersonShareableProvider extends ShareableProvider {

    private static final Lazy listOfDecoratorDelegate;

    public static final InPersonShareableProvider INSTANCE = new InPersonShareableProvider();

    static {
        // INSTANCE is built before this assignment runs, so the constructor must not read
        // listOfDecoratorDelegate.
        listOfDecoratorDelegate = LazyUtils.lazy(InPersonDecoratorList.INSTANCE);
    }

    private InPersonShareableProvider() {
        super(null);
    }



    @Override
    public String getCampaignString() {
        return "Gather";
    }

    @Override
    public CardType getCardType(String subType) {
        return CardType.GATHER;
    }

    @Override
    public CardType getGetCTCardName() {
        return CardType.GATHER;
    }

    @Override
    public String getId() {
        return "InPersonShareableProvider";
    }

    @Override
    public ArrayList<BaseDecorator> getListOfDecorator() {
        return (ArrayList) listOfDecoratorDelegate.getValue();
    }

    @Override
    public boolean getMiretraWatermarkIncluded() {
        return true;
    }

    @Override
    public int getResourceId() {
        return R.layout.view_shareable_in_person;
    }

    @Override
    public ViewMode getViewMode() {
        return ViewMode.NORMAL_WITH_BG_ON_FRONT;
    }

    @Override
    public String getUtmString() {
        return "Gather";
    }
}
