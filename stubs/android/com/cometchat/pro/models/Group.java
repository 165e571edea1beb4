// Replacement for the CometChat Pro SDK (not available here): a group conversation partner. The in-memory
// service holds one-to-one conversations only, so it never hands one out.
package com.cometchat.pro.models;

public class Group implements AppEntity {

    private String guid;
    private String name;
    private String icon;

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
