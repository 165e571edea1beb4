/*
 * A mutable holder of six strings for a home content item: button text, a cta value, description,
 * image URL, subtitle and title. Each field stays null until its setter runs.
 */
package com.miretra.android.appdata.dto.response.home;

public final class Content {

    private String buttonText;
    /**
     * Setters accept null or any string unchanged, and nothing here ties cta to buttonText or
     * checks that imageURL is a URL.
     */
    private String cta;
    private String description;
    private String imageURL;
    private String subTitle;
    private String title;

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getCta() {
        return this.cta;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getImageURL() {
        return this.imageURL;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public final void setCta(String cta) {
        this.cta = cta;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public final void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
