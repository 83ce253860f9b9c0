/*
 * Starts the app's launcher activity under Robolectric and draws its first screen into a PNG.
 * startLauncher asks the package manager for the launch intent, and start loads the class the
 * intent names and builds the activity with that same intent, so the activity's getIntent() is the
 * real one. The home tests reuse both methods to open screens the way the system would. Native
 * graphics and the fixed 360x760 dp xhdpi qualifiers give the decor view real pixels and a fixed
 * size.
 */
package com.lw.linwear;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command: starts the launcher activity the way the launcher does and writes its first screen
 * to target/main-activity.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartScreenshotTest {

    /** Starts the manifest's launcher activity with the launcher's intent. */
    public static Activity startLauncher() throws Exception {
        // The intent comes from the activity the manifest marks as launcher, so this follows
        // whatever the manifest declares.
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** Starts the activity that the intent names, with that intent. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        // The intent must name an explicit component; an intent whose getComponent() is null
        // throws here.
        Class<? extends Activity> activityClass =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() drives the activity through create, start, resume and visible, so its views are
        // laid out when this returns.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    @Test
    public void writesTheFirstScreen() throws Exception {
        Activity activity = startLauncher();
        RecyclerView cards = activity.findViewById(R.id.recycler_view);
        // The card list must already have bound rows, so the picture is never taken of an empty
        // home.
        assertTrue(cards.getChildCount() > 0);
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size, 720x1520 pixels for 360x760 dp at xhdpi's
        // 2x; a width or height of 0 would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws. PNG is lossless, so the quality of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/main-activity.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
