package com.miretra.android.appdata.event.response;

/**
 * Lists five comment card kinds as plain constants with no extra data.
 */
public enum CommentCardType {
  SEND_CARD,
  PRIVATE_SEND_CARD,
  BIRTHDAY_CARD,
  COMPLIMENT_CARD,
  SPARK
}
