// Stand-in for the ads SDK's flag registry; its reader is the ads client's (ads.AdsClient).
package adsconfig;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final ads.AdsClient.Flags flags = ads.AdsClient.instance.flags;
}
