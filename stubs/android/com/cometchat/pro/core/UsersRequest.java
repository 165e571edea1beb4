// Replacement for the CometChat Pro SDK (not available here): pages through the users of the in-memory service
// (all but the logged-in user, or their friends only, as the backend has them when asked), sorted by name,
// filtered by a search keyword.
package com.cometchat.pro.core;

import com.cometchat.pro.models.User;

import java.util.ArrayList;
import java.util.List;

public class UsersRequest {

    private final UsersRequestBuilder builder;
    private int offset;

    private UsersRequest(UsersRequestBuilder builder) {
        this.builder = builder;
    }

    public void fetchNext(CometChat.CallbackListener<List<User>> listener) {
        String me = CometChat.session(listener);
        if (me == null) return;
        new Thread(() -> {
            if (builder.friendsOnly) Store.INSTANCE.refreshFriends(me);
            List<User> all = Store.INSTANCE.users(me, builder.friendsOnly, builder.keyword);
            List<User> page = new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + builder.limit, all.size())));
            offset += page.size();
            CometChat.success(listener, page);
        }).start();
    }

    public static class UsersRequestBuilder {
        private int limit = 30;
        private String keyword;
        private boolean friendsOnly;

        public UsersRequestBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public UsersRequestBuilder setSearchKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public UsersRequestBuilder friendsOnly(boolean friendsOnly) {
            this.friendsOnly = friendsOnly;
            return this;
        }

        public UsersRequest build() {
            return new UsersRequest(this);
        }
    }
}
