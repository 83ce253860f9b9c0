/*
 * Checks DateUtil's day, week, month and year boundaries in the default time zone, using a
 * Wednesday afternoon as the main input. Weeks start on Monday, month and year ends are the start
 * of the next period, and chaining getMonthEndTime across a year must land exactly on each first
 * of the month.
 */
package com.lw.commonsdk.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.GregorianCalendar;

public class DateUtilTest {
    private static long at(int year, int month, int day, int hour) {
        // month is 1-based here and converted to Calendar's 0-based month; minutes are always 0.
        return new GregorianCalendar(year, month - 1, day, hour, 0).getTimeInMillis();
    }

    @Test
    public void dayWeekMonthYearRanges() {
        long wednesday = at(2024, 6, 12, 15);
        assertEquals(at(2024, 6, 12, 0), DateUtil.getHourTime(wednesday, 0));
        // Hour 24 is the next day's midnight, so getHourTime adds hours to the day's midnight
        // rather than setting the hour field within the day.
        assertEquals(at(2024, 6, 13, 0), DateUtil.getHourTime(wednesday, 24));
        assertEquals(at(2024, 6, 10, 0), DateUtil.getWeekStartTime(wednesday));
        // A Monday at midnight is its own week start.
        assertEquals(at(2024, 6, 10, 0), DateUtil.getWeekStartTime(at(2024, 6, 10, 0)));
        // The week starts on Monday, so a Sunday belongs to the week that began six days earlier.
        assertEquals(at(2024, 5, 27, 0), DateUtil.getWeekStartTime(at(2024, 6, 2, 23))); // a Sunday
        assertEquals(at(2024, 6, 1, 0), DateUtil.getMonthStartTime(wednesday));
        assertEquals(30, DateUtil.getMonthDays(wednesday));
        // Leap-year February has 29 days.
        assertEquals(29, DateUtil.getMonthDays(at(2024, 2, 29, 23)));
        assertEquals(at(2024, 1, 1, 0), DateUtil.getYearStartTime(wednesday));
        // The year end is the next year's first midnight, an exclusive bound.
        assertEquals(at(2025, 1, 1, 0), DateUtil.getYearEndTime(DateUtil.getYearStartTime(wednesday) + 1000));
        // the year view's month slots, each starting where the last ended
        long end = DateUtil.getYearStartTime(wednesday);
        for (int month = 0; month < 12; month++) {
            end = DateUtil.getMonthEndTime(end, month);
            // GregorianCalendar rolls month 12 over to January of the next year, so the last slot
            // ends at the next year's start.
            assertEquals(new GregorianCalendar(2024, month + 1, 1).getTimeInMillis(), end);
        }
    }
}
