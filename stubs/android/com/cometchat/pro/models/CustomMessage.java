// Replacement for the CometChat Pro SDK (not available here): a message whose content is app-defined JSON.
package com.cometchat.pro.models;

import com.google.gson.annotations.JsonAdapter;

import org.json.JSONObject;

public class CustomMessage extends BaseMessage {

    @JsonAdapter(JsonForm.class)
    private final JSONObject customData;
    private String subType;

    public CustomMessage(String receiverUid, String receiverType, String customType, JSONObject customData) {
        super(receiverUid, receiverType, customType, "custom");
        this.customData = customData;
    }

    public JSONObject getCustomData() {
        return customData;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }
}
