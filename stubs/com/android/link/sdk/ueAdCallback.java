// Stand-in for the ad SDK: the callback an ad reports to.
package com.android.link.sdk;

public interface ueAdCallback {
    void result(ueAdResult ueAdResult, String s);
}
