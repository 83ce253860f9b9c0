package com.lw.testing;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric reuses one sandbox class loader for all tests with the same SDK, so ARouter's statics outlive a
 * test: ARouter.init(app) is a no-op after the first test, and navigation() without a context, and the
 * IProvider instances ARouter caches, keep using the first test's Application. Before each test's Application
 * is created, this plugin forgets ARouter's state, so the Application's ARouter.init(this) initialises it again.
 *
 * Registered in src/test/resources/META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
 * runs inside the sandbox (the same ARouter classes as the test).
 */
public class ARouterResetPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        LogisticsCenter.suspend(); // Warehouse.clear(): route/group/provider/interceptor maps and cached providers
        try {
            ARouter.getInstance().destroy(); // ARouter.hasInit = false (the rest of destroy() is debug-mode only)
        } catch (InitException notInitialisedYet) {
            // first test in this sandbox
        }
    }
}
