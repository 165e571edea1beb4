// Replacement for the CometChat Pro SDK (not available here): a transient message. The app sends none and only
// names the type in its listeners.
package com.cometchat.pro.models;

public class TransientMessage {
}
