// Stand-in for the ads SDK's flag registry; its reader is the ads client's (h4.q_2).
package adsconfig;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final h4.q_2.Flags flags = h4.q_2.d.c;
}
