// Stand-in for the ad SDK: the ad networks it can serve.
package com.android.link.sdk;

public enum Provider {
    vivo
}
