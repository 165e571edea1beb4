/*
 * Carries seven string fields for a created home item, each with a plain getter and setter;
 * nothing is validated or defaulted, so any field reads null until its setter runs.
 */
package com.miretra.android.data.model.home;

public final class CreateData {
    private String id;

    private String language;

    private String meaning;

    private String question;

    /**
     * type is an unrestricted string; this class defines no set of allowed values for it.
     */
    private String type;

    /**
     * word and meaning are independent fields; setting one does not fill the other.
     */
    private String word;

    /**
     * content is handled exactly like the other six fields.
     */
    private String content;
    public final String getContent() {
        return this.content;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getMeaning() {
        return this.meaning;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final String getType() {
        return this.type;
    }

    public final String getWord() {
        return this.word;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public final void setQuestion(String question) {
        this.question = question;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setWord(String word) {
        this.word = word;
    }
}
