// Replacement for Firebase Dynamic Links (see FirebaseDynamicLinks): a long link and the builder that makes it or
// asks for its short form. Each parameter group adds its query parameters to the long link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

public class DynamicLink {
    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    /** Query parameters a group adds to the long link; null values are left out. */
    static class Parameters {
        final Map<String, String> query = new LinkedHashMap<>();

        void put(String name, Object value) {
            if (value != null) query.put(name, value.toString());
        }
    }

    public static class Builder {
        private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        private static final SecureRandom RANDOM = new SecureRandom();

        private final FirebaseDynamicLinks links;
        private final Parameters parameters = new Parameters();
        private String domainUriPrefix;
        private Uri longLink;

        Builder(FirebaseDynamicLinks links) {
            this.links = links;
        }

        public Builder setLink(Uri link) {
            parameters.put("link", link);
            return this;
        }

        public Builder setDomainUriPrefix(String prefix) {
            domainUriPrefix = prefix.replaceAll("/+$", "");
            return this;
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters group) {
            return add(group);
        }

        public Builder setIosParameters(IosParameters group) {
            return add(group);
        }

        public Builder setNavigationInfoParameters(NavigationInfoParameters group) {
            return add(group);
        }

        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters group) {
            return add(group);
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters group) {
            return add(group);
        }

        private Builder add(Parameters group) {
            parameters.query.putAll(group.query);
            return this;
        }

        /** The long link: the domain prefix with every parameter in its query. */
        public DynamicLink buildDynamicLink() {
            if (domainUriPrefix == null) throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix().");
            Uri.Builder uri = Uri.parse(domainUriPrefix + "/").buildUpon();
            for (Map.Entry<String, String> e : parameters.query.entrySet()) uri.appendQueryParameter(e.getKey(), e.getValue());
            return new DynamicLink(uri.build());
        }

        /** A new short path under the long link's domain, remembered so the short link resolves back. */
        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            try {
                Uri target = longLink != null ? longLink : buildDynamicLink().getUri();
                if (target.getQueryParameter("link") == null) throw new IllegalArgumentException("The long link has no deep link.");
                String domain = target.getScheme() + "://" + target.getAuthority();
                Uri shortLink;
                do {
                    StringBuilder path = new StringBuilder();
                    for (int i = 0; i < (suffix == ShortDynamicLink.Suffix.SHORT ? 4 : 17); i++) path.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
                    shortLink = Uri.parse(domain + "/" + path);
                } while (links.shortLinks.putIfAbsent(shortLink.toString(), target) != null);
                return Tasks.forResult(new ShortDynamicLink(shortLink));
            } catch (RuntimeException e) {
                return Tasks.forException(e);
            }
        }
    }

    public static class AndroidParameters extends Parameters {
        public static class Builder {
            private final AndroidParameters group = new AndroidParameters();

            /**
             * Only the package name can be set; the SDK's builder also sets a fallback URL and a
             * minimum version.
             */
            public Builder(String packageName) {
                group.put("apn", packageName);
            }

            public AndroidParameters build() {
                return group;
            }
        }
    }

    public static class IosParameters extends Parameters {
        public static class Builder {
            private final IosParameters group = new IosParameters();

            /**
             * Only bundle ID, App Store ID and minimum version can be set; the SDK's builder also
             * offers fallback URLs, a custom scheme and iPad parameters.
             */
            public Builder(String bundleId) {
                group.put("ibi", bundleId);
            }

            public Builder setAppStoreId(String appStoreId) {
                group.put("isi", appStoreId);
                return this;
            }

            public Builder setMinimumVersion(String minimumVersion) {
                group.put("imv", minimumVersion);
                return this;
            }

            public IosParameters build() {
                return group;
            }
        }
    }

    public static class NavigationInfoParameters extends Parameters {
        public static class Builder {
            private final NavigationInfoParameters group = new NavigationInfoParameters();

            public Builder setForcedRedirectEnabled(boolean forced) {
                group.put("efr", forced ? "1" : "0");
                return this;
            }

            public NavigationInfoParameters build() {
                return group;
            }
        }
    }

    public static class GoogleAnalyticsParameters extends Parameters {
        public static class Builder {
            private final GoogleAnalyticsParameters group = new GoogleAnalyticsParameters();

            public Builder setSource(String source) {
                group.put("utm_source", source);
                return this;
            }

            public Builder setMedium(String medium) {
                group.put("utm_medium", medium);
                return this;
            }

            public Builder setCampaign(String campaign) {
                group.put("utm_campaign", campaign);
                return this;
            }

            public GoogleAnalyticsParameters build() {
                return group;
            }
        }
    }

    public static class SocialMetaTagParameters extends Parameters {
        public static class Builder {
            private final SocialMetaTagParameters group = new SocialMetaTagParameters();

            public Builder setTitle(String title) {
                group.put("st", title);
                return this;
            }

            public Builder setDescription(String description) {
                group.put("sd", description);
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                group.put("si", imageUrl);
                return this;
            }

            public SocialMetaTagParameters build() {
                return group;
            }
        }
    }
}
