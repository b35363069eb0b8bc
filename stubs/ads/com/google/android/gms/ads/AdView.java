package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's banner view (see MobileAds): the app only declares fields of it.
 */
public class AdView {
}
