// Stand-in for the AdMob SDK's banner sizes, under the SDK's obfuscated names: a is the standard
// banner, g the smart banner.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize a = new AdSize();
    public static final AdSize g = new AdSize();

    private AdSize() {
    }
}
