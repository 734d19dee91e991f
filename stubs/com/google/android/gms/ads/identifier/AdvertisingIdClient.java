// Stand-in for Play services' AdvertisingIdClient (play-services-ads-identifier): only its Info, as read here.
package com.google.android.gms.ads.identifier;

public class AdvertisingIdClient {

    /**
     * Lacks Play services' limit-ad-tracking flag and the static lookup that fetches an Info.
     */
    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
