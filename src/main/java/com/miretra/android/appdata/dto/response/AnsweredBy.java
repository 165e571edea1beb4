/*
 * Holds one answering user: a user id, a profile, a summary, display text, a shared-path count, an
 * ambassador, a streak and a listening count. @SerializedName binds userId and profile to their
 * JSON keys, and the other fields use Gson's field-name mapping. you, isPlaceHolder and
 * listeningToUser have setters, and the rest are fixed. A defaults constructor fills optional
 * arguments from a bit mask before delegating, and AnswerByWithRemindStatus extends the class
 * through it.
 */
package com.miretra.android.appdata.dto.response;

import com.google.gson.annotations.SerializedName;
import com.miretra.android.appdata.dto.response.clubs.streak.ProfileStreak;
import com.miretra.android.data.model.UserProfileModel;
import com.miretra.android.data.model.user.AmbassadorModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class AnsweredBy {
    private final AmbassadorModel ambassador;
    private final String displayText;
    private boolean isPlaceHolder;
    /**
     * This is a nullable Integer, but the defaults constructor supplies 0 rather than null.
     */
    private Integer listeningToUser;
    private final int pathsTogether;
    @SerializedName("profile")
    private final UserProfileModel profile;
    private final ProfileStreak streak;
    private final String summary;
    @SerializedName("userId")
    private final String userId;
    private boolean you;

    public AnsweredBy(String userId, UserProfileModel profile, String summary, boolean you, boolean isPlaceHolder, String displayText, int pathsTogether, AmbassadorModel ambassador, ProfileStreak streak, Integer listeningToUser) {
        this.userId = userId;
        this.profile = profile;
        this.summary = summary;
        this.you = you;
        this.isPlaceHolder = isPlaceHolder;
        this.displayText = displayText;
        this.pathsTogether = pathsTogether;
        this.ambassador = ambassador;
        this.streak = streak;
        this.listeningToUser = listeningToUser;
    }

    public final AmbassadorModel getAmbassador() {
        return this.ambassador;
    }

    public final String getDisplayText() {
        return this.displayText;
    }

    public final String getFullName() {
        // This dereferences profile, so it throws NullPointerException when profile is null.
        return this.profile.getFullName();
    }

    public final Integer getListeningToUser() {
        return this.listeningToUser;
    }

    public final int getPathsTogether() {
        return this.pathsTogether;
    }

    public final UserProfileModel getProfile() {
        return this.profile;
    }

    public final ProfileStreak getStreak() {
        return this.streak;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final boolean getYou() {
        return this.you;
    }

    public final boolean isPlaceHolder() {
        return this.isPlaceHolder;
    }

    public final void setListeningToUser(Integer listeningToUser) {
        this.listeningToUser = listeningToUser;
    }

    public final void setPlaceHolder(boolean isPlaceHolder) {
        this.isPlaceHolder = isPlaceHolder;
    }

    public final void setYou(boolean you) {
        this.you = you;
    }

    // Bits of defaultsMask select default values for the arguments after profile.
    public AnsweredBy(String userId, UserProfileModel profile, String summary, boolean you, boolean isPlaceHolder, String displayText, int pathsTogether, AmbassadorModel ambassador, ProfileStreak streak, Integer listeningToUser, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1 and 2 are never tested, so userId and profile are always taken as passed. For
        // example, mask 36 (4+32) gives summary null and displayText "", while every other
        // argument stays as passed.
        this(userId, profile, (defaultsMask & 4) != 0 ? null : summary, (defaultsMask & 8) != 0 ? false : you, (defaultsMask & 16) != 0 ? false : isPlaceHolder, (defaultsMask & 32) != 0 ? "" : displayText, (defaultsMask & 64) != 0 ? 0 : pathsTogether, (defaultsMask & 128) != 0 ? null : ambassador, (defaultsMask & 256) != 0 ? null : streak, (defaultsMask & 512) != 0 ? Integer.valueOf(0) : listeningToUser);
    }
}
