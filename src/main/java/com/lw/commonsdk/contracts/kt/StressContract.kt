/*
 * Reads stress readings from the local stress table through its generated DAO, turns them into
 * chart series and summary cards, and pushes the result to the attached view. Every query leaves
 * out rows whose IsDelete is 1, so deleteStress hides a reading from all later results without
 * removing it. The entry point is getData: for a day it fills 144 ten-minute slots and calls
 * renderListStressData, and for a week, month or year it fills one bucket per day or month and
 * calls renderRangeStressData. getManuallyRecord separately builds a list of manually entered
 * readings grouped under header rows.
 */
package com.lw.commonsdk.contracts.kt

import com.blankj.utilcode.util.StringUtils
import com.lw.commonres.R
import com.lw.commonsdk.contracts.RequestContract
import com.lw.commonsdk.contracts.views.HomeDataView
import com.lw.commonsdk.entities.PublicEntity
import com.lw.commonsdk.gen.DbManager
import com.lw.commonsdk.gen.StressEntity
import com.lw.commonsdk.gen.StressEntityDao
import com.lw.commonsdk.models.ChartDataModel
import com.lw.commonsdk.models.DataRecordModel
import com.lw.commonsdk.models.ManuallyRecordModel
import com.lw.commonsdk.models.StressPercentModel
import com.lw.commonsdk.utils.DateUtil
import com.lw.commonsdk.utils.LinWearUtil
import kotlin.math.ceil

/**
 * Groups the view callbacks and the presenter that feeds them.
 */
interface StressContract {

    /**
     * Both callbacks have empty default bodies, so an implementing screen overrides only the one
     * it needs and the other call does nothing.
     */
    interface View : HomeDataView {

        /**
         * 渲染列表压力数据
         */
        fun renderListStressData(
            list: List<Float>,
            maxNum: Int,
            minNum: Int,
            avgNum: Int,
            lastNum: Int,
            models: List<DataRecordModel>,
            dataType: Int
        ) {

        }

        /**
         * 渲染区间压力数据
         */
        fun renderRangeStressData(
            chartDataModels: List<ChartDataModel>,
            count: Int,
            models: List<DataRecordModel>,
            avgNum: Int
        ) {

        }
    }

    /**
     * Holds no state of its own; each call runs its queries again and renders through mView.
     */
    class Presenter : RequestContract.Presenter<View>() {
        /**
         *  获取数据
         * @param time 要查询的开始时间
         * @param dateType 数据类型(日、周、月、年)
         */
        fun getData(time: Long, dateType: Int) {
            // dateType 0 is a day, 1 a week, 2 a month and 3 a year; any other value matches no
            // branch, so nothing is queried or rendered.
            when (dateType) {
                0 -> {
                    // The 24-hour window starts 1 ms after the value DateUtil.getHourTime gives
                    // for hour 0 of the given time.
                    getSingleDayData(DateUtil.getHourTime(time, 0) + 1L)
                }

                1 -> {
                    // Seven buckets of one day each, starting at the week start.
                    getManyDaysData(time, 7, dateType)
                }

                2 -> {
                    // One bucket per day, using the number of days DateUtil reports for that
                    // month.
                    getManyDaysData(
                        time, DateUtil.getMonthDays(time), dateType
                    )
                }

                3 -> {
                    // Twelve buckets, one per month, starting at the year start.
                    getManyDaysData(time, 12, dateType)
                }
            }
        }


        /**
         * 获取当天压力数据
         */
        private fun getSingleDayData(time: Long) {
            // Builds the day view: a 144-slot series, four summary models, and the overall max,
            // min, average and latest value.
            val stressEntityDao = DbManager.getDaoSession().getStressEntityDao()
            val dataList = ArrayList<Float>()
            // Holds every positive reading of the day in ascending time order, so its last element
            // is the latest reading.
            val allData = ArrayList<Int>()
            val totalRelaxDataList = ArrayList<Int>()
            val models = ArrayList<DataRecordModel>()
            // 当天的总数据获取
            val stressEntities = stressEntityDao
                .queryBuilder()
                .where(
                    StressEntityDao.Properties.Time.ge(time),
                    StressEntityDao.Properties.Time.lt(time + 86400000L),
                    StressEntityDao.Properties.Stress.gt(0),
                    StressEntityDao.Properties.IsDelete.notEq(1)
                )
                .orderAsc(StressEntityDao.Properties.Time)
                .build()
                .list()
            // allData comes from the first query, which keeps only Stress > 0. The slot queries
            // below do not apply that filter.
            for (stressEntity in stressEntities) {
                allData.add(stressEntity.stress)
            }
            /**tabIndex 对应时间范围内的最新一条数据**/
            var indexTime = time
            // 144 slots of 600,000 ms each add up to 86,400,000 ms, which is exactly 24 hours.
            // After the loop, indexTime equals time + 86,400,000 and is reused as the end bound
            // for the manual query.
            for (tabIndex in 0 until 144) {
                val degreeStartTime = indexTime
                val degreeEndTime = degreeStartTime + 600000L
                indexTime = degreeEndTime
                // Only the newest row in the slot is read (descending order, limit 1). If that row
                // is 0 or below, the slot gets 0 even when an earlier row in the same slot was
                // positive.
                val stressEntityList = stressEntityDao
                    .queryBuilder()
                    .where(
                        StressEntityDao.Properties.Time.ge(degreeStartTime),
                        StressEntityDao.Properties.Time.lt(degreeEndTime),
                        StressEntityDao.Properties.IsDelete.notEq(1)
                    )
                    .orderDesc(StressEntityDao.Properties.Time)
                    .limit(1)
                    .build()
                    .list()
                if (stressEntityList.size > 0) {
                    if (stressEntityList[0].stress > 0) {
                        val deviceName: String = stressEntityList[0].deviceName
                        dataList.add(stressEntityList[0].stress * 1.0f)
                        totalRelaxDataList.add(stressEntityList[0].stress)
                    } else {
                        dataList.add(0f)
                    }
                } else {
                    dataList.add(0f)
                }
            }
            // Counts readings per band: 1–25, 26–50, 51–75 and 76–99. A reading of 100 or more
            // lands in no band, but it still counts in allData.size when the percentages are
            // computed.
            var calmNum = 0
            var sensitiveNum = 0
            var nervousNum = 0
            var highNum = 0
            for (value in allData) {
                if (value in 1..25) {
                    calmNum += 1
                    continue
                }
                if (value in 26..50) {
                    sensitiveNum += 1
                    continue
                }
                if (value in 51..75) {
                    nervousNum += 1
                    continue
                }
                if (value in 76..99) {
                    highNum += 1
                    continue
                }
            }
            // Produces four models in index order. Index 2 matches no branch below, so that model
            // keeps only the two flags set here.
            for (tabIndex in 0..3) {
                // This runs only while the list is empty, so at most one 0 is ever added.
                if (totalRelaxDataList.size == 0) {
                    totalRelaxDataList.add(0)
                }
                val model = DataRecordModel()
                model.isProgress = false
                model.isRightIcon = false
                when (tabIndex) {
                    0 -> {
                        model.title = StringUtils.getString(R.string.public_today_overview)
                        val list: MutableList<PublicEntity> = ArrayList()
                        // 平均压力,最高压力,最低压力
                        val titles =
                            arrayOf(
                                StringUtils.getString(R.string.public_average),
                                StringUtils.getString(R.string.public_highest),
                                StringUtils.getString(R.string.public_lowest)
                            )
                        // The loop index picks the statistic, so index 0 must stay average, 1
                        // highest and 2 lowest to match the order of titles.
                        for (i in titles.indices) {
                            var value = 0
                            when (i) {
                                0 ->
                                    value = LinWearUtil.getAvgIntegerNum(ArrayList(allData))

                                1 -> value = LinWearUtil.getMaxIntegerNum(allData)
                                2 -> value = LinWearUtil.getMinIntegerNum(allData)
                            }
                            list.add(
                                PublicEntity(
                                    0,
                                    0,
                                    titles[i],
                                    "$value",
                                    LinWearUtil.getPressureState(value),
                                    0,
                                    false,
                                    true,
                                    0
                                )
                            )
                        }
                        model.entityList = list
                    }

                    1 -> {
                        // 压力百分比
                        val list: MutableList<StressPercentModel> = ArrayList()
                        val degreeState = arrayOf(
                            StringUtils.getString(R.string.public_relax),
                            StringUtils.getString(R.string.public_normal),
                            StringUtils.getString(R.string.public_medium),
                            StringUtils.getString(R.string.public_high_side)
                        )
                        val degrees = arrayOf("1-25", "26-50", "51-75", "76-99")
                        // Each band's share is a percentage of all positive readings. With an
                        // empty allData every division gives NaN: the sum check below then does
                        // nothing, and toInt turns every share into 0.
                        val realAmount = doubleArrayOf(
                            calmNum * 100.0 / allData.size,
                            sensitiveNum * 100.0 / allData.size,
                            nervousNum * 100.0 / allData.size,
                            highNum * 100.0 / allData.size
                        )
                        // Each share is rounded up. Example: counts 1, 1, 1, 0 give 33.33, 33.33,
                        // 33.33 and 0, which become 34, 34, 34 and 0.
                        val percentList = doubleArrayOf(
                            ceil(realAmount[0]),
                            ceil(realAmount[1]),
                            ceil(realAmount[2]),
                            ceil(realAmount[3])
                        )
                        //当总和不等于100的时候，差值补到第二项
                        val listAmount = ceil(percentList[0]) + ceil(percentList[1]) + ceil(
                            percentList[2]
                        ) + ceil(percentList[3])
                        // The difference from 100 is taken from or added to the second band only.
                        // For the example above the sum is 102, so the shares become 34, 32, 34
                        // and 0. A large excess could push that band below zero.
                        if (listAmount > 100) {
                            percentList[1] = percentList[1] - (listAmount - 100)
                        } else if (listAmount < 100) {
                            percentList[1] = percentList[1] + 100 - listAmount
                        }
                        for (i in degreeState.indices) {
                            list.add(
                                StressPercentModel(
                                    0,
                                    degreeState[i],
                                    degrees[i],
                                    percentList[i].toInt()
                                )
                            )
                        }
                        model.stressPercentModels = list
                    }

                    // Lists up to three of the newest manual readings with time > time and time ≤
                    // time + 86,400,000.
                    3 -> {
                        model.title = StringUtils.getString(R.string.public_manual_measurement)
                        model.type = 2
                        model.isRightIcon = true
                        val manualEntities: MutableList<PublicEntity> = ArrayList()
                        val list =
                            getManuallyStress(time, indexTime, 3)
                        for (stressEntity in list) {
                            // Uses DateUtil format pattern 6 for the row title.
                            var title = DateUtil.format(stressEntity.time, 6)
                            val value = "${stressEntity.stress}"
                            manualEntities.add(
                                PublicEntity(
                                    -2,
                                    0,
                                    title,
                                    value,
                                    3,
                                    false,
                                    true,
                                    0
                                )
                            )
                        }
                        model.entityList = manualEntities
                    }
                }
                models.add(model)
            }
            // These repeat the helper calls from model 0 so the view also gets the figures
            // directly. The latest value is 0 when the day has no positive readings.
            val max = LinWearUtil.getMaxIntegerNum(allData)
            val min = LinWearUtil.getMinIntegerNum(allData)
            val avg = LinWearUtil.getAvgIntegerNum(ArrayList(allData))
            mView.renderListStressData(
                dataList, max, min, avg, if (allData.size > 0) allData.last() else 0,
                models,
                14
            )
        }

        /**
         * 获取多天的压力数据
         */
        private fun getManyDaysData(time: Long, days: Int, dateType: Int) {
            // Builds the week, month or year view: one chart bucket per day or month, plus three
            // summary models.
            val stressEntityDao = DbManager.getDaoSession().getStressEntityDao()
            val list: MutableList<ChartDataModel> = ArrayList()
            val models = ArrayList<DataRecordModel>()
            val maxData = ArrayList<Int>()
            val minData = ArrayList<Int>()
            val totalData = ArrayList<Int>()
            // Ends up holding the device name of the last row read in the last non-empty bucket,
            // or stays empty if no rows were found. It becomes the title of model 1.
            var deviceName = ""
            // Grows by one per row and by one more per bucket. Example: a week with 10 rows in
            // total gives count = 10 + 7 = 17.
            var count = 0
            // getData only passes 1, 2 or 3 here, so the else branch only matters for direct
            // calls.
            var indexTime = when (dateType) {
                1 -> DateUtil.getWeekStartTime(time)
                2 -> DateUtil.getMonthStartTime(time)
                3 -> DateUtil.getYearStartTime(time)
                else -> DateUtil.getMonthStartTime(time)
            }
            for (tabIndex in 0 until days) {
                val degreeStartTime = indexTime

                // For a year, DateUtil.getMonthEndTime decides where each month bucket ends.
                // Otherwise each bucket spans a fixed 86,400,000 ms.
                val degreeEndTime = if (dateType == 3) {
                    DateUtil.getMonthEndTime(degreeStartTime, tabIndex)
                } else {
                    degreeStartTime + 86400000L
                }

                // Each bucket starts where the previous one ended, so after the loop indexTime is
                // the end of the last bucket.
                indexTime = degreeEndTime
                val chartList = ArrayList<Float>()
                val currentDayList = ArrayList<Int>()
                // Bounds are (start, end], the reverse of the day view's [start, end). There is no
                // Stress > 0 filter, so zero readings enter the chart, the per-bucket min and max,
                // and the average.
                val stressList = stressEntityDao
                    .queryBuilder()
                    .where(
                        StressEntityDao.Properties.Time.gt(degreeStartTime),
                        StressEntityDao.Properties.Time.le(degreeEndTime),
                        StressEntityDao.Properties.IsDelete.notEq(1)
                    )
                    .build()
                    .list()
                for (stress in stressList) {
                    count++
                    deviceName = stress.deviceName
                    chartList.add(stress.stress.toFloat())
                    currentDayList.add(stress.stress)
                    totalData.add(stress.stress)
                }
                count++
                val max = LinWearUtil.getMaxIntegerNum(currentDayList)
                maxData.add(max)
                val min = LinWearUtil.getMinIntegerNum(currentDayList)
                minData.add(min)
                list.add(ChartDataModel(tabIndex, chartList))
            }

            /** 最高压力、最低压力、平均压力*/
            val summaryList = ArrayList<Int>()
            // Highest is the max of the bucket maxima, lowest is the min of the bucket minima, and
            // average is taken over every reading in the range.
            val highest = LinWearUtil.getMaxIntegerNum(maxData)
            val lowest = LinWearUtil.getMinIntegerNum(minData)
            val average = LinWearUtil.getAvgIntegerNum(totalData)
            // The order average, highest, lowest is built here, but nothing below reads
            // summaryList.
            summaryList.add(average)
            summaryList.add(highest)
            summaryList.add(lowest)
            // Three models in order: the manual readings, the device name, and the range overview.
            for (tabIndex in 0..2) {

                val model = DataRecordModel()
                model.isProgress = false
                model.isRightIcon = false

                when (tabIndex) {
                    0 -> {
                        //人工记录相关
                        model.title = StringUtils.getString(R.string.public_manual_measurement)
                        model.type = 2
                        model.isRightIcon = true
                        val manualEntities: MutableList<PublicEntity> = ArrayList()

                        // Recomputes the range start with the same DateUtil calls as above;
                        // indexTime now holds the end of the last bucket.
                        val startTime = when (dateType) {
                            1 -> DateUtil.getWeekStartTime(time)
                            3 -> DateUtil.getYearStartTime(time)
                            else -> DateUtil.getMonthStartTime(time)
                        }

                        // Up to three of the newest manual readings in the whole range, not per
                        // bucket.
                        val list = getManuallyStress(startTime, indexTime, 3)
                        for (stressEntity in list) {
                            val title = DateUtil.format(stressEntity.time, 6)
                            val value = "${stressEntity.stress}"
                            // This uses the eight-argument PublicEntity constructor, while the day
                            // view's overview uses nine arguments.
                            manualEntities.add(
                                PublicEntity(
                                    -2,
                                    0,
                                    title,
                                    value,
                                    3,
                                    false,
                                    0
                                )
                            )
                        }
                        model.entityList = manualEntities
                    }

                    1 -> {
                        // 标题
                        model.title = deviceName
                    }

                    2 -> {
                        // Any dateType other than 1 or 2 gets the year title.
                        model.title = when (dateType) {
                            1 -> StringUtils.getString(R.string.public_week_overview)
                            2 -> StringUtils.getString(R.string.public_month_overview)
                            else -> StringUtils.getString(R.string.public_year_overview)
                        }
                        // Sets type 2 on this overview model, as on the manual model.
                        model.type = 2
                        // 平均压力, 最高压力, 最低压力
                        val values = mutableListOf<PublicEntity>()
                        val texts = arrayOf(
                            StringUtils.getString(R.string.public_average),
                            StringUtils.getString(R.string.public_highest),
                            StringUtils.getString(R.string.public_lowest)
                        )

                        // Each entity is built with an empty value and then filled through notes
                        // and label, in the order average, highest, lowest.
                        for (i in texts.indices) {
                            val entity =
                                PublicEntity(-1, 0, texts[i], "", 0, false, true, 0)
                            when (i) {
                                0
                                -> {
                                    entity.notes = "$average"
                                    entity.label = LinWearUtil.getPressureState(average)
                                }

                                1
                                -> {
                                    entity.notes = "$highest"
                                    entity.label = LinWearUtil.getPressureState(highest)
                                }

                                2
                                -> {
                                    entity.notes = "$lowest"
                                    entity.label = LinWearUtil.getPressureState(lowest)
                                }
                            }
                            values.add(entity)
                        }

                        model.entityList = values
                    }
                }
                models.add(model)
            }
            // count passes the rows-plus-buckets total described above, not the number of
            // readings.
            mView.renderRangeStressData(list, count, models, average)
        }

        /**
         * 获取人工录入数据
         * @param count 获取条数
         */
        private fun getManuallyStress(startTime: Long, endTime: Long, count: Int): List<StressEntity> {
            // Returns at most count manual, non-deleted readings with startTime < time ≤ endTime,
            // newest first.
            return DbManager.getDaoSession().stressEntityDao
                .queryBuilder()
                .where(
                    StressEntityDao.Properties.Time.gt(startTime),
                    StressEntityDao.Properties.Time.le(endTime),
                    StressEntityDao.Properties.IsManually.eq(1),
                    StressEntityDao.Properties.IsDelete.notEq(1)
                )
                .orderDesc(StressEntityDao.Properties.Time)
                .limit(count)
                .list()
        }

        /**
         * 获取人工压力录入列表
         */
        fun getManuallyRecord(time: Long, dateType: Int): MutableList<ManuallyRecordModel> {
            // Returns a flat list for one period in which a header row comes before each group of
            // manual readings.
            val modelList = ArrayList<ManuallyRecordModel>()
            val startTime: Long
            val endTime: Long
            // 0 is a day, 1 a week, 2 a month, and every other value is treated as a year.
            when (dateType) {
                0 -> {
                    startTime = DateUtil.getHourTime(time, 0) + 1L
                    endTime = DateUtil.getHourTime(startTime, 24)
                }

                1 -> {
                    val dayNums = 7
                    startTime = DateUtil.getWeekStartTime(time)
                    // A week is 7 × 86,400,000 = 604,800,000 ms after the week start.
                    endTime = startTime + dayNums * 86400000L
                }

                2 -> {
                    val dayNums = DateUtil.getMonthDays(time)
                    startTime = DateUtil.getMonthStartTime(time)
                    endTime = startTime + dayNums * 86400000L
                }

                else -> {
                    // The year start is moved 1000 ms later before DateUtil.getYearEndTime derives
                    // the end from it.
                    startTime = DateUtil.getYearStartTime(time) + 1000
                    endTime = DateUtil.getYearEndTime(startTime)
                }
            }

            // Both bounds are exclusive here, unlike getManuallyStress, which includes endTime.
            val dataList = DbManager.getDaoSession().stressEntityDao
                .queryBuilder()
                .where(
                    StressEntityDao.Properties.Time.gt(startTime),
                    StressEntityDao.Properties.Time.lt(endTime),
                    StressEntityDao.Properties.IsManually.eq(1),
                    StressEntityDao.Properties.IsDelete.notEq(1)
                )
                .orderDesc(StressEntityDao.Properties.Time)
                .list()
            // With no readings, one placeholder with id -1 and type 2 is returned, so the list is
            // never empty.
            if (dataList == null || dataList.isEmpty()) {
                val stressRecordModel = ManuallyRecordModel(-1L, 2, false, 0L, "")
                modelList.add(stressRecordModel)
            } else {
                // Rows arrive newest first, so rows sharing the day key from DateUtil.getHourTime
                // are next to each other. A header is added whenever that key changes. Example:
                // day A 10:00, day A 08:00, day B 21:00 gives header A, row, row, header B, row.
                var previousTime = 0L
                for (i in 0 until dataList.size) {
                    val currentTime = DateUtil.getHourTime(dataList[i].time, 0) + 1L
                    if (previousTime != currentTime) {
                        previousTime = currentTime
                        // The header has id -1 and the header flag set, and copies the time and
                        // stress of the newest row of its group.
                        val stressHeader = ManuallyRecordModel(
                            -1L,
                            1,
                            true,
                            dataList[i].time,
                            dataList[i].stress.toString()
                        )
                        modelList.add(stressHeader)
                    }
                    // Item rows carry the real database id, which can be passed to deleteStress.
                    val stressModel = ManuallyRecordModel(
                        dataList[i].id,
                        1,
                        false,
                        dataList[i].time,
                        dataList[i].stress.toString()
                    )
                    modelList.add(stressModel)
                }
            }
            return modelList
        }

        /**
         * 删除压力数据
         */
        fun deleteStress(id: Long) {
            // Soft-deletes a reading by setting IsDelete to 1, which every query above excludes.
            // An id with no row does nothing.
            val stressEntityDao = DbManager.getDaoSession().getStressEntityDao()
            // limit(1) ensures at most one row is fetched, so unique() returns either that row or
            // null.
            val model = stressEntityDao
                .queryBuilder()
                .where(
                    StressEntityDao.Properties.Id.eq(id)
                )
                .limit(1)
                .unique()
            if (model != null) {
                model.isDelete = 1
                stressEntityDao.update(model)
            }
        }

    }
}
