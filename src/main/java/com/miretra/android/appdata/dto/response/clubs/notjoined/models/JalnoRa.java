/*
 * Holds one answer record as eleven final values: a long timestamp, the answer and club ids, the
 * Answers, the AnsweredBy, platform, status, the BlankGeneralModel template, type, user id and
 * version. Every value is set once in the constructor and read back through getters, and there are
 * no setters. The template's contents can still change, because BlankGeneralModel has setters and
 * getTemplate hands back the stored reference.
 */
package com.miretra.android.appdata.dto.response.clubs.notjoined.models;

import com.miretra.android.appdata.dto.response.AnsweredBy;
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel;
import com.miretra.android.data.model.home.Answers;

import kotlin.jvm.internal.Intrinsics;

public class JalnoRa {
    private final long answeredAt;
    private final String answerId;
    private final Answers answers;
    private final AnsweredBy answeredBy;
    private final String clubId;
    private final String platform;
    private final String status;

    /**
     * Keeps the very instance the caller passed in; the assignment makes no copy.
     */
    private final BlankGeneralModel template;
    private final String type;
    private final String userId;
    private final String version;

    /**
     * Every reference argument is checked before any field is assigned, so a null throws and no
     * partly filled object is returned. answeredAt is a primitive long and cannot be null, so it
     * needs no check.
     */
    public JalnoRa(long answeredAt, String answerId, Answers answers, AnsweredBy answeredBy, String clubId, String platform, String status, BlankGeneralModel template, String type, String userId, String version) {
        // Checks run in parameter order, so when several arguments are null the error names the
        // first of them, e.g. answerId before clubId.
        Intrinsics.checkNotNullParameter(answerId, "answerId");
        Intrinsics.checkNotNullParameter(answers, "answers");
        Intrinsics.checkNotNullParameter(answeredBy, "answeredBy");
        Intrinsics.checkNotNullParameter(clubId, "clubId");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(template, "template");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(version, "version");
        this.answeredAt = answeredAt;
        this.answerId = answerId;
        this.answers = answers;
        this.answeredBy = answeredBy;
        this.clubId = clubId;
        this.platform = platform;
        this.status = status;
        this.template = template;
        this.type = type;
        this.userId = userId;
        this.version = version;
    }

    public final String getAnswerId() {
        return this.answerId;
    }

    public final long getAnsweredAt() {
        return this.answeredAt;
    }

    public final AnsweredBy getAnsweredBy() {
        return this.answeredBy;
    }

    public final Answers getAnswers() {
        return this.answers;
    }

    public final String getClubId() {
        return this.clubId;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final String getStatus() {
        return this.status;
    }

    public final BlankGeneralModel getTemplate() {
        return this.template;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getVersion() {
        return this.version;
    }
}
