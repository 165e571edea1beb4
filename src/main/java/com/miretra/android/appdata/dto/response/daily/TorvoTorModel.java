/*
 * Carries one item's data: id, type, content, answers, a template, a group id and the id of an
 * answer to delete, plus two visibility arrays and three boxed flags. Identity and content fields
 * are final. The arrays and flags have setters, so they can change after construction. A second
 * constructor takes a bit mask, swaps selected trailing arguments for defaults and then delegates
 * to the main constructor.
 */
package com.miretra.android.appdata.dto.response.daily;

import com.miretra.android.data.model.home.Answers;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TorvoTorModel {

  private final String content;

  private final Answers answers;

  private final String deleteAnswerId;

  private final String id;

  /**
   * The three flags are boxed Booleans and may be null, so a caller that unboxes them must handle
   * null.
   */
  private Boolean isAnswerUpdated;

  private Boolean isListUpdated;

  private Boolean isPublic;

  private final String groupId;

  /**
   * Both arrays are stored and returned by reference, so a change made through a getter's result
   * is seen by every holder of this object.
   */
  private String[] hideFrom;

  private String[] sharedWithCustomGroups;

  private final BlankGeneralModel template;

  private final String type;

  public TorvoTorModel(String id, String type,
      String content, Answers answers,
      BlankGeneralModel template, String groupId,
      String deleteAnswerId,
      String[] hideFrom, String[] sharedWithCustomGroups,
      Boolean isAnswerUpdated,
      Boolean isListUpdated,
      Boolean isPublic) {
    this.id = id;
    this.type = type;
    this.content = content;
    this.answers = answers;
    this.template = template;
    this.groupId = groupId;
    this.deleteAnswerId = deleteAnswerId;
    this.hideFrom = hideFrom;
    this.sharedWithCustomGroups = sharedWithCustomGroups;
    this.isAnswerUpdated = isAnswerUpdated;
    this.isListUpdated = isListUpdated;
    this.isPublic = isPublic;
  }

  // Each bit set in mask replaces the matching argument with its default value.
  public TorvoTorModel(String id, String type, String content, Answers answers, BlankGeneralModel template, String groupId, String deleteAnswerId,
      String[] hideFrom, String[] sharedWithCustomGroups, Boolean isAnswerUpdated, Boolean isListUpdated, Boolean isPublic, int mask,
      DefaultConstructorMarker marker) {
    // Only bits 32 through 2048 are tested, so id, type, content, answers and template always pass
    // through unchanged. Bits 32 to 1024 give null, and bit 2048 gives Boolean.FALSE for isPublic.
    // For example, mask 2080 (32 + 2048) sets groupId to null and isPublic to false and keeps
    // every other argument. The marker is never read.
    this(id, type, content, answers, template,
        (mask & 32) != 0 ? null : groupId,
        (mask & 64) != 0 ? null : deleteAnswerId,
        (mask & 128) != 0 ? null : hideFrom,
        (mask & 256) != 0 ? null : sharedWithCustomGroups,
        (mask & 512) != 0 ? null : isAnswerUpdated,
        (mask & 1024) != 0 ? null : isListUpdated,
        (mask & 2048) != 0 ? Boolean.FALSE : isPublic);
  }

  public final Answers getAnswers() {
    return this.answers;
  }

  public final String getContent() {
    return this.content;
  }

  public final String getDeleteAnswerId() {
    return this.deleteAnswerId;
  }

  public final String getGroupId() {
    return this.groupId;
  }

  public final String[] getHideFrom() {
    return this.hideFrom;
  }

  public final String getId() {
    return this.id;
  }

  public final String[] getSharedWithCustomGroups() {
    return this.sharedWithCustomGroups;
  }

  public final BlankGeneralModel getTemplate() {
    return this.template;
  }

  public final String getType() {
    return this.type;
  }

  public final Boolean isAnswerUpdated() {
    return this.isAnswerUpdated;
  }

  public final Boolean isListUpdated() {
    return this.isListUpdated;
  }

  public final Boolean isPublic() {
    return this.isPublic;
  }

  public final void setAnswerUpdated(Boolean isAnswerUpdated) {
    this.isAnswerUpdated = isAnswerUpdated;
  }

  public final void setHideFrom(String[] hideFrom) {
    this.hideFrom = hideFrom;
  }

  public final void setListUpdated(Boolean isListUpdated) {
    this.isListUpdated = isListUpdated;
  }

  public final void setPublic(Boolean isPublic) {
    this.isPublic = isPublic;
  }

  public final void setSharedWithCustomGroups(String[] sharedWithCustomGroups) {
    this.sharedWithCustomGroups = sharedWithCustomGroups;
  }
}
