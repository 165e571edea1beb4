/*
 * Provides sharing settings for posts by other users: share text from remote config, a fixed
 * subject string resource, and a child UI config with all three flags false.
 */
package com.miretra.android.data.model.shareable.shareableProvider;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.remoteConfigModel.ExternalInviteShareTextsV2;

import app.remoteconfig2.RemoteConfigManager;

public final class OtherUserWelroToProvider extends JournalShareableProvider {
    @Override
    public String getShareableText() {
        ExternalInviteShareTextsV2 externalInviteShareTexts = RemoteConfigManager.INSTANCE.getExternalInviteTexts();
        // When remote config yields no external invite texts, the share text is null rather than a
        // default string.
        if (externalInviteShareTexts != null) {
            return externalInviteShareTexts.getExternal_post_share_text();
        }
        return null;
    }

    @Override
    public int getShareSubjectStringId() {
        return R.string.other_user_post_shareable_text;
    }

    @Override
    public WelroToChildUiConfig getChildItemsDecorator() {
        // Values are fixed for posts by other users; their meaning is set by
        // WelroToChildUiConfig.
        return new WelroToChildUiConfig(false, false, false);
    }
}
