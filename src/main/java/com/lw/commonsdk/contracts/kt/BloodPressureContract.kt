/*
 * Reads stored blood pressure rows through the DAO session and turns them into chart series, a
 * grade label and summary cards for the view. getData picks the period. Code 0 builds a 48-slot
 * single-day chart. Codes 1, 2 and 3 build one averaged point per day of the week, per day of the
 * month, or per month of the year. Every query skips rows whose IsDelete is 1, and
 * deleteBloodPressure sets that flag instead of removing the row, so a deleted reading drops out
 * of all these views.
 */
package com.lw.commonsdk.contracts.kt

import com.blankj.utilcode.util.StringUtils
import com.lw.commonsdk.R
import com.lw.commonsdk.contracts.RequestContract
import com.lw.commonsdk.contracts.views.HomeDataView
import com.lw.commonsdk.entities.PublicEntity
import com.lw.commonsdk.gen.BloodPressureEntity
import com.lw.commonsdk.gen.BloodPressureEntityDao
import com.lw.commonsdk.gen.DbManager
import com.lw.commonsdk.models.DataRecordModel
import com.lw.commonsdk.models.ManuallyRecordModel
import com.lw.commonsdk.utils.DateUtil
import com.lw.commonsdk.utils.LinWearUtil

/**
 * Pairs the view callbacks with the presenter that fills them. Results reach the view through
 * mView only when one is attached, while getManuallyRecord returns its list to the caller.
 */
interface BloodPressureContract {
    /**
     * Both callbacks have empty default bodies, so an implementer overrides only the one it needs.
     */
    interface View: HomeDataView {
        /**
         * Receives the single-day result. listDb and listSb hold 48 values, one per half hour,
         * with 0 where no usable reading exists. lastDbNum and lastSbNum are the day's newest
         * reading, or 0 with an empty level if there is none. The presenter always passes dataType
         * 0 here.
         */
        fun renderListBpData(listDb: List<Float>, listSb: List<Float>, lastDbNum: Int, lastSbNum: Int,
         lastBpLevel: String, models: List<DataRecordModel>, dataType: Int) {}

        /**
         * Receives the multi-day result. It gets one averaged value per day, or per month for the
         * year view, then the averages of those points from LinWearUtil.getAvgNum, their grade,
         * and the period code 1, 2 or 3 as dataType.
         */
        fun renderRangeBpData(listDb: List<Float>, listSb: List<Float>, avgDbNum: Int, avgSbNum: Int,
                              avgBpLevel: String, models: List<DataRecordModel>, dataType: Int) {}
    }

    class Presenter: RequestContract.Presenter<View>() {
        /**
         * A dateType outside 0 to 3 matches no branch, so nothing is queried and the view is not
         * called. For code 2 the slot count comes from DateUtil.getMonthDays(time), for example 30
         * slots for a 30-day month. The week uses 7 slots and the year uses 12.
         */
        fun getData(time: Long, dateType: Int) {
            when (dateType) {
                0 -> {
                    // The start passed on is DateUtil.getHourTime(time, 0) plus 1 ms, and every
                    // window in the day view is measured from that value.
                    getSingleDayData(DateUtil.getHourTime(time, 0) + 1)
                }
                1 -> {
                    getManyDaysData(time, 7, dateType)
                }
                2 -> {
                    getManyDaysData(time, DateUtil.getMonthDays(time), dateType)
                }
                3 -> {
                    getManyDaysData(time, 12, dateType)
                }
            }
        }

        /**
         * 1.显示当日最新的血压
         * 2.0～24点血压柱形图，从当日0点开始向后遍历48次，每次查询当前半小时内的最新数据。有数据就显示该数据，没数据就显示0。
         * 3.当日血压概况，查询今日所有数据，对比得出最大值、最小值，平均值。
         * @param time Long
         */
        private fun getSingleDayData(time: Long) {
            val dao = DbManager.getDaoSession().bloodPressureEntityDao
            val listDb: MutableList<Float> = ArrayList()
            val listSb: MutableList<Float> = ArrayList()
            val listOverviewDb: MutableList<Float> = ArrayList()
            val listOverviewSb: MutableList<Float> = ArrayList()
            // Both start as fresh entities and are replaced only by real rows, so with no rows
            // that day the overview prints them unchanged.
            var entityBpMax = BloodPressureEntity()
            var entityBpMin = BloodPressureEntity()
            //构造48个半小时以内的数据，查询每半小时内最新的数据
            var from = time
            // Each pass covers [from, from + 30 min), and the newest row in that window decides
            // the slot. For example, slot 3 covers 1:30 to 2:00 after the start. A row whose db or
            // sb is not above 0 counts as no data, so both lists always end with exactly 48
            // index-aligned entries.
            for (i in 0..47) {
                val to = from + 1800000L
                val list = dao.queryBuilder().where(BloodPressureEntityDao.Properties.Time.ge(from),
                        BloodPressureEntityDao.Properties.Time.lt(to),
                        BloodPressureEntityDao.Properties.IsDelete.notEq(1))
                        .orderDesc(BloodPressureEntityDao.Properties.Time)
                        .limit(1).build().list()
                if (list.size > 0) {
                    if (list[0].db > 0 && list[0].sb > 0) {
                        listDb.add(list[0].db * 1f)
                        listSb.add(list[0].sb * 1f)
                    } else {
                        listDb.add(0f)
                        listSb.add(0f)
                    }
                } else {
                    listDb.add(0f)
                    listSb.add(0f)
                }
                // The windows chain end to start. Because of ge/lt, a row exactly on a boundary
                // belongs to the later slot.
                from = to
            }
            //查找当日数据，计算最大值、最小值
            from = time
            // The 24-hour overview window has the same inclusive start and exclusive end as the
            // slots.
            val toOverview = time + 86400000L
            val pressureList = dao.queryBuilder().where(BloodPressureEntityDao.Properties.Time.ge(from),
                    BloodPressureEntityDao.Properties.Time.lt(toOverview),
                    BloodPressureEntityDao.Properties.IsDelete.notEq(1))
                    .orderDesc(BloodPressureEntityDao.Properties.Time).build().list()
            // Rows arrive newest first. entityBpMin takes the first row with sb above 0 as its
            // seed before the comparisons run. Max and min compare sb first and use db only to
            // break ties, so 130/85 beats 130/80 for the maximum. Unlike the half-hour slots,
            // every row here feeds the average lists, including rows holding 0.
            for (item in pressureList) {
                if (entityBpMin.sb == 0) {
                    if (item.sb > 0) {
                        entityBpMin = item
                    }
                }
                if (item.sb > entityBpMax.sb || item.sb == entityBpMax.sb && item.db > entityBpMax.db) {
                    entityBpMax = item
                }
                if (item.sb < entityBpMin.sb || (item.sb == entityBpMin.sb && item.db < entityBpMin.db)) {
                    entityBpMin = item
                }
                listOverviewSb.add(item.sb * 1f)
                listOverviewDb.add(item.db * 1f)
            }
            // This uses the same window as the overview query but limited to one row, so listLast
            // holds the day's newest reading, the same row as the first element of pressureList.
            val listLast = dao.queryBuilder().where(BloodPressureEntityDao.Properties.Time.ge(from),
                    BloodPressureEntityDao.Properties.Time.lt(toOverview),
                    BloodPressureEntityDao.Properties.IsDelete.notEq(1))
                    .orderDesc(BloodPressureEntityDao.Properties.Time)
                    .limit(1).build().list()
            var lastDbNum = 0
            var lastSbNum = 0
            var lastBpLevel = ""
            // The bands are tested from the highest down, and the first match wins. Either value
            // alone can raise the grade. For example, 135/92 is graded mild because 92 reaches 90,
            // even though 135 is below 140.
            if (listLast.size > 0) {
                lastDbNum = listLast[0].db
                lastSbNum = listLast[0].sb
                //高血压分级标准
                when {
                    lastSbNum >= 180 || lastDbNum >= 110 -> {
                        lastBpLevel = StringUtils.getString(R.string.public_heavy)
                    }
                    lastSbNum >= 160 || lastDbNum >= 100 -> {
                        lastBpLevel = StringUtils.getString(R.string.public_moderate)
                    }
                    lastSbNum >= 140 || lastDbNum >= 90 -> {
                        lastBpLevel = StringUtils.getString(R.string.public_mild)
                    }
                    lastSbNum >= 120 || lastDbNum >= 80 -> {
                        lastBpLevel = StringUtils.getString(R.string.public_high_normal)
                    }
                    else -> {
                        lastBpLevel = StringUtils.getString(R.string.public_normal)
                    }
                }
            }
            // Three cards are built in fixed order and reach the view as positions 0, 1 and 2.
            // Card 0 gets no title, type or entries, only the two false flags.
            val list: MutableList<DataRecordModel> = ArrayList()
            for (i in 0..2) {
                val model = DataRecordModel()
                model.isProgress = false
                model.isRightIcon = false
                when(i) {
                    0 -> {

                    }
                    1 -> {
                        model.title = StringUtils.getString(com.lw.commonres.R.string.public_manual_measurement)
                        model.type = 2
                        model.isRightIcon = true
                        val listData: MutableList<PublicEntity> = ArrayList()
                        // from was reset to the day start before the overview query, so this
                        // fetches at most three manual rows from the same day, newest first.
                        // getManuallyPressure excludes the start instant and includes the end
                        // (gt/le).
                        val manuallyList = getManuallyPressure(from, toOverview, 3)
                        for (record in manuallyList) {
                            // Each manual row becomes one entry showing its formatted time and the
                            // text "sb/db" followed by mmHg.
                            listData.add(PublicEntity(-2, 0,
                                    DateUtil.format(record.time, 6),
                                    "${record.sb}/${record.db}mmHg",
                                    3, false, true, 0))
                        }
                        model.entityList = listData
                    }
                    2 -> {
                        model.title = StringUtils.getString(R.string.public_today_overview)
                        model.type = 2
                        val listData: MutableList<PublicEntity> = ArrayList()
                        val nameArray = arrayOf(StringUtils.getString(R.string.public_average),
                                StringUtils.getString(com.lw.commonres.R.string.public_highest),
                                StringUtils.getString(com.lw.commonres.R.string.public_lowest))
                        // The average uses every row of the day, truncated with toInt(). Highest
                        // and lowest print whole entities chosen above, so each shown pair comes
                        // from one actual reading.
                        for (index in 0..2) {
                            val item = PublicEntity(-1, 0, nameArray[index], "", 0, false, true, 0)
                            when(index) {
                                0 -> {
                                    item.notes = "${LinWearUtil.getFloatAvgNum(listOverviewSb).toInt()}" +
                                            "/${LinWearUtil.getFloatAvgNum(listOverviewDb).toInt()}"
                                }
                                1 -> {
                                    item.notes = "${entityBpMax.sb}/${entityBpMax.db}"
                                }
                                2 -> {
                                    item.notes = "${entityBpMin.sb}/${entityBpMin.db}"
                                }
                            }
                            item.label = "mmHg"
                            listData.add(item)
                        }
                        model.entityList = listData
                    }
                }
                list.add(model)
            }

            mView?.renderListBpData(listDb, listSb, lastDbNum, lastSbNum, lastBpLevel, list, 0)

        }

        /**
         * days is the number of segments: 7, the days in the month, or 12 months. type chooses the
         * period start (week, year, otherwise month) and later the card title.
         */
        private fun getManyDaysData(time: Long, days: Int, type: Int) {
            var from = when (type) {
                1 -> {
                    DateUtil.getWeekStartTime(time)
                }
                3 -> {
                    DateUtil.getYearStartTime(time)
                }
                else -> {
                    DateUtil.getMonthStartTime(time)
                }
            }
            val dao = DbManager.getDaoSession().bloodPressureEntityDao
            val listDb: MutableList<Float> = ArrayList()
            val listSb: MutableList<Float> = ArrayList()
            val listAvgDb: MutableList<Float> = ArrayList()
            val listAvgSb: MutableList<Float> = ArrayList()
            var max = BloodPressureEntity()
            var min = BloodPressureEntity()
            //从指定时间开始，累加n天（年视图按月），计算每段的平均血压
            for (i in 0 until days) {
                val listDbValue: MutableList<Int> = ArrayList()
                val listSbValue: MutableList<Int> = ArrayList()
                val to = if (type == 3) DateUtil.getMonthEndTime(from, i)
                            else from + 86400000L

                val list = dao.queryBuilder().where(BloodPressureEntityDao.Properties.Time.gt(from),
                        BloodPressureEntityDao.Properties.Time.le(to),
                        BloodPressureEntityDao.Properties.IsDelete.notEq(1))
                        .build().list()
                if (list.isNotEmpty()) {
                    max = list[0]
                    min = list[0]
                }
                for (item in list) {
                    if (item.sb > max.sb) {
                        max = item
                    }
                    if (item.sb < min.sb) {
                        min = item
                    }
                    listDbValue.add(item.db)
                    listSbValue.add(item.sb)
                }
                listDb.add(LinWearUtil.getAvgIntegerNum(listDbValue) * 1f)
                listSb.add(LinWearUtil.getAvgIntegerNum(listSbValue) * 1f)
                from = to
            }
            // These copies of the per-segment averages, not the raw rows, feed the overall
            // average, the grade and the overview card. Every segment's value is passed on,
            // including one from an empty segment.
            for (item in listDb) {
                listAvgDb.add(item)
            }
            for (item in listSb) {
                listAvgSb.add(item)
            }
            val avgDbNum = LinWearUtil.getAvgNum(listAvgDb)
            val avgSbNum = LinWearUtil.getAvgNum(listAvgSb)
            //高血压分级标准
            val avgBpLevel = when {
                avgSbNum >= 180 || avgDbNum >= 110 -> {
                    StringUtils.getString(R.string.public_heavy)
                }
                avgSbNum >= 160 || avgDbNum >= 100 -> {
                    StringUtils.getString(R.string.public_moderate)
                }
                avgSbNum >= 140 || avgDbNum >= 90 -> {
                    StringUtils.getString(R.string.public_mild)
                }
                avgSbNum >= 120 || avgDbNum >= 80 -> {
                    StringUtils.getString(R.string.public_high_normal)
                }
                else -> {
                    StringUtils.getString(R.string.public_normal)
                }
            }
            val list: MutableList<DataRecordModel> = ArrayList()
            for (i in 0..2) {
                val model = DataRecordModel()
                model.isProgress = false
                model.isRightIcon = false
                when(i) {
                    0 -> {
                    }
                    1 -> {
                        // After the segment loop, from has reached the end of the last segment.
                        // That value becomes the upper bound, and from is recomputed to the period
                        // start, so the manual card spans the whole period with its start instant
                        // excluded.
                        val to = from
                        from = when (type) {
                            1 -> {
                                DateUtil.getWeekStartTime(time)
                            }
                            3 -> {
                                DateUtil.getYearStartTime(time)
                            }
                            else -> {
                                DateUtil.getMonthStartTime(time)
                            }
                        }
                        model.title = StringUtils.getString(com.lw.commonres.R.string.public_manual_measurement)
                        model.type = 2
                        model.isRightIcon = true
                        val listData: MutableList<PublicEntity> = ArrayList()
                        val manuallyList = getManuallyPressure(from, to, 3)
                        for (record in manuallyList) {
                            listData.add(PublicEntity(-2, 0,
                                    DateUtil.format(record.time, 6),
                                    "${record.sb}/${record.db}mmHg",
                                    3, false, true, 0))
                        }
                        model.entityList = listData
                    }
                    2 -> {
                        // Type 2 maps to the month title, and any other value, including 3, gets
                        // the year title.
                        model.title = when(type) {
                            1 -> StringUtils.getString(R.string.public_week_overview)
                            2 -> StringUtils.getString(R.string.public_month_overview)
                            else -> StringUtils.getString(R.string.public_year_overview)
                        }
                        model.type = 2
                        val listData: MutableList<PublicEntity> = ArrayList()
                        val nameArray = arrayOf(StringUtils.getString(R.string.public_average),
                                StringUtils.getString(com.lw.commonres.R.string.public_highest),
                                StringUtils.getString(com.lw.commonres.R.string.public_lowest))
                        for (index in 0..2) {
                            val item = PublicEntity(-1, 0, nameArray[index], "", 0, false, true, 0)
                            when(index) {
                                0 -> {
                                    item.notes = "${LinWearUtil.getFloatAvgNum(listAvgSb).toInt()}" +
                                            "/${LinWearUtil.getFloatAvgNum(listAvgDb).toInt()}"
                                }
                                1 -> {
                                    // Highest and lowest take the maximum and minimum of the sb
                                    // and db series separately. The pair shown can therefore
                                    // combine sb from one segment with db from another.
                                    item.notes = "${LinWearUtil.getMaxNum(listAvgSb).toInt()}" +
                                            "/${LinWearUtil.getMaxNum(listAvgDb).toInt()}"
                                }
                                2 -> {
                                    item.notes = "${LinWearUtil.getMinNum(listAvgSb).toInt()}" +
                                            "/${LinWearUtil.getMinNum(listAvgDb).toInt()}"
                                }
                            }
                            item.label = "mmHg"
                            listData.add(item)
                        }
                        model.entityList = listData
                    }
                }
                list.add(model)
            }
            // type is forwarded as dataType so the view can tell week, month and year apart.
            mView?.renderRangeBpData(listDb, listSb, avgDbNum, avgSbNum, avgBpLevel, list, type)

        }

        /**
         * 查询指定时间区间内手动测量血压，index参数表示需要查几个
         * @param from Long
         * @param to Long
         * @param index Int
         * @return MutableList<BloodPressureEntity>
         */
        private fun getManuallyPressure(from: Long, to: Long, index: Int): MutableList<BloodPressureEntity> {
            // Manual rows only, newest first, capped at index rows. The range excludes from and
            // includes to.
            return DbManager.getDaoSession().bloodPressureEntityDao.queryBuilder().where(BloodPressureEntityDao.Properties.Time.gt(from),
                    BloodPressureEntityDao.Properties.Time.le(to),
                    BloodPressureEntityDao.Properties.IsManually.eq(1),
                    BloodPressureEntityDao.Properties.IsDelete.notEq(1))
                    .orderDesc(BloodPressureEntityDao.Properties.Time)
                    .limit(index).list()
        }

        /**
         * 手动测量血压记录，按小时分组，显示收缩压、舒张压
         * @param time Long
         * @param dateType Int
         * @return MutableList<ManuallyRecordModel>
         */
        fun getManuallyRecord(time: Long, dateType: Int): MutableList<ManuallyRecordModel> {
            val listData: MutableList<ManuallyRecordModel> = ArrayList()
            var from = 0L
            var to = 0L
            // Day uses getHourTime(from, 24) from the shifted start. Week spans 7 × 24 hours.
            // Month spans getMonthDays × 24 hours, for example 31 days for a 31-day month. Any
            // other code is treated as a year. Both bounds are exclusive in the query below.
            when(dateType) {
                0 -> {
                    from = DateUtil.getHourTime(time, 0) + 1
                    to = DateUtil.getHourTime(from, 24)
                }
                1 -> {
                    from = DateUtil.getWeekStartTime(time)
                    to = from + 7 * 86400000L
                }
                2 -> {
                    from = DateUtil.getMonthStartTime(time)
                    to = from + DateUtil.getMonthDays(time) * 86400000L
                }
                else -> {
                    // The year start is shifted by 1000 ms, and getYearEndTime is computed from
                    // that shifted value.
                    from = DateUtil.getYearStartTime(time) + 1000
                    to = DateUtil.getYearEndTime(from)
                }
            }
            val records = DbManager.getDaoSession().bloodPressureEntityDao.queryBuilder().where(
                    BloodPressureEntityDao.Properties.Time.gt(from),
                    BloodPressureEntityDao.Properties.Time.lt(to),
                    BloodPressureEntityDao.Properties.IsManually.eq(1),
                    BloodPressureEntityDao.Properties.IsDelete.notEq(1))
                .orderDesc(BloodPressureEntityDao.Properties.Time)
                .list()
            // An empty result still yields one placeholder entry built with -1 and 2, so the
            // caller never gets an empty list.
            if (records == null || records.isEmpty()) {
                //没有记录数据
                listData.add(ManuallyRecordModel(-1, 2, false, 0,
                    ""))
            } else {
                //有记录数据
                var lastDayKey = 0L
                // Records come newest first, so rows of the same day are adjacent. A header row
                // (id -1, flag true) is added each time the day key changes, giving one header
                // per day followed by that day's records.
                for (i in records.indices) {
                    val item = records[i]
                    // The key is computed the same way as the day start in getData, so rows with
                    // equal keys share one header.
                    val dayKey =  DateUtil.getHourTime(item.time, 0) + 1
                    if (lastDayKey != dayKey) {
                        lastDayKey = dayKey
                        // The header takes the time and reading of the day's newest record,
                        // because that record is reached first.
                        listData.add(ManuallyRecordModel(-1, 1, true, item.time,
                                "${item.sb}/${item.db}mmHg"))
                    }
                    // Record rows carry the database id, which is the value deleteBloodPressure
                    // expects.
                    listData.add(ManuallyRecordModel(item.id, 1, false, item.time,
                            "${item.sb}/${item.db}mmHg"))
                }
            }
            return listData
        }

        /**
         * Marks the row with IsDelete = 1 and writes it back, which hides it from every query in
         * this presenter. An id with no matching row does nothing.
         */
        fun deleteBloodPressure(id: Long) {
            val dao = DbManager.getDaoSession().bloodPressureEntityDao
            val value = dao.queryBuilder()
                    .where(BloodPressureEntityDao.Properties.Id.eq(id))
                    .limit(1)
                    .unique()
            if (value != null) {
                value.isDelete = 1
                dao.update(value)
            }
        }
    }
}
