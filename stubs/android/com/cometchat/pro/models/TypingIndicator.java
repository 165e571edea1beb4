// Replacement for the CometChat Pro SDK (not available here): a typing event. The app starts no typing events
// and only names the type in its listeners.
package com.cometchat.pro.models;

public class TypingIndicator {
}
