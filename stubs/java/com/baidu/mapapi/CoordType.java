// Stand-in for the Baidu map SDK (com.baidu.mapapi, not available here): only the members this app calls.
package com.baidu.mapapi;

/** Coordinate systems of the map SDK. */
public enum CoordType {
    BD09LL, GCJ02
}
