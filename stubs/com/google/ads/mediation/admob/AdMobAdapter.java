/*
 * Stand-in for the ads SDK's AdMobAdapter: the app only names the class, as the key of its extras bundle.
 */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
