/*
 * Describes one past conversation as mutable fields read and written through getters and setters:
 * a comment count, a creation time, group and organiser identifiers, a letter status, member text,
 * the member list, prompts and two flags.
 */
package com.miretra.android.flow.conversations.model;

import java.util.List;

public final class PastConversationModel {
    private Integer commentsCount;
    /**
     * Numeric fields are boxed, so a value that was never set reads as null rather than zero.
     */
    private Long createdAt;
    private String groupId;
    private String letterStatus;
    private String memberText;
    private List<Members> members;
    private String organiserUserId;
    private Prompts prompts;
    /**
     * completed and joined start as Boolean.FALSE rather than null, so a fresh object reports
     * false for both; every other field stays null until set.
     */
    private Boolean completed = Boolean.FALSE;
    private Boolean joined = Boolean.FALSE;

    public final Integer getCommentsCount() {
        return this.commentsCount;
    }

    public final Boolean getCompleted() {
        return this.completed;
    }

    public final Long getCreatedAt() {
        return this.createdAt;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final Boolean getJoined() {
        return this.joined;
    }

    public final String getLetterStatus() {
        return this.letterStatus;
    }

    public final String getMemberText() {
        return this.memberText;
    }

    public final List<Members> getMembers() {
        return this.members;
    }

    public final String getOrganiserUserId() {
        return this.organiserUserId;
    }

    public final Prompts getPrompts() {
        return this.prompts;
    }

    public final void setCommentsCount(Integer num) {
        this.commentsCount = num;
    }

    /**
     * Null is accepted here, so after setCompleted(null) getCompleted returns null and a caller
     * that unboxes it must handle that; setJoined behaves the same way.
     */
    public final void setCompleted(Boolean bool) {
        this.completed = bool;
    }

    public final void setCreatedAt(Long l) {
        this.createdAt = l;
    }

    public final void setGroupId(String str) {
        this.groupId = str;
    }

    public final void setJoined(Boolean bool) {
        this.joined = bool;
    }

    public final void setMemberText(String str) {
        this.memberText = str;
    }

    public final void setMembers(List<Members> list) {
        this.members = list;
    }

    public final void setOrganiserUserId(String str) {
        this.organiserUserId = str;
    }

    public final void setPrompts(Prompts prompts) {
        this.prompts = prompts;
    }
}
