/*
 * Reads body temperature rows from greenDAO and turns them into chart data and summary sections
 * for a View, for a day, week, month or year picked by selectIndex 0 to 3. The day view charts
 * device readings in time order; the other views split the range into day buckets, or month
 * buckets for a year. Both compute an average, highest and lowest rounded down to one decimal and
 * pass them, with the latest manual entries, through getTemperatureModelList. Manual entries are
 * also listed grouped by day, soft-deleted and added or edited through a dialog.
 */
package com.lw.commonsdk.contracts;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.lw.commonres.R;
import com.lw.commonsdk.dialog.WeightDialog;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.event.SyncDataEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.TemperatureEntity;
import com.lw.commonsdk.gen.TemperatureEntityDao;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.models.ChartDataModel;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.models.ManuallyRecordModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.LinWearUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 体温统计
 */
public interface TemperatureContract {
    /**
     * Callbacks the presenter fills; each has an empty default, so a screen overrides only the
     * ones it shows.
     */
    interface View extends RequestContract.View {
        //渲染体温范围数据
        default void renderTemperatureRangeData(List<ChartDataModel> chartDataModels, int avgCount, List<DataRecordModel> modelList, float avgTemperature) {
        }

        //渲染体温今天数据
        default void renderTemperatureTodayData(List<Float> values, List<String> xAxis, List<Long> timeList, float lastNum, List<DataRecordModel> modelList, int publicTemperatureType) {

        }

        //渲染体温手动录入数据
        default void renderTemperatureManuallyRecordList(List<ManuallyRecordModel> manuallyRecordModels) {
        }
    }

    /**
     * Holds no state of its own besides the view; each call queries the database afresh and
     * renders the result on mView.
     */
    class Presenter extends RequestContract.Presenter<View> {
        //获取体温数据

        public void getTemperatureData(int selectIndex, long timeStamp, int publicTemperatureType) {
            // Index 0 charts one day, 1 a week of 7 day buckets, 2 a month with one bucket per day
            // and 3 a year of 12 month buckets; any other index does nothing.
            switch (selectIndex) {
                case 0://今日
                    getTodayTemperatureData(DateUtil.getHourTime(timeStamp, 0));
                    break;
                case 1://本周
                    getTemperatureData(timeStamp, 7, selectIndex, publicTemperatureType);
                    break;
                case 2://本月
                    getTemperatureData(timeStamp, DateUtil.getMonthDays(timeStamp), selectIndex, publicTemperatureType);
                    break;
                case 3://今年
                    getTemperatureData(timeStamp, 12, selectIndex, publicTemperatureType);
                    break;
            }
        }

        //获取今天体温数据
        private void getTodayTemperatureData(long timeStamp) {
            // Two queries cover the day: device readings (DeviceMac set, not deleted) in the 24
            // hours from timeStamp, and the three newest manual entries up to hour 24 of that day,
            // both read newest first.
            TemperatureEntityDao temperatureEntityDao = DbManager.getDaoSession().getTemperatureEntityDao();
            List<Float> values = new ArrayList<>();
            List<String> xAxis = new ArrayList<>();
            List<Long> timeList = new ArrayList<>();
            //今天数据
            List<TemperatureEntity> temperatureEntityList = temperatureEntityDao.queryBuilder()
                    .where(TemperatureEntityDao.Properties.Time.ge(timeStamp),
                            TemperatureEntityDao.Properties.Time.lt(timeStamp + 86400000L),
                            TemperatureEntityDao.Properties.DeviceMac.isNotNull(),
                            TemperatureEntityDao.Properties.IsDelete.notEq(1))
                    .orderDesc(TemperatureEntityDao.Properties.Time, TemperatureEntityDao.Properties.Id)
                    .list();
            //获取手动录入数据
            List<TemperatureEntity> manuallyList = temperatureEntityDao.queryBuilder()
                    .where(TemperatureEntityDao.Properties.Time.ge(timeStamp),
                            TemperatureEntityDao.Properties.Time.le(DateUtil.getHourTime(timeStamp + 1, 24)),
                            TemperatureEntityDao.Properties.IsDelete.notEq(1),
                            TemperatureEntityDao.Properties.IsManually.eq(1))
                    .orderDesc(TemperatureEntityDao.Properties.Time)
                    .limit(3)
                    .list();
            // Both lists are flipped to oldest first, so chart values run left to right in time
            // and the last value is the newest reading.
            Collections.reverse(manuallyList);
            Collections.reverse(temperatureEntityList);
            if (temperatureEntityList.size() > 0) {
                for (TemperatureEntity temperatureEntity : temperatureEntityList) {
                    values.add(temperatureEntity.getTemperature());
                    timeList.add(temperatureEntity.getTime());
                }
            }

            List<Float> averageMaxMinNumList = new ArrayList<>();
            // The summary covers device readings only; manual entries never enter values.
            float maxNum = LinWearUtil.getMaxNum(values);
            float minNum = LinWearUtil.getMinNum(values);
            float averageNum = LinWearUtil.getFloatAvgNum(values);
            // String.valueOf avoids the float's binary expansion, so 36.78f becomes exactly 36.78
            // and ROUND_FLOOR gives 36.7. The order average, highest, lowest must match the
            // summary titles in getTemperatureModelList.
            averageMaxMinNumList.add(new BigDecimal(String.valueOf(averageNum)).setScale(1, BigDecimal.ROUND_FLOOR).floatValue());
            averageMaxMinNumList.add(new BigDecimal(String.valueOf(maxNum)).setScale(1, BigDecimal.ROUND_FLOOR).floatValue());
            averageMaxMinNumList.add(new BigDecimal(String.valueOf(minNum)).setScale(1, BigDecimal.ROUND_FLOOR).floatValue());
            // The last element is the newest reading, or 0 with no data; xAxis is passed empty and
            // the type is the fixed 18.
            mView.renderTemperatureTodayData(values, xAxis, timeList, values.size() > 0 ? values.get(values.size() - 1) : 0,
                    getTemperatureModelList(0, "", averageMaxMinNumList, manuallyList), 18);
        }

        //获取本周,本月,今年体温数据
        private void getTemperatureData(long timeStamp, int day, int selectIndex, int publicTemperatureType) {
            TemperatureEntityDao temperatureEntityDao = DbManager.getDaoSession().getTemperatureEntityDao();
            List<ChartDataModel> chartDataModels = new ArrayList<>();
            List<Float> everyMaxList = new ArrayList<>();
            List<Float> everyMinList = new ArrayList<>();
            List<Float> averageList = new ArrayList<>();
            List<TemperatureEntity> manuallyList = new ArrayList<>();

            // Range start is the week start for 1, the year start for 3, and the month start for 2
            // or any other index.
            long beginTime = 0;
            switch (selectIndex) {
                case 1:
                    beginTime = DateUtil.getWeekStartTime(timeStamp);
                    break;
                case 3:
                    beginTime = DateUtil.getYearStartTime(timeStamp);
                    break;
                default:
                    beginTime = DateUtil.getMonthStartTime(timeStamp);
                    break;
            }
            // count grows by one per reading and once more per bucket, so 7 week buckets holding
            // 10 readings give 17. macName ends as the device name of the last reading seen.
            int count = 0;
            String macName = "";
            //逐段查询数据
            for (int i = 0; i < day; i++) {
                //本段结束时间(按年为月末,否则加一天)
                long timeMs = selectIndex == 3 ? DateUtil.getMonthEndTime(beginTime, i) : beginTime + 86400000L;
                //获取手动录入数据
                List<TemperatureEntity> temperatureEntityList = temperatureEntityDao.queryBuilder()
                        .where(TemperatureEntityDao.Properties.Time.gt(beginTime),
                                TemperatureEntityDao.Properties.Time.le(timeMs),
                                TemperatureEntityDao.Properties.IsDelete.notEq(1),
                                TemperatureEntityDao.Properties.IsManually.eq(1))
                        .orderDesc(TemperatureEntityDao.Properties.Time)
                        .limit(3)
                        .list();
                // Each bucket adds at most its three newest manual entries, appended oldest first.
                // Buckets exclude their start and include their end (Time > beginTime, Time <=
                // timeMs).
                if (temperatureEntityList != null) {
                    Collections.reverse(temperatureEntityList);
                    manuallyList.addAll(temperatureEntityList);
                }


                List<Float> dayList = new ArrayList<>();
                List<Float> everyAverageList = new ArrayList<>();


                // Device readings of the bucket, with no ordering; each value goes to the bucket's
                // chart list, the bucket max and min source and the whole-range average list.
                List<TemperatureEntity> deviceTemperatureList = temperatureEntityDao.queryBuilder()
                        .where(TemperatureEntityDao.Properties.Time.gt(beginTime),
                                TemperatureEntityDao.Properties.Time.le(timeMs),
                                TemperatureEntityDao.Properties.DeviceMac.isNotNull(),
                                TemperatureEntityDao.Properties.IsDelete.notEq(1))
                        .build()
                        .list();
                for (TemperatureEntity temperatureEntity : deviceTemperatureList) {
                    count++;
                    macName = temperatureEntity.getDeviceName();
                    dayList.add(temperatureEntity.getTemperature());
                    everyAverageList.add(temperatureEntity.getTemperature());
                    averageList.add(temperatureEntity.getTemperature());
                }
                count++;
                // The overall highest and lowest are the max of the bucket maxima and the min of
                // the bucket minima, while the average is taken over every reading in the range.
                everyMaxList.add(LinWearUtil.getMaxNum(everyAverageList));
                everyMinList.add(LinWearUtil.getMinNum(everyAverageList));
                // Chart entry i holds the bucket's raw readings and can be empty.
                chartDataModels.add(new ChartDataModel(i, dayList));
                // The next bucket starts where this one ended, so the buckets chain with no gap or
                // overlap.
                beginTime = timeMs;
            }
            List<Float> averageMaxMinNumList = new ArrayList<>();
            float maxNum = LinWearUtil.getMaxNum(everyMaxList);
            float minNum = LinWearUtil.getMinNum(everyMinList);
            float averageNum = LinWearUtil.getFloatAvgNum(averageList);
            averageMaxMinNumList.add(new BigDecimal(String.valueOf(averageNum)).setScale(1, BigDecimal.ROUND_FLOOR).floatValue());
            averageMaxMinNumList.add(new BigDecimal(String.valueOf(maxNum)).setScale(1, BigDecimal.ROUND_FLOOR).floatValue());
            averageMaxMinNumList.add(new BigDecimal(String.valueOf(minNum)).setScale(1, BigDecimal.ROUND_FLOOR).floatValue());
            // Only the last three collected manual entries are kept, the newest ones from the
            // latest buckets that had any; the floored average is also passed on its own as
            // avgTemperature.
            mView.renderTemperatureRangeData(chartDataModels, count,
                    getTemperatureModelList(selectIndex, macName, averageMaxMinNumList, manuallyList.size() > 3 ? manuallyList.subList(manuallyList.size() - 3, manuallyList.size()) : manuallyList),
                    averageMaxMinNumList.get(0));
        }

        //获取记录数据
        public void getTemperatureManuallyData(long dateTimeStamp, int selectIndex) {
            // Each case sets a window that excludes both ends (Time > start, Time < end).
            long startTime = 0, endTime = 0;
            switch (selectIndex) {
                case 0:
                    // Day window: starts 1 ms after the value getHourTime(…, 0) returns and runs
                    // to hour 24 from there.
                    startTime = DateUtil.getHourTime(dateTimeStamp, 0) + 1;
                    endTime = DateUtil.getHourTime(startTime, 24);
                    break;
                case 1:
                    startTime = DateUtil.getWeekStartTime(dateTimeStamp);
                    // 7 * 24 * 60 * 60 * 1000L is 604800000 ms, one week.
                    endTime = startTime + 7 * 24 * 60 * 60 * 1000L;
                    break;
                case 2:
                    startTime = DateUtil.getMonthStartTime(dateTimeStamp);
                    int monthDays = DateUtil.getMonthDays(dateTimeStamp);
                    // monthDays * 24 * 60 * 60 is int arithmetic first (31 days gives 2678400) and
                    // fits; the * 1000L step then moves to long.
                    endTime = startTime + monthDays * 24 * 60 * 60 * 1000L;
                    break;
                default:
                    // Year window starts 1 s after the year start and ends at
                    // DateUtil.getYearEndTime.
                    startTime = DateUtil.getYearStartTime(dateTimeStamp) + 1000;
                    endTime = DateUtil.getYearEndTime(startTime);
                    break;
            }
            List<TemperatureEntity> temperatureEntityList = DbManager.getDaoSession().getTemperatureEntityDao().queryBuilder()
                    .where(TemperatureEntityDao.Properties.Time.gt(startTime),
                            TemperatureEntityDao.Properties.Time.lt(endTime),
                            TemperatureEntityDao.Properties.IsDelete.notEq(1),
                            TemperatureEntityDao.Properties.IsManually.eq(1))
                    .orderDesc(TemperatureEntityDao.Properties.Time).list();

            // Day key of the previous row; starting at 0 makes the first row open a group.
            long lastCreateTime = 0;
            List<ManuallyRecordModel> manuallyRecordModels = new ArrayList<>();
            if (temperatureEntityList != null && temperatureEntityList.size() > 0) {
                for (int i = 0; i < temperatureEntityList.size(); i++) {
                    // Rows come newest first, so each day's rows are adjacent. A header row (id
                    // -1, flag true, with the first row's time and value) is inserted whenever the
                    // day key changes. Example: 10:00 and 08:00 on one day and 21:00 the day
                    // before give header, 10:00, 08:00, header, 21:00.
                    long timeCompare = DateUtil.getHourTime(temperatureEntityList.get(i).getTime(), 0) + 1;
                    if (lastCreateTime != timeCompare) {
                        lastCreateTime = timeCompare;
                        manuallyRecordModels.add(new ManuallyRecordModel(-1L, 1, true, temperatureEntityList.get(i).getTime(), String.valueOf(temperatureEntityList.get(i).getTemperature())));
                    }
                    manuallyRecordModels.add(new ManuallyRecordModel(temperatureEntityList.get(i).getId(), 1, false, temperatureEntityList.get(i).getTime(), String.valueOf(temperatureEntityList.get(i).getTemperature())));
                }
            } else {
                // With no rows, a single type 2 row with id -1 and no time is rendered.
                manuallyRecordModels.add(new ManuallyRecordModel(-1L, 2, false, 0L, ""));
            }
            mView.renderTemperatureManuallyRecordList(manuallyRecordModels);
        }

        //删除数据
        public void delManuallyData(long id) {
            TemperatureEntityDao temperatureEntityDao = DbManager.getDaoSession().getTemperatureEntityDao();
            // Soft delete: the row stays, and IsDelete 1 keeps it out of every query here. An
            // unknown id changes nothing, but the sync event is still posted.
            TemperatureEntity temperatureEntity = temperatureEntityDao
                    .queryBuilder()
                    .where(TemperatureEntityDao.Properties.Id.eq(id))
                    .unique();
            if (temperatureEntity != null) {
                temperatureEntity.setIsDelete(1);
                temperatureEntityDao.update(temperatureEntity);
            }
            List<Integer> refreshEvents = new ArrayList<>();
            refreshEvents.add(8);
            // SyncDataEvent type 1 carrying refresh code 8.
            EventBus.getDefault().post(new SyncDataEvent(1, refreshEvents));
        }

        /**
         * 获取历史数据列表
         *
         * @param selectIndex
         * @param macName
         * @param averageMaxMinNumList
         * @param temperatureEntityList
         * @return
         */
        private List<DataRecordModel> getTemperatureModelList(int selectIndex, String macName, List<Float> averageMaxMinNumList, List<TemperatureEntity> temperatureEntityList) {
            // Builds three sections in fixed order: manual entries, a title-only section named by
            // macName, and the overview of average, highest and lowest.
            List<DataRecordModel> recordModelList = new ArrayList<>();
            String temperatureUnit = SharedPreferencesUtil.getInstance().isCentigradeUnit() ? "℃" : "℉";
            String[] titleList = null;
            // Only the overview title depends on selectIndex: 0 today, 1 week, 3 year, anything
            // else month.
            switch (selectIndex) {
                case 0:
                    titleList = new String[]{StringUtils.getString(R.string.public_manual_measurement), macName, StringUtils.getString(R.string.public_today_overview)};
                    break;
                case 1:
                    titleList = new String[]{StringUtils.getString(R.string.public_manual_measurement), macName, StringUtils.getString(R.string.public_week_overview)};
                    break;
                case 3:
                    titleList = new String[]{StringUtils.getString(R.string.public_manual_measurement), macName, StringUtils.getString(R.string.public_year_overview)};
                    break;
                default:
                    titleList = new String[]{StringUtils.getString(R.string.public_manual_measurement), macName, StringUtils.getString(R.string.public_month_overview)};
                    break;
            }
            for (int i = 0; i < titleList.length; i++) {
                DataRecordModel recordModel = new DataRecordModel();
                recordModel.setTitle(titleList[i]);
                recordModel.setProgress(false);
                recordModel.setRightIcon(false);
                switch (i) {
                    case 0:
                        // Reverses the caller's list in place, so manual entries passed oldest
                        // first are shown newest first.
                        Collections.reverse(temperatureEntityList);
                        recordModel.setType(2);
                        recordModel.setRightIcon(true);
                        List<PublicEntity> publicEntityList = new ArrayList<>();
                        for (int j = 0; j < temperatureEntityList.size(); j++) {
                            // Each entry shows its time formatted with pattern 6 and its value
                            // with the unit sign, or "--" when the value is 0.
                            PublicEntity publicEntity = new PublicEntity(-2, 0, DateUtil.format(temperatureEntityList.get(j).getTime(), 6), temperatureEntityList.get(j).getTemperature() != 0 ? temperatureEntityList.get(j).getTemperature() + temperatureUnit : "--",
                                    3, false, 0);
                            publicEntityList.add(publicEntity);
                        }
                        recordModel.setEntityList(publicEntityList);
                        break;
                    case 1:
                        recordModel.setType(1);
                        break;
                    case 2:
                        recordModel.setType(2);
                        List<PublicEntity> publicEntities = new ArrayList<>();
                        String[] summaryTitles = {StringUtils.getString(com.lw.commonsdk.R.string.public_average), StringUtils.getString(com.lw.commonsdk.R.string.public_highest), StringUtils.getString(com.lw.commonsdk.R.string.public_lowest)};
                        for (int j = 0; j < summaryTitles.length; j++) {
                            // averageMaxMinNumList must hold average, highest and lowest at
                            // indexes 0 to 2, the same order as summaryTitles; a 0 shows as "--".
                            PublicEntity publicEntity = new PublicEntity(-1, 0, summaryTitles[j], averageMaxMinNumList.get(j) != 0 ? String.valueOf(averageMaxMinNumList.get(j)) : "--",
                                    temperatureUnit, 0, false, true, 0);
                            publicEntities.add(publicEntity);
                        }
                        recordModel.setEntityList(publicEntities);
                        break;
                }
                recordModelList.add(recordModel);
            }
            return recordModelList;
        }

        public void setTemperatureData(Context context, List<String> firstList, List<String> minuteList, int firstIndex, int minuteIndex, Long id, long chooseTime) {
            List<Integer> refreshEvents = new ArrayList<>();
            // The title is the temperature label plus the preferred unit sign in brackets; the
            // lists, indexes and 18 go to WeightDialog unchanged.
            WeightDialog dialog = new WeightDialog(context, firstList, minuteList,
                    context.getString(com.lw.commonsdk.R.string.public_temp) + "(" + (SharedPreferencesUtil.getInstance().isCentigradeUnit() ? "℃" : "℉") + ")", firstIndex, minuteIndex, 18);
            dialog.setCallback(new Callback() {
                @Override
                public void renderContent(String content) {
                    // A null id means a new entry; otherwise the stored row is loaded and edited.
                    // setId(id) keeps a new entity's key null.
                    TemperatureEntity temperatureEntity = id == null ? new TemperatureEntity()
                            : DbManager.getDaoSession().getTemperatureEntityDao().load(id);
                    temperatureEntity.setId(id);
                    temperatureEntity.setIsManually(1);
                    boolean isCentigradeUnit = SharedPreferencesUtil.getInstance().isCentigradeUnit();
                    float resultNum = 0;
                    try {
                        // Unit signs are stripped before parsing, and a Fahrenheit value is turned
                        // into Celsius first: 98.6 becomes (98.6 - 32) / 1.8 = 37.0, so the saved
                        // text is Celsius. Any parse failure saves "0".
                        resultNum = Float.parseFloat(content.replace("℃", "").replace("℉", ""));
                        String numStr = "0";
                        if (!isCentigradeUnit) {
                            resultNum = (resultNum - 32) / 1.8f;
                        }
                        numStr = String.valueOf(resultNum);
                        temperatureEntity.setTemperatureStr(numStr);
                    } catch (Exception e) {
                        temperatureEntity.setTemperatureStr("0");
                    }
                    if (id == null) {
                        TemperatureEntityDao temperatureEntityDao = DbManager.getDaoSession().getTemperatureEntityDao();
                        // The saved time is chooseTime, which replaces the current time set just
                        // before.
                        temperatureEntity.setTime(System.currentTimeMillis());
                        temperatureEntity.setTime(chooseTime);
                        temperatureEntityDao.save(temperatureEntity);
                    } else {
                        temperatureEntity.setTime(chooseTime);
                        // For edits, IsSync decides IsDelete: 1 gives deleted with IsSync set to
                        // 2, 0 gives not deleted and 2 gives deleted. Any other value leaves
                        // IsDelete unchanged.
                        if (temperatureEntity.getIsSync() == 1) {
                            temperatureEntity.setIsDelete(1);
                            temperatureEntity.setIsSync(2);
                        } else if (temperatureEntity.getIsSync() == 0) {
                            temperatureEntity.setIsDelete(0);
                        } else if (temperatureEntity.getIsSync() == 2) {
                            temperatureEntity.setIsDelete(1);
                        }
                        DbManager.getDaoSession().getTemperatureEntityDao().update(temperatureEntity);
                    }
                    // Adds refresh code 8, posts a type 1 SyncDataEvent, then reloads the day view
                    // for chooseTime with type 18.
                    refreshEvents.add(8);
                    EventBus.getDefault().post(new SyncDataEvent(1, refreshEvents));
                    getTemperatureData(0, chooseTime, 18);
                }
            });
            // Nothing is saved until the dialog calls renderContent with the chosen value.
            dialog.show();
        }
    }
}
