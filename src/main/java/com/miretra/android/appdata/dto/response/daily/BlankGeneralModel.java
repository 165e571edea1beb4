/*
 * Carries one content item, mostly mutable through setters: text, id and type, media and image
 * settings, blanks, section links, an optional Quote, display strings, visibility and edit flags,
 * and streak colours. Instances come from four places: the full constructor; the Kotlin
 * default-argument constructor, which swaps in defaults by bit mask; the Creator, which rebuilds
 * what writeToParcel wrote; and Companion.getModel, which copies a FeedData through Gson JSON.
 * writeToParcel and Creator must keep the same field order. Each nullable boxed value and the
 * Quote is preceded by a 1/0 presence int. getTemplateType derives a ContentSource from
 * parentSection and category on every call.
 */
package com.miretra.android.appdata.dto.response.daily;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import analytics.ContentSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BlankGeneralModel implements Parcelable {
    /**
     * Static instance through which getModel is reached, as
     * BlankGeneralModel.Companion.getModel(feedData).
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Android looks up this static field by the name CREATOR when unparcelling. It is raw-typed,
     * so createFromParcel returns Object and callers cast.
     */
    public static final Parcelable.Creator CREATOR = new BlankGeneralModel.Creator();
    private boolean friendsFilled;
    /**
     * The main constructor sets this to JOURNAL, and setTemplateType can replace it.
     * getTemplateType derives its result from parentSection and category, not from this field, and
     * writeToParcel does not write it.
     */
    private ContentSource templateType;
    private String bgColor;
    private String type;
    private String id;
    private String content;
    private String category;
    private String currentBlanks;
    private String parentSubSection;
    private String parentSection;
    private String replaceBlanks;
    private boolean media;
    private boolean mediaOptional;
    /**
     * Nullable Integer. writeToParcel sends a presence int before its value, so null survives a
     * parcel round trip.
     */
    private Integer optional;
    private String imageUrl;
    private boolean reminded;
    private Quote quote;
    private String title;
    private String subTitle;
    private boolean online;
    /**
     * Gson uses the JSON key sample for this field. It is a Boolean so that an absent value can be
     * null, which the main constructor then turns into true.
     */
    @SerializedName("sample")
    private Boolean sample;
    private String detail;
    private String message;
    private String date;
    private boolean preview;
    private String sampleText;
    private String deleteAnswerId;
    private Boolean isLetter;
    private Boolean isEdited;
    /**
     * Stored and returned as the same array reference, so changes made to the array from
     * getHideFrom show up in this model.
     */
    private String[] hideFrom;
    private String editLastAnswerId;
    private Boolean isPublic;
    private boolean isPublicShareable;
    /**
     * These three are final and have no setters, so they keep whatever the constructor was given.
     */
    private final String streakBgColor;
    private final String streakTextColor;
    private final Integer userStreak;

    /**
     * Takes every stored value except isPublicShareable, which stays false until
     * setPublicShareable is called. After assigning, it normalises sample and sets templateType.
     */
    public BlankGeneralModel(String content, String id, String type, boolean media,
                             String imageUrl, boolean mediaOptional, Integer optional, boolean friendsFilled,
                             boolean reminded, Quote quote, String category, String currentBlanks, String parentSection,
                             String parentSubSection, String replaceBlanks, String title, String subTitle, boolean preview,
                             boolean online, Boolean sample, String detail, String message,
                             String date, String sampleText, String deleteAnswerId, Boolean isLetter, Boolean isEdited,
                             String[] hideFrom, String editLastAnswerId, Boolean isPublic, String bgColor,
                             Integer userStreak, String streakBgColor, String streakTextColor
    ) {
        // Only these four must be non-null; every other reference argument may be null. imageUrl
        // is required even when media is false, because the check is unconditional.
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.content = content;
        this.id = id;
        this.type = type;
        this.media = media;
        this.imageUrl = imageUrl;
        this.mediaOptional = mediaOptional;
        this.optional = optional;
        this.friendsFilled = friendsFilled;
        this.reminded = reminded;
        this.quote = quote;
        this.category = category;
        this.currentBlanks = currentBlanks;
        this.parentSection = parentSection;
        this.parentSubSection = parentSubSection;
        this.replaceBlanks = replaceBlanks;
        this.title = title;
        this.subTitle = subTitle;
        this.preview = preview;
        this.online = online;
        this.sample = sample;
        this.detail = detail;
        this.message = message;
        this.date = date;
        this.sampleText = sampleText;
        this.deleteAnswerId = deleteAnswerId;
        this.isLetter = isLetter;
        this.isEdited = isEdited;
        this.hideFrom = hideFrom;
        this.editLastAnswerId = editLastAnswerId;
        this.isPublic = isPublic;
        this.bgColor = bgColor;
        this.userStreak = userStreak;
        this.streakBgColor = streakBgColor;
        this.streakTextColor = streakTextColor;

        // A null sample becomes true, so a freshly built model never holds null here; only
        // setSample(null) or Gson can leave it null. Example: a parcel whose presence flag for
        // sample is 0 is rebuilt with sample true.
        if (sample == null) {
            this.sample = true;
        }

        // Runs on every constructor path, including the Creator, so a rebuilt model always starts
        // as JOURNAL.
        this.templateType = ContentSource.JOURNAL;
    }


    public final String getBgColor() {
        return this.bgColor;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getCurrentBlanks() {
        return this.currentBlanks;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDeleteAnswerId() {
        return this.deleteAnswerId;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final String getEditLastAnswerId() {
        return this.editLastAnswerId;
    }

    public final boolean getFriendsFilled() {
        return this.friendsFilled;
    }

    public final String[] getHideFrom() {
        return this.hideFrom;
    }

    /**
     * getId and setId are the only getter and setter left non-final, so a subclass may override
     * them.
     */
    public String getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final boolean getMedia() {
        return this.media;
    }

    public final boolean getMediaOptional() {
        return this.mediaOptional;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean getOnline() {
        return this.online;
    }

    public final Integer getOptional() {
        return this.optional;
    }

    public final String getParentSection() {
        return this.parentSection;
    }

    public final String getParentSubSection() {
        return this.parentSubSection;
    }

    public final boolean getPreview() {
        return this.preview;
    }

    public final Quote getQuote() {
        return this.quote;
    }

    public final boolean getReminded() {
        return this.reminded;
    }

    public final String getReplaceBlanks() {
        return this.replaceBlanks;
    }

    public final Boolean getSample() {
        return this.sample;
    }

    public final String getSampleText() {
        return this.sampleText;
    }

    public final String getStreakBgColor() {
        return this.streakBgColor;
    }

    public final String getStreakTextColor() {
        return this.streakTextColor;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    /**
     * The tests run in a fixed order. Any non-null parentSection gives CONVERSATION, even an empty
     * string, and even when category names a club. Otherwise jalnoRa or clubMoments gives
     * CLUB_POST. Then a category equal to GROUP_PROMPT's value gives GROUP_PROMPT. Anything else
     * gives JOURNAL. Example: parentSection null with category clubMoments returns CLUB_POST,
     * while parentSection "a" with the same category returns CONVERSATION.
     */
    public final ContentSource getTemplateType() {
        if (this.parentSection != null) {
            return ContentSource.CONVERSATION;
        }
        // Intrinsics.areEqual accepts null on either side, so a null category fails both club
        // tests and the GROUP_PROMPT test and ends at JOURNAL.
        if (!Intrinsics.areEqual(this.category, "jalnoRa") && !Intrinsics.areEqual(this.category, "clubMoments")) {
            return Intrinsics.areEqual(this.category, ContentSource.GROUP_PROMPT.getValue()) ? ContentSource.GROUP_PROMPT : ContentSource.JOURNAL;
        }
        return ContentSource.CLUB_POST;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final Integer getUserStreak() {
        return this.userStreak;
    }

    public final Boolean isEdited() {
        return this.isEdited;
    }

    public final Boolean isLetter() {
        return this.isLetter;
    }

    public final Boolean isPublic() {
        return this.isPublic;
    }

    /**
     * No constructor parameter sets this flag. It changes only through setPublicShareable, which
     * the Creator calls after rebuilding.
     */
    public final boolean isPublicShareable() {
        return this.isPublicShareable;
    }


    public final void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setContent(String content) {
        // <set-?> is the name Kotlin reports when null reaches a non-null property setter. The
        // setters that reject null are those for content, id, imageUrl, type and templateType.
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setCurrentBlanks(String currentBlanks) {
        this.currentBlanks = currentBlanks;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDeleteAnswerId(String deleteAnswerId) {
        this.deleteAnswerId = deleteAnswerId;
    }

    public final void setDetail(String detail) {
        this.detail = detail;
    }

    public final void setEditLastAnswerId(String editLastAnswerId) {
        this.editLastAnswerId = editLastAnswerId;
    }

    public final void setEdited(Boolean isEdited) {
        this.isEdited = isEdited;
    }

    public final void setFriendsFilled(boolean friendsFilled) {
        this.friendsFilled = friendsFilled;
    }

    public final void setHideFrom(String[] hideFrom) {
        this.hideFrom = hideFrom;
    }

    public void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setImageUrl(String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "<set-?>");
        this.imageUrl = imageUrl;
    }

    public final void setLetter(Boolean isLetter) {
        this.isLetter = isLetter;
    }

    public final void setMedia(boolean media) {
        this.media = media;
    }

    public final void setMediaOptional(boolean mediaOptional) {
        this.mediaOptional = mediaOptional;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setOnline(boolean online) {
        this.online = online;
    }

    public final void setOptional(Integer optional) {
        this.optional = optional;
    }

    public final void setParentSection(String parentSection) {
        this.parentSection = parentSection;
    }

    public final void setParentSubSection(String parentSubSection) {
        this.parentSubSection = parentSubSection;
    }

    public final void setPreview(boolean preview) {
        this.preview = preview;
    }

    public final void setPublic(Boolean isPublic) {
        this.isPublic = isPublic;
    }

    public final void setPublicShareable(boolean isPublicShareable) {
        this.isPublicShareable = isPublicShareable;
    }

    public final void setQuote(Quote quote) {
        this.quote = quote;
    }

    public final void setReminded(boolean reminded) {
        this.reminded = reminded;
    }

    public final void setReplaceBlanks(String replaceBlanks) {
        this.replaceBlanks = replaceBlanks;
    }

    public final void setSample(Boolean sample) {
        this.sample = sample;
    }

    public final void setSampleText(String sampleText) {
        this.sampleText = sampleText;
    }

    public final void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public final void setTemplateType(ContentSource templateType) {
        Intrinsics.checkNotNullParameter(templateType, "<set-?>");
        this.templateType = templateType;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    // Kotlin default-argument constructor: a set bit in the masks takes that parameter's default value.
    public BlankGeneralModel(String content, String id, String type, boolean media,
                             String imageUrl, boolean mediaOptional, Integer optional, boolean friendsFilled,
                             boolean reminded, Quote quote, String category, String currentBlanks, String parentSection,
                             String parentSubSection, String replaceBlanks, String title, String subTitle, boolean preview,
                             boolean online, Boolean sample, String detail, String message,
                             String date, String sampleText, String deleteAnswerId, Boolean isLetter, Boolean isEdited,
                             String[] hideFrom, String editLastAnswerId, Boolean isPublic, String bgColor,
                             Integer userStreak, String streakBgColor, String streakTextColor,
                             int defaultsMask, int defaultsMask2, DefaultConstructorMarker marker
    ) {
        // Bit n of defaultsMask stands for parameter n, counting content as 0, and defaultsMask2
        // continues from parameter 32. content through reminded (bits 0 to 8) and sample (bit 19)
        // pass through whatever the mask says. Example: quote is parameter 9, so 0x200 nulls it.
        // userStreak is parameter 31, the sign bit 0x80000000, and defaults to 0. streakBgColor
        // and streakTextColor are bits 0 and 1 of defaultsMask2. online defaults to true and
        // preview to false.
        this(content, id, type, media, imageUrl, mediaOptional, optional, friendsFilled, reminded,
                (defaultsMask & 0x200) != 0 ? null : quote,
                (defaultsMask & 0x400) != 0 ? null : category,
                (defaultsMask & 0x800) != 0 ? null : currentBlanks,
                (defaultsMask & 0x1000) != 0 ? null : parentSection,
                (defaultsMask & 0x2000) != 0 ? null : parentSubSection,
                (defaultsMask & 0x4000) != 0 ? null : replaceBlanks,
                (defaultsMask & 0x8000) != 0 ? null : title,
                (defaultsMask & 0x10000) != 0 ? null : subTitle,
                (defaultsMask & 0x20000) != 0 ? false : preview,
                (defaultsMask & 0x40000) != 0 ? true : online,
                sample,
                (defaultsMask & 0x100000) != 0 ? null : detail,
                (defaultsMask & 0x200000) != 0 ? null : message,
                (defaultsMask & 0x400000) != 0 ? null : date,
                (defaultsMask & 0x800000) != 0 ? null : sampleText,
                (defaultsMask & 0x1000000) != 0 ? null : deleteAnswerId,
                (defaultsMask & 0x2000000) != 0 ? Boolean.FALSE : isLetter,
                (defaultsMask & 0x4000000) != 0 ? Boolean.FALSE : isEdited,
                (defaultsMask & 0x8000000) != 0 ? null : hideFrom,
                (defaultsMask & 0x10000000) != 0 ? null : editLastAnswerId,
                (defaultsMask & 0x20000000) != 0 ? Boolean.FALSE : isPublic,
                (defaultsMask & 0x40000000) != 0 ? null : bgColor,
                (defaultsMask & 0x80000000) != 0 ? Integer.valueOf(0) : userStreak,
                (defaultsMask2 & 1) != 0 ? "#FFFFFF" : streakBgColor,
                (defaultsMask2 & 2) != 0 ? "#000000" : streakTextColor);
    }

    @Override
    public int describeContents() {
        // 0 means none of the written values is a file descriptor.
        return 0;
    }

    /**
     * Writes the fields in a fixed order that Creator.createFromParcel reads back one for one.
     * Adding, removing or reordering a write without the matching read shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.content);
        parcel.writeString(this.id);
        parcel.writeString(this.type);
        // Booleans go out as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(this.media ? 1 : 0);
        parcel.writeString(this.imageUrl);
        parcel.writeInt(this.mediaOptional ? 1 : 0);
        // Nullable values get a presence int first. For example, optional 5 writes 1 then 5, and
        // null writes only 0. The reader reads the second int only after seeing a non-zero flag.
        Integer optional = this.optional;
        if (optional != null) {
            parcel.writeInt(1);
            parcel.writeInt(optional.intValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.friendsFilled ? 1 : 0);
        parcel.writeInt(this.reminded ? 1 : 0);
        Quote quote = this.quote;
        if (quote != null) {
            parcel.writeInt(1);
            // The Quote writes its own fields here, and Quote.CREATOR reads them back at the same
            // point.
            quote.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        // writeString accepts null and readString returns it, so plain strings need no presence
        // flag.
        parcel.writeString(this.category);
        parcel.writeString(this.currentBlanks);
        parcel.writeString(this.parentSection);
        parcel.writeString(this.parentSubSection);
        parcel.writeString(this.replaceBlanks);
        parcel.writeString(this.title);
        parcel.writeString(this.subTitle);
        parcel.writeInt(this.preview ? 1 : 0);
        parcel.writeInt(this.online ? 1 : 0);
        Boolean sample = this.sample;
        if (sample != null) {
            parcel.writeInt(1);
            parcel.writeInt(sample.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.detail);
        parcel.writeString(this.message);
        parcel.writeString(this.date);
        parcel.writeString(this.sampleText);
        parcel.writeString(this.deleteAnswerId);
        Boolean isLetter = this.isLetter;
        if (isLetter != null) {
            parcel.writeInt(1);
            parcel.writeInt(isLetter.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }

        Boolean isEdited = this.isEdited;
        if (isEdited != null) {
            parcel.writeInt(1);
            parcel.writeInt(isEdited.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }

        // A null hideFrom is carried through as null by writeStringArray and createStringArray.
        parcel.writeStringArray(this.hideFrom);
        parcel.writeString(this.editLastAnswerId);


        Boolean isPublic = this.isPublic;
        if (isPublic != null) {
            parcel.writeInt(1);
            parcel.writeInt(isPublic.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.bgColor);
        Integer userStreak = this.userStreak;
        if (userStreak != null) {
            parcel.writeInt(1);
            parcel.writeInt(userStreak.intValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.streakBgColor);
        parcel.writeString(this.streakTextColor);
        // Written last because the Creator can only apply it through setPublicShareable once the
        // constructor has run.
        parcel.writeInt(this.isPublicShareable ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the reads follow exactly the order
            // writeToParcel used, and each conditional reads its presence flag before its value.
            // The constructor then resets templateType to JOURNAL, turns a null sample into true,
            // and throws if content, id, type or imageUrl came back null.
            BlankGeneralModel templateModel = new BlankGeneralModel(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() != 0,
                    in.readString(),
                    in.readInt() != 0,
                    in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt() != 0,
                    in.readInt() != 0,
                    in.readInt() != 0 ? Quote.CREATOR.createFromParcel(in) : null,
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() != 0,
                    in.readInt() != 0,
                    in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null,
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null,
                    in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null,
                    in.createStringArray(),
                    in.readString(),
                    in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null,
                    in.readString(),
                    in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readString(),
                    in.readString()
            );
            // Read after construction, matching the final write in writeToParcel.
            templateModel.setPublicShareable(in.readInt() != 0);
            return templateModel;
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new BlankGeneralModel[size];
        }
    }


    public static final class Companion {
        private Companion() {
        }

        /**
         * Copies a FeedData by serialising it to JSON and parsing that into this class, so a value
         * carries over only where a FeedData JSON key matches one of these field names. With no
         * no-argument constructor, Gson allocates the object without running any constructor. The
         * null checks, the sample default and the templateType assignment are then skipped, and
         * absent keys leave fields null or false.
         */
        public final BlankGeneralModel getModel(FeedData feedData) {
            Intrinsics.checkNotNullParameter(feedData, "feedData");
            Object fromJson = new Gson().fromJson(new Gson().toJson(feedData), BlankGeneralModel.class);
            // Throws if Gson produced null, so getModel never returns null.
            Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(Gson().t…GeneralModel::class.java)");
            return (BlankGeneralModel) fromJson;
        }

        /**
         * The static Companion initializer calls this with null; the marker only makes the
         * signature distinct and is not read.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
