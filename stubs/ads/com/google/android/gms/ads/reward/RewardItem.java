package com.google.android.gms.ads.reward;

/**
 * Stand-in for the ads SDK's reward (see MobileAds): no ad is shown, so none is ever given.
 */
public interface RewardItem {
}
