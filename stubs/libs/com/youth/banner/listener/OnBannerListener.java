// Stand-in for the Banner library (com.youth.banner), written from the app's callers: only
// the members the app calls.
package com.youth.banner.listener;

/** Told the position of the page the user tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
