/*
 * Checks that every RouterHub path the code navigates to resolves, through ARouter, to the
 * expected screen or provider class. Each row pairs a path with its class; the loop builds a
 * Postcard for the path, lets LogisticsCenter fill in its destination from ARouter's route tables,
 * and compares the two.
 */
package com.lw.commonsdk.core;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lw.linwear.MainActivity;
import com.lw.module_home.activity.CardManageActivity;
import com.lw.module_home.fragment.HomeFragment;
import com.lw.module_share.activity.kt.PosterPreviewActivity;
import com.lw.module_share.activity.kt.PosterSharingActivity;
import com.lw.module_share.iprovider.ShareProvider;
import com.lw.module_sport.activities.SportDataSaveActivity;
import com.lw.module_sport.activities.SportGpsActivity;
import com.lw.module_sport.activities.SportMapActivity;
import com.lw.module_sport.fragment.OutdoorRunFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every path the code navigates to is registered on its screen or provider. */
@RunWith(RobolectricTestRunner.class)
public class RouterHubTest {
    @Test
    public void everyNavigatedPathIsRegistered() {
        Object[][] routes = {
                {RouterHub.APP_MAIN_ACTIVITY, MainActivity.class},
                {RouterHub.HOME_FRAGMENT, HomeFragment.class},
                {RouterHub.HOME_CARD_MANAGE, CardManageActivity.class},
                {RouterHub.SPORTS_OUTDOOR_RUN, OutdoorRunFragment.class},
                {RouterHub.SPORTS_GPS, SportGpsActivity.class},
                {RouterHub.SPORTS_MAP, SportMapActivity.class},
                {RouterHub.SPORTS_DATA_SAVE, SportDataSaveActivity.class},
                {RouterHub.SHARE_PROVIDER, ShareProvider.class},
                {RouterHub.SHARE_POSTER_SHARING, PosterSharingActivity.class},
                {RouterHub.SHARE_POSTER_PREVIEW, PosterPreviewActivity.class},
        };
        for (Object[] route : routes) {
            Postcard postcard = ARouter.getInstance().build((String) route[0]);
            // completion resolves the path against the registered routes and sets the Postcard's
            // destination class.
            LogisticsCenter.completion(postcard);
            // The path is the assertion message, so a failure names the route that resolved
            // wrongly; ShareProvider is expected as a destination like the screens.
            assertEquals((String) route[0], route[1], postcard.getDestination());
        }
    }
}
