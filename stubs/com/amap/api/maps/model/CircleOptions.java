/*
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.CircleOptions. The map SDK is a renderer
 * whose Android-native library cannot load under Robolectric, so the project carries this plain
 * stand-in, written from the project's callers. The project only names the type (a field that is
 * never set), so it has no members.
 */
package com.amap.api.maps.model;

public final class CircleOptions {
}
