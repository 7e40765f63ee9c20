// Stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's callers.
package com.baidu.mapapi.search.geocode;

/** The answer to a forward geocode (address to point); this stand-in makes none. */
public class GeoCodeResult {
}
