/*
 * Holds one header entry: an id, a label and flags for its position and progress, each with a
 * plain getter and setter. Most flags are nullable Boolean objects, while newUpdate and released
 * are primitives that default to false.
 */
package com.miretra.android.lwcore.model;

public final class Header {
   private Boolean current;
   private Boolean done;
   private Boolean first;
   private String id;
   private String label;
   private Boolean last;
   private boolean newUpdate;
   private Boolean nextReleased;
   private boolean released;
   private Boolean selected;

   /**
    * first, nextReleased, last and selected start as false, while current and done start as null,
    * so code that unboxes them must check for null first.
    */
   public Header() {
      Boolean defaultValue = Boolean.valueOf(false);
      this.first = defaultValue;
      this.nextReleased = defaultValue;
      this.last = defaultValue;
      this.selected = defaultValue;
   }

   /**
    * May return null when setCurrent was never called or was given null.
    */
   public final Boolean getCurrent() {
      return this.current;
   }

   /**
    * May return null unless setDone was called with a value.
    */
   public final Boolean getDone() {
      return this.done;
   }

   public final Boolean getFirst() {
      return this.first;
   }

   public final String getId() {
      return this.id;
   }

   public final String getLabel() {
      return this.label;
   }

   public final Boolean getLast() {
      return this.last;
   }

   public final boolean getNewUpdate() {
      return this.newUpdate;
   }

   public final Boolean getNextReleased() {
      return this.nextReleased;
   }

   public final boolean getReleased() {
      return this.released;
   }

   public final Boolean getSelected() {
      return this.selected;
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
}
