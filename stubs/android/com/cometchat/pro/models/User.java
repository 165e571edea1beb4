// Replacement for the CometChat Pro SDK (not available here): a chat user as the in-memory service stores it.
package com.cometchat.pro.models;

import com.google.gson.annotations.JsonAdapter;

import org.json.JSONObject;

public class User implements AppEntity {

    private String uid;
    private String name;
    private String avatar;
    private String role;
    @JsonAdapter(JsonForm.class)
    private JSONObject metadata;
    private boolean blockedByMe;

    /** Reads the JSON form the service keeps and the auth token carries: uid, name, avatar, role, metadata. */
    public static User fromJson(JSONObject json) {
        User user = new User();
        user.uid = json.optString("uid");
        user.name = json.optString("name", user.uid);
        user.avatar = json.has("avatar") ? json.optString("avatar") : null;
        user.role = json.optString("role", "default");
        user.metadata = json.optJSONObject("metadata");
        return user;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid).put("name", name).put("avatar", avatar).put("role", role).put("metadata", metadata);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRole() {
        return role;
    }

    public JSONObject getMetadata() {
        return metadata;
    }

    public boolean isBlockedByMe() {
        return blockedByMe;
    }

    public void setBlockedByMe(boolean blockedByMe) {
        this.blockedByMe = blockedByMe;
    }

    @Override
    public String toString() {
        return "User{uid='" + uid + "', name='" + name + "', role='" + role + "'}";
    }
}
