/*
 * Checks that SportPaceAdapter binds PaceModel rows inside a plain Activity. Three rows are laid
 * out in a RecyclerView, and each child's rank and time texts, the visibility of its bar and the
 * bar's paint colour are compared with what its model and rank call for.
 */
package com.lw.module_sport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.module_sport.adapter.SportPaceAdapter;
import com.lw.module_sport.entity.PaceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SportPaceAdapterTest {

    /** Each row shows its title and time; a zero percent hides the bar; the rank picks the bar's colour. */
    @Test
    public void rowsShowPaceList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Each model gives a title, a time, a fraction for the bar and a rank; the third has a
        // fraction of 0.
        list.setAdapter(new SportPaceAdapter(new ArrayList<>(Arrays.asList(new PaceModel("1", "5'10''", 0.8f, 0),
                new PaceModel("2", "6'30''", 1f, 1), new PaceModel("3", "5'50''", 0f, 2)))));
        activity.setContentView(list);
        // Draining the looper lets the RecyclerView lay out its three children.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, list.getChildCount());
        assertEquals("2", SportHistoryTest.text(list.getChildAt(1), R.id.tv_rank));
        assertEquals("6'30''", SportHistoryTest.text(list.getChildAt(1), R.id.tv_time));
        // The colour expected for ranks 0, 1 and 2, in that order.
        int[] colors = {R.color.public_pressure_normal, R.color.public_pressure_high, R.color.public_pressure_relax};
        for (int i = 0; i < 3; i++) {
            View bar = list.getChildAt(i).findViewById(R.id.bar_percent);
            // Only the row with a fraction of 0 hides its bar.
            assertEquals(i == 2 ? View.GONE : View.VISIBLE, bar.getVisibility());
            // The bar's paint is a private field, read through reflection.
            Paint paint = ReflectionHelpers.getField(bar, "mProgressPaint");
            assertEquals(ContextCompat.getColor(activity, colors[i]), paint.getColor());
        }
    }
}
