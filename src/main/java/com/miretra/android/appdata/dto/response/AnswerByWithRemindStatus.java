/*
 * Extends AnsweredBy with remind state: an email, a phone ContactsModel, a remind flag, a
 * RemindFriendCardsTypes value and a progress state. Only userId and profile are passed to the
 * superclass, and its other fields get fixed values. email and phone are fixed, while the flag,
 * type and progress state have setters.
 */
package com.miretra.android.appdata.dto.response;

import com.miretra.android.data.configs.RemindFriendCardsTypes;
import com.miretra.android.data.model.ContactsModel;
import com.miretra.android.data.model.UserProfileModel;
import com.miretra.android.ui.common.state.UiProgressState;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnswerByWithRemindStatus extends AnsweredBy {
    private final String email;
    private final ContactsModel phone;
    private boolean remindStatus;
    private RemindFriendCardsTypes type;
    /**
     * transient keeps the progress state out of Java serialization and, by default, out of Gson.
     */
    private transient UiProgressState uiProgressState;

    // Bits of defaultsMask select default values for remindStatus, email, type and uiProgressState.
    public AnswerByWithRemindStatus(boolean remindStatus, String userId, UserProfileModel profile, String email, ContactsModel phone, RemindFriendCardsTypes type, UiProgressState uiProgressState, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bits 1, 8, 32 and 64 match the parameter positions of remindStatus, email, type and
        // uiProgressState. For example, mask 40 gives email "" and type FRIEND, and keeps the
        // passed remindStatus and progress state.
        this((defaultsMask & 1) != 0 ? false : remindStatus, userId, profile, (defaultsMask & 8) != 0 ? "" : email, phone, (defaultsMask & 32) != 0 ? RemindFriendCardsTypes.FRIEND : type, (defaultsMask & 64) != 0 ? UiProgressState.DEFAULT : uiProgressState);
    }

    public final String getEmail() {
        return this.email;
    }

    public final ContactsModel getPhone() {
        return this.phone;
    }

    public final boolean getRemindStatus() {
        return this.remindStatus;
    }

    public final RemindFriendCardsTypes getType() {
        return this.type;
    }

    public final UiProgressState getUiProgressState() {
        return this.uiProgressState;
    }

    public final void setRemindStatus(boolean remindStatus) {
        this.remindStatus = remindStatus;
    }

    public final void setType(RemindFriendCardsTypes type) {
        this.type = type;
    }

    public final void setUiProgressState(UiProgressState uiProgressState) {
        this.uiProgressState = uiProgressState;
    }

    public AnswerByWithRemindStatus(boolean remindStatus, String userId, UserProfileModel profile, String email, ContactsModel phone, RemindFriendCardsTypes type, UiProgressState uiProgressState) {
        // Mask 988 is 4+8+16+64+128+256+512, so AnsweredBy sets summary null, you false,
        // isPlaceHolder false, pathsTogether 0, ambassador null, streak null and listeningToUser
        // Integer 0. Bit 32 is clear, so displayText keeps the passed empty string.
        super(userId, profile, null, false, false, "", 0, null, null, null, 988, null);
        this.remindStatus = remindStatus;
        this.email = email;
        this.phone = phone;
        this.type = type;
        this.uiProgressState = uiProgressState;
    }
}
