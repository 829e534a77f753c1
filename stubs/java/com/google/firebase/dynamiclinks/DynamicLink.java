// Stands in for com.google.firebase.dynamiclinks.DynamicLink (library
// com.google.firebase:firebase-dynamic-links, see FirebaseDynamicLinks): the builder of a link
// and its Android and iOS parameters. The link is the long form of the service's links: the
// domain prefix with the deep link ("link") and the parameters set ("apn", "amv", "ibi", "isi",
// "imv") as its query.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {

    public static final class Builder {
        static final String LINK = "link";

        private final String packageName;
        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;
        private IosParameters iosParameters;

        Builder(String packageName) {
            this.packageName = packageName;
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            this.iosParameters = iosParameters;
            return this;
        }

        /** The link, or a failure where the deep link or the domain prefix is missing, as the service answers. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (link == null || domainUriPrefix == null || domainUriPrefix.isEmpty()) {
                return Tasks.forException(new IllegalArgumentException("Missing link or domain URI prefix"));
            }
            // The library sends these parameters to the short-link service and answers with a
            // short URL. This stub makes no call: it builds the long form locally from the domain
            // prefix, with the deep link as "link" followed by any Android and iOS parameters, and
            // getShortLink hands back that long URL.
            Uri.Builder out = Uri.parse(domainUriPrefix).buildUpon()
                    .appendQueryParameter(LINK, link.toString());
            if (androidParameters != null) {
                // "apn" is always the package this builder was made with, since these
                // AndroidParameters hold no package of their own. The library's
                // AndroidParameters.Builder(String) can name another app's package.
                out.appendQueryParameter("apn", packageName);
                if (androidParameters.minimumVersion != null) {
                    out.appendQueryParameter("amv", String.valueOf(androidParameters.minimumVersion));
                }
            }
            if (iosParameters != null) {
                out.appendQueryParameter("ibi", iosParameters.bundleId);
                if (iosParameters.appStoreId != null) {
                    out.appendQueryParameter("isi", iosParameters.appStoreId);
                }
                if (iosParameters.minimumVersion != null) {
                    out.appendQueryParameter("imv", iosParameters.minimumVersion);
                }
            }
            Uri built = out.build();
            return Tasks.forResult(() -> built);
        }
    }

    public static final class AndroidParameters {
        final Integer minimumVersion;

        AndroidParameters(Integer minimumVersion) {
            this.minimumVersion = minimumVersion;
        }

        public static final class Builder {
            private Integer minimumVersion;

            /** Parameters for this app (the builder's package). */
            public Builder() {
            }

            public Builder setMinimumVersion(int minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(minimumVersion);
            }
        }
    }

    public static final class IosParameters {
        final String bundleId;
        final String appStoreId;
        final String minimumVersion;

        IosParameters(String bundleId, String appStoreId, String minimumVersion) {
            this.bundleId = bundleId;
            this.appStoreId = appStoreId;
            this.minimumVersion = minimumVersion;
        }

        public static final class Builder {
            private final String bundleId;
            private String appStoreId;
            private String minimumVersion;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public Builder setAppStoreId(String appStoreId) {
                this.appStoreId = appStoreId;
                return this;
            }

            public Builder setMinimumVersion(String minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public IosParameters build() {
                return new IosParameters(bundleId, appStoreId, minimumVersion);
            }
        }
    }
}
