// Stand-in for the AppMetrica SDK's ad type of an ad revenue report.
package com.yandex.metrica;

public enum AdType {
    NATIVE, INTERSTITIAL, OTHER
}
