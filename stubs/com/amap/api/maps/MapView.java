/*
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.MapView. The real MapView renders through an
 * Android-native library that cannot load under Robolectric, so the project carries this plain
 * stand-in, written from the project's callers. It draws no map tiles: a plain background with the
 * lines and markers of its AMap, seen through the AMap's camera (Web Mercator, no rotation).
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: the map view. Its owner forwards onCreate, onSaveInstanceState, onResume, onPause and
 * onDestroy. The map counts as loaded once the view has been laid out with a size.
 */
public class MapView extends FrameLayout {
    private static final String STATE_CAMERA = "com.amap.api.maps.MapView.camera";
    private static final int BACKGROUND_COLOR = 0xFFF2EFE9;

    private final AMap mMap = new AMap(this);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<Drawable> mIcons = new SparseArray<>();
    private final List<Runnable> mOnLoaded = new ArrayList<>();
    private boolean mHasSize;
    private boolean mLoaded;
    private boolean mResumed;
    private boolean mDestroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Takes back the camera saved by onSaveInstanceState, if the bundle has one.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        double[] camera = savedInstanceState.getDoubleArray(STATE_CAMERA);
        if (camera != null) {
            mMap.restoreCameraPosition(new CameraPosition(new LatLng(camera[0], camera[1]), (float) camera[2]));
        }
    }

    public AMap getMap() {
        return mMap;
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = mMap.getCameraPosition();
        outState.putDoubleArray(STATE_CAMERA,
                new double[]{camera.target.latitude, camera.target.longitude, camera.zoom});
    }

    /**
     * Drawing follows the map's changes again.
     */
    public void onResume() {
        mResumed = true;
        invalidate();
    }

    /**
     * The map's changes no longer redraw the view until onResume.
     */
    public void onPause() {
        mResumed = false;
    }

    /**
     * Lets go of everything on the map; nothing waiting for the load runs any more.
     */
    public void onDestroy() {
        mDestroyed = true;
        mResumed = false;
        mOnLoaded.clear();
        mMap.destroy();
        mIcons.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!mHasSize && !mDestroyed && getWidth() > 0 && getHeight() > 0) {
            mHasSize = true;
            mMap.onViewSized(getWidth(), getHeight());
            invalidate();
            post(this::deliverLoaded);
        }
    }

    private void deliverLoaded() {
        if (mDestroyed) {
            return;
        }
        mLoaded = true;
        mMap.onLoaded();
        List<Runnable> waiting = new ArrayList<>(mOnLoaded);
        mOnLoaded.clear();
        for (Runnable runnable : waiting) {
            runnable.run();
        }
    }

    boolean hasSize() {
        return mHasSize;
    }

    boolean isLoaded() {
        return mLoaded;
    }

    /**
     * Runs at once when the map has loaded, otherwise once it has.
     */
    void whenLoaded(Runnable runnable) {
        if (mDestroyed) {
            return;
        }
        if (mLoaded) {
            runnable.run();
        } else {
            mOnLoaded.add(runnable);
        }
    }

    void redraw() {
        if (mResumed) {
            invalidate();
        }
    }

    Bitmap drawMapToBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawMap(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMap(canvas);
    }

    private void drawMap(Canvas canvas) {
        canvas.drawColor(BACKGROUND_COLOR);
        CameraPosition camera = mMap.getCameraPosition();
        double world = MapProjection.worldSize(camera.zoom);
        // world pixel of the view's top-left corner
        double left = MapProjection.x(camera.target.longitude) * world - getWidth() / 2.0;
        double top = MapProjection.y(camera.target.latitude) * world - getHeight() / 2.0;

        for (Polyline polyline : mMap.polylines()) {
            List<LatLng> points = polyline.getPoints();
            if (points.size() < 2) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                LatLng point = points.get(i);
                float x = (float) (MapProjection.x(point.longitude) * world - left);
                float y = (float) (MapProjection.y(point.latitude) * world - top);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            mLinePaint.setColor(polyline.getColor());
            mLinePaint.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(path, mLinePaint);
        }

        // a marker's icon stands on its point: bottom centre
        for (Marker marker : mMap.markers()) {
            if (marker.getPosition() == null || marker.getIcon() == null) {
                continue;
            }
            Drawable icon = icon(marker.getIcon().getResId());
            if (icon == null) {
                continue;
            }
            int x = (int) Math.round(MapProjection.x(marker.getPosition().longitude) * world - left);
            int y = (int) Math.round(MapProjection.y(marker.getPosition().latitude) * world - top);
            int width = icon.getIntrinsicWidth();
            int height = icon.getIntrinsicHeight();
            icon.setBounds(x - width / 2, y - height, x - width / 2 + width, y);
            icon.draw(canvas);
        }
    }

    private Drawable icon(int resId) {
        Drawable icon = mIcons.get(resId);
        if (icon == null) {
            icon = ContextCompat.getDrawable(getContext(), resId);
            mIcons.put(resId, icon);
        }
        return icon;
    }
}
