// Stand-in for the ad SDK: what an ad reports to its callback.
package com.android.link.sdk;

public enum ueAdResult {
    OPEN, CLOSE, REWARD, ERROR
}
