package com.lw.commonsdk.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.lw.commonsdk.R;
import com.lw.commonsdk.gen.LatLngEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: map set-up shared by the sport screens: the my-location style with the map's gestures and
 * zoom, and a stored track drawn as a smoothed line with start and end markers.
 */
public class MapUtils {
    /**
     * Track line width in pixels, as the live track on the sport map.
     */
    private static final float TRACK_WIDTH = 15f;
    /**
     * Space kept between the track and the map's edges when the camera fits the track.
     */
    private static final float TRACK_PADDING_DP = 40f;

    public MapUtils() {
    }

    /**
     * @param locationType    my-location mode (0 shows the position only, 4 follows it and turns with the device)
     * @param interval        time between location fixes, ms
     * @param showLocation    whether the position point is shown
     * @param icon            icon of the position point
     * @param strokeColor     colour of the accuracy circle's edge (0 transparent)
     * @param radiusFillColor colour inside the accuracy circle (0 transparent)
     * @param strokeWidth     width of the accuracy circle's edge, px (0 none)
     * @param enabled         whether the map's my-location layer is on
     * @param zoomLevel       zoom level the camera starts with
     * @param zoom            whether zoom gestures are allowed
     * @param scroll          whether scroll gestures are allowed
     * @param rotate          whether rotate gestures are allowed
     */
    public void setLocationStyle(AMap aMap, int locationType, int interval, boolean showLocation, BitmapDescriptor icon,
                                 int strokeColor, int radiusFillColor, int strokeWidth, boolean enabled, int zoomLevel,
                                 boolean zoom, boolean scroll, boolean rotate) {
        MyLocationStyle style = new MyLocationStyle()
                .myLocationType(locationType)
                .interval(interval)
                .showMyLocation(showLocation)
                .myLocationIcon(icon)
                .strokeColor(strokeColor)
                .radiusFillColor(radiusFillColor)
                .strokeWidth(strokeWidth);
        aMap.setMyLocationStyle(style);
        aMap.setMyLocationEnabled(enabled);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomGesturesEnabled(zoom);
        uiSettings.setScrollGesturesEnabled(scroll);
        uiSettings.setRotateGesturesEnabled(rotate);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
    }

    /**
     * Draws a stored track: the points smoothed into a line, a start and an end marker, and the
     * camera fitted to the track.
     *
     * @param latLngs   the track's points in map coordinates, in order (already converted by the caller
     *                  where needed)
     * @param intensity smoothing passes over the points (0 draws them as they are)
     * @param marker    whether the start and end get a marker
     * @param entities  the stored fixes of the track (the caller has turned them into latLngs)
     */
    public void pathSmoothLine(AMap aMap, List<LatLng> latLngs, int intensity, boolean marker, Context context,
                               List<LatLngEntity> entities) {
        if (latLngs.isEmpty()) {
            return;
        }
        PolylineOptions options = new PolylineOptions()
                .width(TRACK_WIDTH)
                .color(ContextCompat.getColor(context, R.color.public_steps_progress));
        options.setPoints(smooth(latLngs, intensity));
        aMap.addPolyline(options);

        LatLng start = latLngs.get(0);
        LatLng end = latLngs.get(latLngs.size() - 1);
        if (marker) {
            aMap.addMarker(new MarkerOptions().position(start)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_gps_outset)));
            aMap.addMarker(new MarkerOptions().position(end)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_gps_end)));
        }

        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (LatLng latLng : latLngs) {
            bounds.include(latLng);
        }
        int padding = Math.round(TRACK_PADDING_DP * context.getResources().getDisplayMetrics().density);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), padding));
    }

    /**
     * Each pass moves every inner point to the weighted mean of it and its neighbours (1:2:1), which
     * takes out GPS jitter; the first and last points stay where they are.
     */
    private List<LatLng> smooth(List<LatLng> points, int passes) {
        List<LatLng> result = new ArrayList<>(points);
        for (int pass = 0; pass < passes && result.size() > 2; pass++) {
            List<LatLng> next = new ArrayList<>(result.size());
            next.add(result.get(0));
            for (int i = 1; i < result.size() - 1; i++) {
                LatLng before = result.get(i - 1);
                LatLng point = result.get(i);
                LatLng after = result.get(i + 1);
                next.add(new LatLng((before.latitude + 2 * point.latitude + after.latitude) / 4,
                        (before.longitude + 2 * point.longitude + after.longitude) / 4));
            }
            next.add(result.get(result.size() - 1));
            result = next;
        }
        return result;
    }
}
