// Replacement for the CometChat Pro SDK (not available here): a message whose content is app-defined JSON.
package com.cometchat.pro.models;

import org.json.JSONObject;

public class CustomMessage extends BaseMessage {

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
