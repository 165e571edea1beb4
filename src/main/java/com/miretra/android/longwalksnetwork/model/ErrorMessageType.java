/*
 * Two display kinds, each with a string value; TOAST's is lowercase and DIALOG's uppercase, so
 * case-sensitive matching must use them exactly.
 */
package com.miretra.android.longwalksnetwork.model;

public enum ErrorMessageType {
   TOAST("toast"),
   DIALOG("DIALOG");

   private final String value;

   public final String getValue() {
      return this.value;
   }

   private ErrorMessageType(String value) {
      this.value = value;
   }
}
