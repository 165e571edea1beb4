/*
 * Holds one value of any type M. The value is fixed at construction, returned unchanged by
 * getTemplate, and may be null.
 */
package com.miretra.android.appdata.dto.response.base;

public class BaseTemplateModel<M> {
    private final M template;

    public BaseTemplateModel(M template) {
        this.template = template;
    }

    public final M getTemplate() {
        return template;
    }
}
