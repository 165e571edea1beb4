// Replacement for the CometChat Pro SDK (not available here): the settings given to CometChat.init. The in-memory
// service keeps them; it has no socket or region to choose.
package com.cometchat.pro.core;

public class AppSettings {

    final String region;
    final boolean subscribePresenceForAllUsers;
    final boolean autoEstablishSocketConnection;

    private AppSettings(AppSettingsBuilder builder) {
        region = builder.region;
        subscribePresenceForAllUsers = builder.subscribePresenceForAllUsers;
        autoEstablishSocketConnection = builder.autoEstablishSocketConnection;
    }

    public static class AppSettingsBuilder {
        private String region;
        private boolean subscribePresenceForAllUsers;
        private boolean autoEstablishSocketConnection = true;

        public AppSettingsBuilder subscribePresenceForAllUsers() {
            subscribePresenceForAllUsers = true;
            return this;
        }

        public AppSettingsBuilder setRegion(String region) {
            this.region = region;
            return this;
        }

        public AppSettingsBuilder autoEstablishSocketConnection(boolean autoEstablish) {
            autoEstablishSocketConnection = autoEstablish;
            return this;
        }

        public AppSettings build() {
            return new AppSettings(this);
        }
    }
}
