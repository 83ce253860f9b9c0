package com.lw.commonsdk.contracts;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.lw.commonsdk.R;
import com.lw.commonsdk.contracts.views.HomeDataView;
import com.lw.commonsdk.gen.*;
import com.lw.commonsdk.models.ChartDataModel;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.models.MenstrualModel;
import com.lw.commonsdk.models.SleepModel;
import com.lw.commonsdk.models.WeightModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.LinWearUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.weight.chart.CustomBarChart;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Desc: 首页卡片。The home cards: which show, the newest value of each, and the day charts behind them.
 * Data types: 1 heart rate, 2 SpO2, 3 blood pressure, 4 sleep, 12 weight, 14 stress, 15 menstrual, 18
 * temperature.
 */
public interface HomeContract {

    interface View extends HomeDataView {
        /** The visible cards in saved order, each with the newest value of its kind. */
        default void renderMainCardList(List<MainCardEntity> cards) {
        }

        default void renderListData(List<Float> listData, float avgNum, List<DataRecordModel> list, int type, int heartRate) {
        }

        default void renderGreetings(String greetings, long time) {
        }

        default void renderSpoListData(List<Float> listData, List<String> xLabel, int avgNum, List<DataRecordModel> list, int type) {
        }

        default void renderWeightModelData(WeightModel model) {
        }

        default void renderMainMenstrual(MenstrualModel model) {
        }

        default void renderSleepData(List<SleepModel> list, List<SleepModel> mainSleepDatas, List<DataRecordModel> allDataRecordData, SleepModel model) {
        }
    }

    class Presenter extends RequestContract.Presenter<View> {
        private static final long DAY = 86400000L;
        private static final int[] CARD_DATA_TYPES = {0, 0, 1, 4, 12, 2, 3, 15, 18, 14};
        private static final Property TYPE = HealthDataEntityDao.Properties.DataType;
        private static final Property TIME = HealthDataEntityDao.Properties.Time;
        private static final Property END = HealthDataEntityDao.Properties.EndTime;
        private static final Property VALUE = HealthDataEntityDao.Properties.Value;

        public Presenter() {
        }

        /** The cards getSortMainCard lists before its divider, each with the newest record of its kind ("- -": none). */
        public void getMainCardList() {
            List<MainCardEntity> cards = new ArrayList<>();
            CardSortContract.Presenter sortPresenter = new CardSortContract.Presenter();
            sortPresenter.mView = new CardSortContract.View() {
                @Override
                public void renderCardList(List<MainCardEntity> list) {
                    cards.addAll(list);
                }
            };
            sortPresenter.getSortMainCard();
            List<MainCardEntity> visible = new ArrayList<>();
            for (MainCardEntity card : cards) {
                if (card.getId() == -1) {
                    break;
                }
                Object[] record = getLastRecord(CARD_DATA_TYPES[card.getItemType()], false);
                card.setData(record == null ? "- -" : (String) record[1]);
                visible.add(card);
            }
            mView.renderMainCardList(visible);
        }

        /** Time of the newest record of the data type (with manually, of those typed in by hand), 0 for none. */
        public long getLastRecordTime(int dataType, boolean manually) {
            Object[] record = getLastRecord(dataType, manually);
            return record == null ? 0 : (long) record[0];
        }

        /** {time, text} of the newest record; only blood pressure, stress and temperature are typed in by hand. */
        private Object[] getLastRecord(int dataType, boolean manually) {
            DaoSession session = DbManager.getDaoSession();
            switch (dataType) {
                case 3:
                    BloodPressureEntity bp = last(session.getBloodPressureEntityDao(), BloodPressureEntityDao.Properties.Time,
                            BloodPressureEntityDao.Properties.IsDelete.notEq(1), BloodPressureEntityDao.Properties.Sb.gt(0),
                            manually ? BloodPressureEntityDao.Properties.IsManually.eq(1) : null);
                    return bp == null ? null : new Object[]{bp.getTime(), bp.getSb() + "/" + bp.getDb()};
                case 14:
                    StressEntity stress = last(session.getStressEntityDao(), StressEntityDao.Properties.Time,
                            StressEntityDao.Properties.IsDelete.notEq(1), StressEntityDao.Properties.Stress.gt(0),
                            manually ? StressEntityDao.Properties.IsManually.eq(1) : null);
                    return stress == null ? null : new Object[]{stress.getTime(), String.valueOf(stress.getStress())};
                case 18:
                    TemperatureEntity temp = last(session.getTemperatureEntityDao(), TemperatureEntityDao.Properties.Time,
                            TemperatureEntityDao.Properties.IsDelete.notEq(1), TemperatureEntityDao.Properties.TemperatureStr.isNotNull(),
                            manually ? TemperatureEntityDao.Properties.IsManually.eq(1) : null);
                    boolean celsius = SharedPreferencesUtil.getInstance().isCentigradeUnit();
                    return temp == null ? null : new Object[]{temp.getTime(),
                            format(celsius ? temp.getTemperature() : temp.getTemperature() * 9 / 5 + 32)};
            }
            if (manually) {
                return null;
            }
            HealthDataEntity data = getLastHealthData(dataType);
            if (data == null) {
                return null;
            }
            String text = dataType == 12 ? format(toWeightUnit(data.getValue())) : String.valueOf(Math.round(data.getValue()));
            return dataType == 4 ? new Object[]{data.getEndTime(), "- -"} : new Object[]{data.getTime(), dataType == 15 ? "- -" : text};
        }

        /** The newest health record of the data type that its card shows (sleep by its end; no empty values but periods'). */
        public static HealthDataEntity getLastHealthData(int dataType) {
            return last(DbManager.getDaoSession().getHealthDataEntityDao(), dataType == 4 ? END : TIME, TYPE.eq(dataType),
                    dataType == 15 ? null : VALUE.gt(0));
        }

        private static <T> T last(AbstractDao<T, Long> dao, Property time, WhereCondition... conditions) {
            QueryBuilder<T> builder = dao.queryBuilder();
            for (WhereCondition condition : conditions) {
                if (condition != null) {
                    builder.where(condition);
                }
            }
            List<T> list = builder.orderDesc(time).limit(1).list();
            return list.isEmpty() ? null : list.get(0);
        }

        private static String format(float value) {
            return String.format(Locale.US, "%.1f", value);
        }

        /** kg in the weight unit set ("lb" or kg). */
        private static float toWeightUnit(float kg) {
            return "lb".equalsIgnoreCase(SharedPreferencesUtil.getInstance().getLabelWeight()) ? kg * 2.2046f : kg;
        }

        /** The readings of the data type on the day from dayStart, oldest first. */
        private static List<HealthDataEntity> dayRecords(int dataType, long dayStart) {
            return DbManager.getDaoSession().getHealthDataEntityDao().queryBuilder().where(TYPE.eq(dataType),
                    TIME.ge(dayStart), TIME.lt(dayStart + DAY), VALUE.gt(0)).orderAsc(TIME).list();
        }

        /** The readings in count equal slots of the day, each the average of its readings (0 = none). */
        private static List<Float> daySlots(List<HealthDataEntity> records, long dayStart, int count) {
            float[] sums = new float[count];
            int[] numbers = new int[count];
            for (HealthDataEntity record : records) {
                int slot = (int) ((record.getTime() - dayStart) * count / DAY);
                sums[slot] += record.getValue();
                numbers[slot]++;
            }
            List<Float> list = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                list.add(numbers[i] == 0 ? 0f : sums[i] / numbers[i]);
            }
            return list;
        }

        /** The heart rate of the day of time (dateType 0, the day). */
        public void getHeartRateData(long time, int dateType) {
            long start = DateUtil.getHourTime(time, 0);
            List<HealthDataEntity> records = dayRecords(1, start);
            if (dateType == 0 && !records.isEmpty()) {
                List<Float> slots = daySlots(records, start, 48);
                mView.renderListData(slots, LinWearUtil.getFloatAvgNum(slots), new ArrayList<>(), 1,
                        Math.round(records.get(records.size() - 1).getValue()));
            }
        }

        /** The SpO2 of the day of time (dateType 0) by the hour. */
        public void getSpoData(long time, int dateType) {
            long start = DateUtil.getHourTime(time, 0);
            List<HealthDataEntity> records = dayRecords(2, start);
            if (dateType == 0 && !records.isEmpty()) {
                List<Float> slots = daySlots(records, start, 24);
                List<String> labels = new ArrayList<>();
                for (int hour = 0; hour < 24; hour++) {
                    labels.add(String.format(Locale.US, "%02d", hour));
                }
                mView.renderSpoListData(slots, labels, LinWearUtil.getAvgNum(slots), new ArrayList<>(), dateType);
            }
        }

        /** The weights of the day of time (dateType 0) in the unit set. */
        public void getWeightData(long time, int dateType) {
            List<HealthDataEntity> records = dayRecords(12, DateUtil.getHourTime(time, 0));
            if (dateType == 0 && !records.isEmpty()) {
                List<Float> list = new ArrayList<>();
                for (HealthDataEntity record : records) {
                    list.add(toWeightUnit(record.getValue()));
                }
                WeightModel model = new WeightModel();
                model.setList(list);
                mView.renderWeightModelData(model);
            }
        }

        /**
         * The newest night: the sleep that ends in the 24 hours up to 18:00 on or after the newest end. A
         * stretch's share of the bar is its share of the night; the total sleep (minutes) leaves out awake.
         */
        public void getLastSleepData() {
            HealthDataEntityDao dao = DbManager.getDaoSession().getHealthDataEntityDao();
            HealthDataEntity newest = last(dao, END, TYPE.eq(4));
            if (newest == null) {
                return;
            }
            long to = DateUtil.getHourTime(newest.getEndTime(), 18);
            to += to < newest.getEndTime() ? DAY : 0;
            List<HealthDataEntity> records = dao.queryBuilder().where(TYPE.eq(4), END.gt(to - DAY), END.le(to))
                    .orderAsc(TIME).list();
            long start = records.get(0).getTime();
            long span = Math.max(1, newest.getEndTime() - start);
            long total = 0;
            List<SleepModel> list = new ArrayList<>();
            for (HealthDataEntity record : records) {
                long length = record.getEndTime() - record.getTime();
                int type = (int) record.getValue();
                list.add(new SleepModel(type, record.getTime(), record.getEndTime(), (int) (length / 60000), (float) length / span));
                total += type == 3 ? 0 : length / 60000;
            }
            SleepModel model = new SleepModel(-1, start, newest.getEndTime(), (int) (span / 60000), 1f);
            model.setTotalSleep(total);
            mView.renderSleepData(list, list, new ArrayList<>(), model);
        }

        /**
         * Today in the cycle of the newest period. Cycle: the days between the two newest periods (28 for one,
         * or a gap outside 21..45); ovulation 14 days before the next period, fertile from 5 days before to 4
         * after. Types: 1 period (mode 0, data the day), 2 fertile (mode 2, data 1 before, 2 on, 3 after the
         * ovulation), 3 other (mode 1, data the days to the next period), -2 unknown.
         */
        public void getMainMenstrualState() {
            List<HealthDataEntity> periods = DbManager.getDaoSession().getHealthDataEntityDao().queryBuilder()
                    .where(TYPE.eq(15)).orderDesc(TIME).limit(2).list();
            long today = DateUtil.getHourTime(System.currentTimeMillis(), 0);
            long start = periods.isEmpty() ? today + DAY : DateUtil.getHourTime(periods.get(0).getTime(), 0);
            if (start > today) {
                mView.renderMainMenstrual(new MenstrualModel(0, -2, 0, "- -"));
                return;
            }
            int cycle = periods.size() < 2 ? 28
                    : (int) Math.round((start - DateUtil.getHourTime(periods.get(1).getTime(), 0)) / (double) DAY);
            if (cycle < 21 || cycle > 45) {
                cycle = 28;
            }
            int day = (int) (Math.round((today - start) / (double) DAY) % cycle);
            int ovulation = cycle - 14;
            MenstrualModel model;
            if (day < SharedPreferencesUtil.getInstance().getMenstrualDays()) {
                model = new MenstrualModel(0, 1, day + 1, StringUtils.getString(R.string.home_menstrual_period, day + 1));
            } else if (day >= ovulation - 5 && day <= ovulation + 4) {
                model = new MenstrualModel(2, 2, day < ovulation ? 1 : day == ovulation ? 2 : 3,
                        StringUtils.getString(day == ovulation ? R.string.home_menstrual_ovulation : R.string.home_menstrual_fertile));
            } else {
                model = new MenstrualModel(1, 3, cycle - day, StringUtils.getString(R.string.home_menstrual_next, cycle - day));
            }
            mView.renderMainMenstrual(model);
        }

        /**
         * Draws data on the chart, x the index. skipZero leaves out the 0s (no reading); the label counts are
         * the grid lines of the axes.
         */
        public void initMainLineChart(LineChart chart, LineDataSet.Mode mode, List<Float> data, int yMin, int yMax,
                                      int lineColor, boolean skipZero, int xLabelCount, int yLabelCount,
                                      boolean drawCircles, boolean drawFilled, int circleColor, int lineWidth) {
            List<Entry> entries = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if (!skipZero || data.get(i) != 0) {
                    entries.add(new Entry(i, data.get(i)));
                }
            }
            LineDataSet set = new LineDataSet(entries, "");
            set.setMode(mode);
            set.setColor(lineColor);
            set.setLineWidth(lineWidth);
            set.setDrawCircles(drawCircles);
            set.setCircleColor(circleColor);
            set.setDrawFilled(drawFilled);
            chart.getXAxis().setAxisMinimum(0);
            chart.getXAxis().setAxisMaximum(data.size() - 1);
            chart.getXAxis().setLabelCount(xLabelCount);
            chart.getAxisLeft().setAxisMinimum(yMin);
            chart.getAxisLeft().setAxisMaximum(yMax);
            chart.getAxisLeft().setLabelCount(yLabelCount);
            chart.setData(new LineData(set));
        }

        /** Each model's values as bars, x the index; y from 0 (fromLowest: 5 under the lowest) to the highest. */
        public void initBarChart(CustomBarChart chart, List<ChartDataModel> data, int yLabelCount, int xLabelCount,
                                 boolean skipZero, boolean fromLowest, boolean drawValues, boolean drawBarShadow) {
            List<Float> all = new ArrayList<>();
            BarDataSet[] sets = new BarDataSet[data.size()];
            for (int i = 0; i < sets.length; i++) {
                List<Float> values = data.get(i).getValues();
                List<BarEntry> entries = new ArrayList<>();
                for (int x = 0; x < values.size(); x++) {
                    if (!skipZero || values.get(x) != 0) {
                        entries.add(new BarEntry(x, values.get(x)));
                    }
                }
                all.addAll(values);
                sets[i] = new BarDataSet(entries, "");
                sets[i].setColor(ColorUtils.getColor(R.color.public_red));
                sets[i].setDrawValues(drawValues);
            }
            chart.getXAxis().setAxisMinimum(-0.5f);
            chart.getXAxis().setAxisMaximum(all.size() / Math.max(1, sets.length) - 0.5f);
            chart.getXAxis().setLabelCount(xLabelCount);
            chart.getAxisLeft().setAxisMinimum(fromLowest ? Math.max(0, LinWearUtil.getMinNum(all) - 5) : 0);
            chart.getAxisLeft().setAxisMaximum(LinWearUtil.getMaxNum(all));
            chart.getAxisLeft().setLabelCount(yLabelCount);
            chart.setDrawBarShadow(drawBarShadow);
            chart.setData(new BarData(sets));
        }
    }
}
