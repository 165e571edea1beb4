/*
 * Holds one template value of type M, set once at construction and read through getTemplate.
 */
package com.lw.longwalkslibrary.model;

public class BaseTemplateModel<M> {

    private final M template;

    public BaseTemplateModel(final M template) {
        this.template = template;
    }

    public final M getTemplate() {
        return this.template;
    }

}
