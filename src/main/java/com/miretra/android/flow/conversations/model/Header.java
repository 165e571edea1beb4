/*
 * Holds one conversation header entry: an id, a label and flags for current, done, first, last,
 * selected, new update and release state. The boxed Boolean fields can be null, while the two
 * primitive ones always hold a value.
 */
package com.miretra.android.flow.conversations.model;

public final class Header {
    /**
     * current and done get no default in the constructor and stay null until set, so unboxing
     * getCurrent or getDone without a check throws NullPointerException.
     */
    private Boolean current;
    private Boolean done;
    private Boolean first;
    private String id;
    private String label;
    private Boolean last;
    /**
     * Primitive boolean, so newUpdate and released read false when never set.
     */
    private boolean newUpdate;
    private Boolean nextReleased;
    private boolean released;
    private Boolean selected;

    public final Boolean getCurrent() {
        return current;
    }

    public final Boolean getDone() {
        return done;
    }

    public final Boolean getFirst() {
        return first;
    }

    public final String getId() {
        return id;
    }

    public final String getLabel() {
        return label;
    }

    public final Boolean getLast() {
        return last;
    }

    public final boolean getNewUpdate() {
        return newUpdate;
    }

    public final Boolean getNextReleased() {
        return nextReleased;
    }

    public final boolean getReleased() {
        return released;
    }

    public final Boolean getSelected() {
        return selected;
    }

    public final void setCurrent(Boolean current) {
        this.current = current;
    }

    public final void setDone(Boolean done) {
        this.done = done;
    }

    public final void setFirst(Boolean first) {
        this.first = first;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setLast(Boolean last) {
        this.last = last;
    }

    public final void setNewUpdate(boolean newUpdate) {
        this.newUpdate = newUpdate;
    }

    public final void setNextReleased(Boolean nextReleased) {
        this.nextReleased = nextReleased;
    }

    public final void setReleased(boolean released) {
        this.released = released;
    }

    public final void setSelected(Boolean selected) {
        this.selected = selected;
    }


    /**
     * Only first, nextReleased, last and selected start as FALSE. A fresh Header therefore reports
     * not first, not last and not selected, while id and label stay null.
     */
    public Header() {
        Boolean defaultValue = Boolean.FALSE;
        this.first = defaultValue;
        this.nextReleased = defaultValue;
        this.last = defaultValue;
        this.selected = defaultValue;
    }
}
