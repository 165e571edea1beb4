// Replacement for the CometChat Pro SDK (not available here): the constant values the app compares with.
package com.cometchat.pro.constants;

public class CometChatConstants {
    public static final String CONVERSATION_TYPE_USER = "user";
    public static final String CATEGORY_MESSAGE = "message";
    public static final String CATEGORY_CUSTOM = "custom";
    public static final String CATEGORY_ACTION = "action";
}
