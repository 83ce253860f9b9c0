/*
 * Reduces lists of health readings to a maximum, minimum or average, maps stress and
 * blood-pressure values to bands, formats a minute count as spanned hour and minute text, and
 * checks whether a package is installed. The Float and Integer variants follow the same rules and
 * differ only in element type. Elements are unboxed, so a null element throws. The text helpers
 * read string and colour resources through the utilcode library.
 */
package com.lw.commonsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorRes;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonres.R;

import java.util.List;

/**
 * Desc: Health-figure helpers. In the lists of readings a 0 means "no reading": it is left out of
 * minimums and averages. An empty list gives 0.
 */
public class LinWearUtil {

    /**
     * Starts from 0, so zeros need no skipping, and a list holding only negative values gives 0.
     */
    public static Float getMaxNum(List<Float> list) {
        float max = 0;
        for (Float value : list) {
            max = Math.max(max, value);
        }
        return max;
    }

    public static Float getMinNum(List<Float> list) {
        float min = 0;
        for (Float value : list) {
            // A min of 0 means nothing has been taken yet, so the first nonzero value is adopted.
            // For [0, 72, 65], min goes 0, then 72, then 65.
            if (value != 0 && (min == 0 || value < min)) {
                min = value;
            }
        }
        return min;
    }

    public static float getFloatAvgNum(List<Float> list) {
        float sum = 0;
        int count = 0;
        for (Float value : list) {
            if (value != 0) {
                sum += value;
                count++;
            }
        }
        // Zeros count in neither the sum nor the count, so [0, 60, 80] averages 70, not 46.67. A
        // count of 0 returns 0 instead of dividing by zero.
        return count == 0 ? 0 : sum / count;
    }

    /**
     * The average rounded to a whole number.
     */
    public static int getAvgNum(List<Float> list) {
        // Math.round rounds halves up, so an average of 72.5 gives 73.
        return Math.round(getFloatAvgNum(list));
    }

    /**
     * The average rounded to a whole number.
     */
    public static int getAvgIntegerNum(List<Integer> list) {
        // A long sum keeps the total of many int readings from overflowing the int range.
        long sum = 0;
        int count = 0;
        for (Integer value : list) {
            if (value != 0) {
                sum += value;
                count++;
            }
        }
        // Float division comes before rounding, so [0, 70, 71] gives 141 / 2 = 70.5, which rounds
        // to 71.
        return count == 0 ? 0 : Math.round((float) sum / count);
    }

    public static int getMaxIntegerNum(List<Integer> list) {
        int max = 0;
        for (Integer value : list) {
            max = Math.max(max, value);
        }
        return max;
    }

    /**
     * Uses the same 0-as-unset rule as getMinNum.
     */
    public static int getMinIntegerNum(List<Integer> list) {
        int min = 0;
        for (Integer value : list) {
            if (value != 0 && (min == 0 || value < min)) {
                min = value;
            }
        }
        return min;
    }

    /**
     * The band of a stress value: 1-25 relaxed, 26-50 normal, 51-75 medium, 76 and up high; "" for no value.
     */
    public static String getPressureState(int stress) {
        if (stress <= 0) {
            return "";
        }
        // The checks run from low to high, so each one needs only an upper bound.
        if (stress <= 25) {
            return StringUtils.getString(R.string.public_relax);
        }
        if (stress <= 50) {
            return StringUtils.getString(R.string.public_normal);
        }
        if (stress <= 75) {
            return StringUtils.getString(R.string.public_medium);
        }
        return StringUtils.getString(R.string.public_high_side);
    }

    /**
     * A sleep time in minutes as "7h30min", the units in the given text size (px) and colour.
     */
    public static CharSequence getFormatSleepTime(long totalTime, int textSizePx, @ColorRes int colorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Splits the minutes by integer division and remainder, so 450 gives 7 and 30. Under an
        // hour only the minutes appear: 45 gives "45min", and 0 gives "0min".
        long hours = totalTime / 60;
        long minutes = totalTime % 60;
        if (hours > 0) {
            builder.append(String.valueOf(hours));
            appendUnit(builder, "h", textSizePx, colorRes);
        }
        builder.append(String.valueOf(minutes));
        appendUnit(builder, "min", textSizePx, colorRes);
        return builder;
    }

    private static void appendUnit(SpannableStringBuilder builder, String unit, int textSizePx, @ColorRes int colorRes) {
        // The spans cover only the unit just appended, so the digits keep the TextView's own size
        // and colour. EXCLUSIVE_EXCLUSIVE keeps digits appended afterwards from taking on the
        // span.
        int start = builder.length();
        builder.append(unit);
        builder.setSpan(new AbsoluteSizeSpan(textSizePx), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(colorRes)), start, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Grade of a blood pressure (diastolic db, systolic sb): 1 normal, 2 high normal, 3 mild, 4 moderate,
     * 5 heavy hypertension; 0 for no reading.
     */
    public static int getBloodPressureLevel(int db, int sb) {
        // There is no grade only when both values are missing; one positive value is enough to
        // grade.
        if (db <= 0 && sb <= 0) {
            return 0;
        }
        // The grades are tested from most to least severe, and either value can meet a threshold,
        // so the worse of the two decides: sb 125 with db 95 gives 3.
        if (sb >= 180 || db >= 110) {
            return 5;
        }
        if (sb >= 160 || db >= 100) {
            return 4;
        }
        if (sb >= 140 || db >= 90) {
            return 3;
        }
        if (sb >= 120 || db >= 80) {
            return 2;
        }
        return 1;
    }

    public static boolean isApkInstalled(Context context, String packageName) {
        try {
            // Flags of 0 ask only whether the package exists. NameNotFoundException means it is
            // not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
