/*
 * Hosts two tab fragments that are resolved through ARouter route paths, and those paths also
 * serve as their fragment tags. Selecting a tab calls showTab with its position, which indexes
 * both the tab order and TAB_PATHS, so the two must stay in the same order. showTab creates a
 * fragment only the first time its tab is shown. After that it toggles visibility and lifecycle
 * caps, so each tab keeps its state while the other one shows.
 */
package com.lw.linwear;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.lw.commonsdk.core.RouterHub;

/**
 * Desc: 主页: the home tab (health cards) and the sport tab (outdoor run), each a fragment of its module.
 */
@Route(path = RouterHub.APP_MAIN_ACTIVITY)
public class MainActivity extends AppCompatActivity {
    /**
     * Same order as the tabs added in onCreate: position 0 is home, 1 is sport.
     */
    private static final String[] TAB_PATHS = {RouterHub.HOME_FRAGMENT, RouterHub.SPORTS_OUTDOOR_RUN};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_main);
        TabLayout tabLayout = findViewById(R.id.main_tabs);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.app_tab_home));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.app_tab_sport));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first tab is already selected before the listener is attached, so tab 0 is shown by
        // hand. On recreation the fragment manager restores both fragments under their tags, so
        // this step is skipped.
        if (savedInstanceState == null) {
            showTab(0);
        }
    }

    /** Shows the tab's fragment, made once and kept (hidden and paused) while the other tab shows. */
    private void showTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_PATHS.length; i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAB_PATHS[i]);
            if (i == position && fragment == null) {
                fragment = (Fragment) ARouter.getInstance().build(TAB_PATHS[i]).navigation(this);
                transaction.add(R.id.main_container, fragment, TAB_PATHS[i]);
            } else if (fragment != null) {
                if (i == position) {
                    transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
                } else {
                    transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                }
            }
        }
        // commitNow runs the add at once, so the next showTab finds the new fragment by its tag
        // instead of building a second one.
        transaction.commitNow();
    }
}
