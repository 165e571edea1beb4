/*
 * Immutable, non-final holder for comment and reply settings: a template category, two display
 * flags and a FilledContentModel of BlankGeneralModel. It has a direct four-argument constructor
 * and a defaults constructor. The defaults constructor takes a bit mask and a
 * DefaultConstructorMarker, picks default values from the mask and then delegates to the direct
 * constructor.
 */
package com.miretra.android.appdata.dto.comments;

import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BaseCommentReplyDto {
    private final FilledContentModel<BlankGeneralModel> filledContentModel;
    private final boolean isNeedToShowCommentTypeTag;
    private final boolean showPublicCommentFirst;
    private final String templateCategory;

    // Bits of defaultsMask select default values for the first three arguments.
    public BaseCommentReplyDto(String templateCategory, boolean isNeedToShowCommentTypeTag, boolean showPublicCommentFirst, FilledContentModel filledContentModel, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 5 (bits 1 and 4) gives templateCategory "journal" and
        // showPublicCommentFirst false, while keeping the passed isNeedToShowCommentTypeTag. Bit 2
        // alone forces the tag flag to true. The filled content model has no default and is always
        // passed through.
        this((defaultsMask & 1) != 0 ? "journal" : templateCategory, (defaultsMask & 2) != 0 ? true : isNeedToShowCommentTypeTag, (defaultsMask & 4) != 0 ? false : showPublicCommentFirst, filledContentModel);
    }

    public final FilledContentModel<BlankGeneralModel> getFilledContentModel() {
        return this.filledContentModel;
    }

    public final boolean getShowPublicCommentFirst() {
        return this.showPublicCommentFirst;
    }

    public final String getTemplateCategory() {
        return this.templateCategory;
    }

    public final boolean isNeedToShowCommentTypeTag() {
        return this.isNeedToShowCommentTypeTag;
    }

    public BaseCommentReplyDto(String templateCategory, boolean isNeedToShowCommentTypeTag, boolean showPublicCommentFirst, FilledContentModel<BlankGeneralModel> filledContentModel) {
        this.templateCategory = templateCategory;
        this.isNeedToShowCommentTypeTag = isNeedToShowCommentTypeTag;
        this.showPublicCommentFirst = showPublicCommentFirst;
        this.filledContentModel = filledContentModel;
    }
}
