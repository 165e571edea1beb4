// Replacement for the CometChat Pro SDK (not available here): what a conversation is held with (a User or a Group).
package com.cometchat.pro.models;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(JsonForm.class)
public interface AppEntity {
}
