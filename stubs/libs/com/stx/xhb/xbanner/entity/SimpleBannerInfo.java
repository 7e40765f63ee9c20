// Stand-in for the XBanner library (com.stx.xhb.xbanner), written from the app's callers:
// only the members the app calls.
package com.stx.xhb.xbanner.entity;

/** One banner page's data: what its image is loaded from. */
public abstract class SimpleBannerInfo {

    public abstract Object getXBannerUrl();
}
