/*
 * Converts between MireTraEntity and BirthdayGeneralModel in both directions.
 * getBirthdayGeneralModel copies entity fields into a new model, turning null strings into empty
 * strings and a null answeredAt into 0. getLongwalkEntity returns the entity the model already
 * wraps, or otherwise builds a new entity from the model's fields.
 */
package com.miretra.android.appdata.dto.response;

import com.miretra.android.data.model.home.Answers;
import com.miretra.android.data.model.home.MireTraEntity;

public final class BirthdayWishesKt {
    public static final BirthdayGeneralModel getBirthdayGeneralModel(MireTraEntity mireTraEntity) {
        String weeklyCardId;
        String answerId;
        String entityWeeklyCardId = mireTraEntity.getWeeklyCardId();
        if (entityWeeklyCardId == null) {
            weeklyCardId = "";
        } else {
            weeklyCardId = entityWeeklyCardId;
        }
        String entityAnswerId = mireTraEntity.getAnswerId();
        if (entityAnswerId == null) {
            answerId = "";
        } else {
            answerId = entityAnswerId;
        }
        Answers answers = mireTraEntity.getAnswers();
        // The four required objects are checked in nesting order: answers, birthdayCard,
        // answeredBy, then sendTo. The first null one ends the conversion with a message-less
        // NullPointerException from its matching branch.
        if (answers != null) {
            String answeredAt = mireTraEntity.getAnsweredAt();
            // answeredAt is held as text, so a null becomes 0, while a non-numeric string makes
            // Long.parseLong throw NumberFormatException.
            long parseLong = answeredAt != null ? Long.parseLong(answeredAt) : 0L;
            BirthdayCard birthdayCard = mireTraEntity.getBirthdayCard();
            if (birthdayCard != null) {
                com.miretra.android.data.model.home.AnsweredBy answeredBy = mireTraEntity.getAnsweredBy();
                if (answeredBy != null) {
                    com.miretra.android.data.model.home.AnsweredBy sendTo = mireTraEntity.getSendTo();
                    if (sendTo != null) {
                        boolean activity = mireTraEntity.getActivity();
                        String meta = mireTraEntity.getMeta();
                        if (meta == null) {
                            meta = "";
                        }
                        String recipientName = mireTraEntity.getRecipientName();
                        if (recipientName == null) {
                            recipientName = "";
                        }
                        String type = mireTraEntity.getType();
                        // The source entity is passed as the first argument, so getLongwalkEntity
                        // can later return it unchanged. The second argument is null, and the
                        // fourth and last are empty strings.
                        return new BirthdayGeneralModel(mireTraEntity, null, weeklyCardId, "", answerId, answers, parseLong, birthdayCard, answeredBy, sendTo, activity, meta, recipientName, type == null ? "" : type, "");
                    }
                    throw new NullPointerException();
                }
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }

    public static final MireTraEntity getLongwalkEntity(BirthdayGeneralModel birthdayGeneralModel) {
        if (birthdayGeneralModel.getMireTraEntity() != null) {
            return birthdayGeneralModel.getMireTraEntity();
        }
        // With no wrapped entity, a new one is rebuilt from the model. answeredAt goes back to
        // text through String.valueOf, so a 0 from the forward conversion becomes "0" rather than
        // null. getBirthdayCard() must be non-null here because its id is read.
        return new MireTraEntity(null, birthdayGeneralModel.getType(), null, null, null, null, null, null, null, birthdayGeneralModel.getAnswerId(), birthdayGeneralModel.getAnswerBy(), birthdayGeneralModel.getSendTo(), String.valueOf(birthdayGeneralModel.getAnsweredAt()), birthdayGeneralModel.getAnswers(), false, false, null, birthdayGeneralModel.getActivity(), null, null, null, null, birthdayGeneralModel.getDisplayText(), null, null, null, false, null, false, birthdayGeneralModel.getRecipientText(), null, null, null, null, null, null, null, birthdayGeneralModel.getBirthdayCard(), false, null, null, null, birthdayGeneralModel.getWeeklyCardId(), null, birthdayGeneralModel.getActivity(), birthdayGeneralModel.getBirthdayCard().getBirthdayCardId(), "not_defined", -541212163, 3039, null);
    }
}
