/*
 * Gives the sport tests a shared fixture. Before each test it marks the watch device as
 * disconnected, not syncing and in sport state 0, drops the cached "gps_sport" entry, grants the
 * location and activity-recognition permissions and turns the GPS provider on. Activities opened
 * through start and subscribers added through recordDistances are kept in lists, so tearDown
 * destroys and unregisters them. Helpers then drive the app: fix posts location events in fixed
 * latitude steps, and idle moves the main looper's clock forward. Reader helpers pull text,
 * popups, started intents and map contents back out for assertions.
 */
package com.lw.module_sport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.google.android.material.tabs.TabLayout;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.event.GpsDataEvent;
import com.lw.commonsdk.event.LocationEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.LatLngEntity;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.linwear.MainActivity;
import com.lw.module_sport.fragment.OutdoorRunFragment;
import com.sysadex.wear.sdk.v2.WatchDevice;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Shared set-up of the sport tests: location granted, GPS on, no watch, no cached sport. */
@RunWith(RobolectricTestRunner.class)
public abstract class SportTestBase {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller built by start, so tearDown can destroy its activity and none outlives the
     * test.
     */
    final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Subscribers added by recordDistances; they must be unregistered because the default EventBus
     * is shared by every test in the process.
     */
    final List<Object> subscribers = new ArrayList<>();

    @Before
    public void setUp() {
        WatchDevice.getInstance().setConnected(false);
        WatchDevice.getInstance().setSyncing(false);
        WatchDevice.getInstance().setSportState(0);
        CacheDoubleUtils.getInstance().remove("gps_sport");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) controller.destroy();
        for (Object subscriber : subscribers) EventBus.getDefault().unregister(subscriber);
    }

    LocationManager locationManager() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and are attached before the caller reads them.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** The launcher with its sport tab selected. */
    OutdoorRunFragment sportTab() {
        MainActivity main = start(MainActivity.class, null);
        ((TabLayout) main.findViewById(com.lw.linwear.R.id.main_tabs)).getTabAt(1).select();
        return (OutdoorRunFragment) main.getSupportFragmentManager().findFragmentByTag(RouterHub.SPORTS_OUTDOOR_RUN);
    }

    /** The popup (window) shown last. */
    static View topPopup() {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews();
        // The last view added to the window manager counts as the top popup; with no window shown,
        // get(-1) throws IndexOutOfBoundsException.
        return views.get(views.size() - 1);
    }

    static void clickPopup(int id) {
        topPopup().findViewById(id).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    Intent nextStarted() {
        // Each call consumes one started intent, so repeated calls walk through them in start
        // order and return null once none are left.
        return shadowOf(app).getNextStartedActivity();
    }

    static SportEntity entityOf(Intent intent) {
        return intent.getParcelableExtra("sport_entity");
    }

    static Intent withSport(Class<?> cls, SportEntity entity) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("sport_entity", entity);
    }

    static SportEntity sport(long id, int type, int source, int duration, int distance, int calories) {
        SportEntity entity = new SportEntity();
        entity.setId(id);
        entity.setType(type);
        entity.setSportSource(source);
        // Every entity built here gets sport state 3, whatever the other arguments are.
        entity.setSportState(3);
        entity.setDuration(duration);
        entity.setSmallDistance(distance);
        entity.setSmallCalories(calories);
        return entity;
    }

    /** Stores a track of n points 30 m apart for the sport. */
    static void storeTrack(long sportId, int n) {
        for (int i = 0; i < n; i++) {
            // Point ids are sportId * 10 + i, so they stay distinct across sports only while n is
            // at most 10. For example, sport 3 with n = 4 stores ids 30 to 33 at latitudes 22.5,
            // 22.50027, 22.50054 and 22.50081.
            DbManager.getDaoSession().getLatLngEntityDao()
                    .insert(new LatLngEntity(sportId * 10 + i, sportId, 22.5 + i * 0.00027, 114.0, 0, 0));
        }
    }

    /** A fix at latitude 22.5 + steps * 0.00027 (30.02 m a step) posted as LocationService does. */
    static void fix(double steps) throws InterruptedException {
        Thread.sleep(2); // stored points take the clock's ms as id
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // Steps may be fractional: 0.5 gives 0.000135 degrees, about 15 m from the base point.
        location.setLatitude(22.5 + steps * 0.00027);
        location.setLongitude(114.0);
        EventBus.getDefault().post(new LocationEvent(location));
    }

    static void idle(int seconds) {
        // Advances the paused main looper's clock by that many seconds and runs every task that
        // falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Polylines or markers on the map stand-in. */
    static List<?> onMap(MapView mapView, String what) throws Exception {
        // Looks up AMap's package-private polylines() or markers() by name and forces access, so
        // what must be one of those two names.
        Method method = AMap.class.getDeclaredMethod(what);
        method.setAccessible(true);
        return (List<?>) method.invoke(mapView.getMap());
    }

    /** Records the distances of the GpsDataEvents posted. */
    public static class Distances {
        public final List<Integer> values = new ArrayList<>();

        @Subscribe
        public void onEvent(GpsDataEvent event) {
            // Distances are appended in the order the events are delivered to this subscriber.
            values.add(event.getDistance());
        }
    }

    Distances recordDistances() {
        Distances distances = new Distances();
        // Only events posted after registration are recorded.
        EventBus.getDefault().register(distances);
        subscribers.add(distances);
        return distances;
    }
}
