// Stand-in for the ad service's start-up status (the ad SDK is not served here).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
