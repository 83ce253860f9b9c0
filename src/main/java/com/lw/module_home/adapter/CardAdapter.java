/*
 * Binds the home screen's health summary cards, one layout per item type, and acts as the view for
 * the home, stress and blood pressure presenters. For each card, convert asks the home presenter
 * for the latest record time and toggles the data group or the empty placeholder. It stores that
 * card's chart, text or list views in fields, then starts a presenter load whose render callback
 * draws into those fields. The heart rate, weight and stress cards all share mLineChart, so a
 * callback draws into whichever of them convert bound most recently.
 */
package com.lw.module_home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.lw.commonsdk.contracts.HomeContract;
import com.lw.commonsdk.contracts.kt.BloodPressureContract;
import com.lw.commonsdk.contracts.kt.StressContract;
import com.lw.commonsdk.gen.MainCardEntity;
import com.lw.commonsdk.models.ChartDataModel;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.models.MenstrualModel;
import com.lw.commonsdk.models.SleepModel;
import com.lw.commonsdk.models.WeightModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.LinWearUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.ViewRoundUtil;
import com.lw.commonsdk.weight.TempIndicatorView;
import com.lw.commonsdk.weight.chart.CustomBarChart;
import com.lw.module_home.R;
import com.lw.module_home.entity.BloodPressureLevelEntity;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends BaseMultiItemQuickAdapter<MainCardEntity, BaseViewHolder> implements HomeContract.View , StressContract.View, BloodPressureContract.View {

    /**
     * Each presenter reports back through its mView field, which the constructor points at this
     * adapter.
     */
    private final HomeContract.Presenter mPresenter = new HomeContract.Presenter();
    private StressContract.Presenter mStressPresenter = new StressContract.Presenter();
    private BloodPressureContract.Presenter mBloodPressurePresenter = new BloodPressureContract.Presenter();

    /**
     * The type numbers registered here are the same numbers the convert switch branches on; an
     * item whose type is not registered has no layout to inflate.
     */
    public CardAdapter() {
        mPresenter.mView = this;
        mStressPresenter.mView = this;
        mBloodPressurePresenter.mView = this;

        addItemType(2,R.layout.home_item_heart_rate);
        addItemType(4,R.layout.home_item_weight);
        addItemType(5,R.layout.home_item_spo);
        addItemType(7,R.layout.home_item_menstrual_cycle);
        addItemType(3,R.layout.home_item_main_sleep);
        addItemType(8,R.layout.home_item_main_temp);
        addItemType(6,R.layout.home_item_main_blood_pressure);
        addItemType(9,R.layout.home_item_stress);

        // Registers the eye icon so the host's child-click listener is called for it.
        addChildClickViewIds(R.id.iv_menstrual_visible);
    }

    @Override
    protected void convert(BaseViewHolder holder, MainCardEntity item) {
        switch (item.getItemType()){
            case 2:
                // The returned time is 0 when no record exists. That 0 hides the data group and
                // the label, shows the empty image and the "no data" text, and puts the not-data
                // string in place of a date; any other value is formatted with DateUtil pattern 4.
                item.setTime(mPresenter.getLastRecordTime(1,false));
                holder
                        .setText(R.id.tv_data,item.getData())
                        .setGone(R.id.group,item.getTime() == 0)
                        .setGone(R.id.iv_empty,item.getTime() != 0)
                        .setGone(R.id.tv_no_data,item.getTime() != 0)
                        .setGone(R.id.tv_label,item.getTime() == 0)
                        .setText(R.id.tv_label,"bpm")
                        .setText(R.id.tv_date,item.getTime() == 0 ? StringUtils.getString(R.string.public_not_data) : DateUtil.format(item.getTime(),4));

                // The view must be stored before the load starts, because renderListData and
                // renderListStressData draw into mLineChart rather than a chart handed to them.
                mLineChart = holder.getView(R.id.chart);
                // An empty no-data text keeps the chart blank, instead of showing the chart
                // library's default message, until data arrives or when there is none.
                mLineChart.setNoDataText("");
                // Data is requested only when a record exists, so an empty card never reaches a
                // render callback.
                if(item.getTime() > 0){
                    mPresenter.getHeartRateData(item.getTime(), 0);
                }

                break;

            case 4 :
                item.setTime(mPresenter.getLastRecordTime(12,false));
                holder.setText(R.id.tv_data,item.getData())
                        .setGone(R.id.group,item.getTime() == 0L)
                        .setGone(R.id.iv_empty,item.getTime() != 0)
                        .setGone(R.id.tv_no_data,item.getTime() != 0)
                        .setText(R.id.tv_label, !StringUtils.equals("- -",item.getData()) ? SharedPreferencesUtil.getInstance().getLabelWeight() : item.getData())
                        .setText(R.id.tv_date,item.getTime() == 0 ? StringUtils.getString(R.string.public_not_data) : DateUtil.format(item.getTime(),4));

                mLineChart = holder.getView(R.id.chart);
                mLineChart.setNoDataText("");

                if(item.getTime() > 0){
                    mPresenter.getWeightData(item.getTime(),0);
                }
                break;

            case 5 :
                item.setTime(mPresenter.getLastRecordTime(2,false));
                holder
                        .setText(R.id.tv_data,item.getData())
                        .setGone(R.id.group,item.getTime() == 0)
                        .setGone(R.id.iv_empty,item.getTime() != 0)
                        .setGone(R.id.tv_no_data,item.getTime() != 0)
                        .setText(R.id.tv_label,"%")
                        .setText(R.id.tv_date,item.getTime() == 0 ? StringUtils.getString(R.string.public_not_data) : DateUtil.format(item.getTime(),4));


                // renderSpoListData draws into this stored bar chart.
                mBarChart = holder.getView(R.id.chart);
                mBarChart.setNoDataText("");
                if(item.getTime() > 0){
                    mPresenter.getSpoData(item.getTime(),0);
                }
                break;

            case 3 :
                item.setTime(mPresenter.getLastRecordTime(4,false));
                // renderSleepData writes into these three stored views.
                mSleepDate = holder.getView(R.id.tv_date);
                mSleepTime = holder.getView(R.id.tv_data);
                mSleepRclView = holder.getView(R.id.recycler_view);
                mSleepRclView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

                holder.setGone(R.id.group,item.getTime() == 0)
                        .setGone(R.id.iv_empty,item.getTime() != 0)
                        .setGone(R.id.tv_no_data,item.getTime() != 0);

                ViewRoundUtil.setRoundRect(mSleepRclView, SizeUtils.dp2px(5));
                // A fresh SleepAdapter is created on every bind, and renderSleepData fills
                // whichever instance was created last.
                sleepAdapter = new SleepAdapter();
                mSleepRclView.setAdapter(sleepAdapter);

                if(item.getTime() > 0){
                    mPresenter.getLastSleepData();
                }

                break;

            case 7 :
                item.setTime(mPresenter.getLastRecordTime(15,false));
                mRclMenstrual = holder.getView(R.id.rcl_menstrual);
                // Touches on the inner list are passed to the card's own item view, so scrolling
                // or tapping the strip still reaches the card's handling.
                mRclMenstrual.setOnTouchListener((v,event)-> holder.itemView.onTouchEvent(event));

                mMenstrualState = holder.getView(R.id.tv_menstrual_state);
                mMenstrualDate = holder.getView(R.id.tv_date);

                // When getIsGone() is false, all data and empty views are gone and only
                // iv_menstrual_gone shows. When it is true, tv_menstrual shows, and the list,
                // state and date appear if a record time exists; otherwise the empty image and
                // text appear.
                holder.setImageResource(R.id.iv_menstrual_visible,item.getIsGone() ? R.mipmap.ic_menstrual_eye_close : R.mipmap.ic_menstrual_eye_open)
                        .setGone(R.id.tv_menstrual,!item.getIsGone())
                        .setGone(R.id.rcl_menstrual,!item.getIsGone() ? true : item.getTime() <= 0)
                        .setGone(R.id.tv_menstrual_state,!item.getIsGone() ? true : item.getTime() <= 0)
                        .setGone(R.id.tv_date,!item.getIsGone() ? true : item.getTime() <= 0)
                        .setGone(R.id.iv_menstrual_gone,!item.getIsGone() ? false : true)
                        .setGone(R.id.tv_no_data,!item.getIsGone() ? true : item.getTime() > 0)
                        .setGone(R.id.iv_empty,!item.getIsGone() ? true : item.getTime() > 0);

                // The state is loaded whenever a record exists, even while the card's content is
                // hidden.
                if(item.getTime() > 0){
                    mPresenter.getMainMenstrualState();
                }

                break;

            case 8 :
                item.setTime(mPresenter.getLastRecordTime(18,false));
                // The unit is read once, so the label and the indicator range below agree.
                boolean isCentigradeUnit = SharedPreferencesUtil.getInstance().isCentigradeUnit();
                holder
                        .setGone(R.id.group,item.getTime() == 0)
                        .setGone(R.id.iv_empty,item.getTime() != 0)
                        .setGone(R.id.tv_no_data,item.getTime()  != 0)
                        .setText(R.id.tv_data,item.getData())
                        .setText(R.id.tv_label,isCentigradeUnit ? "℃" : "℉")
                        .setVisible(R.id.indicator_temp,item.getTime() == 0 ? false : true)
                        .setText(R.id.tv_date,item.getTime() == 0 ? StringUtils.getString(R.string.public_not_data) : DateUtil.format(item.getTime(),4));

                if(item.getTime() != 0){
                    float tempValue = 0;
                    // Data that cannot be parsed leaves 0. That is below both minimums, so
                    // progress becomes 0.
                    try{
                        tempValue = Float.parseFloat(item.getData());
                    }catch (Exception ignored){
                    }
                    float minVal = isCentigradeUnit ? 34.0f : 97.1f;
                    float maxVal = isCentigradeUnit ? 39.0f : 102.2f;
                    // progress from 0 to 100 across the displayed temperature range
                    int progress = 0;
                    if(tempValue < minVal){
                        progress = 0;
                    }else if(tempValue > maxVal){
                        progress = 100;
                    }else{
                        // Linear position inside the range, truncated. For example, 36.5 ℃ gives
                        // (36.5 − 34) / (39 − 34) × 100 = 50.
                        progress = (int)((tempValue - minVal) / (maxVal - minVal) * 100);
                    }
                    TempIndicatorView indicatorView = holder.getView(R.id.indicator_temp);
                    indicatorView.setProgress(progress);
                }

                break;

            case 6 :
                item.setTime(mPresenter.getLastRecordTime(3,false));
                holder
                        .setText(R.id.tv_data,item.getData())
                        .setGone(R.id.group,item.getTime() == 0)
                        .setGone(R.id.iv_empty,item.getTime() != 0)
                        .setGone(R.id.tv_no_data,item.getTime() != 0)
                        .setText(R.id.tv_label,"mmHg")
                        .setText(R.id.tv_date,item.getTime() == 0 ? StringUtils.getString(R.string.public_not_data) : DateUtil.format(item.getTime(),4));

                // renderListBpData sets the adapter on this stored list.
                mRclBloodPressure = holder.getView(R.id.recycler_view);
                mRclBloodPressure.setOnTouchListener((v,event)-> holder.itemView.onTouchEvent(event));
                // Five columns hold the five level cells built by initBloodPressureLevelStateData,
                // in a single row.
                mRclBloodPressure.setLayoutManager(new GridLayoutManager(getContext(),5));

                if(item.getTime() > 0){
                    mBloodPressurePresenter.getData(item.getTime(), 0);
                }

                break;

            case 9 :
                item.setTime(mPresenter.getLastRecordTime(14,false));

                // Data that cannot be parsed gives 0, which is still passed to getPressureState
                // for the label.
                int stressNum = 0;
                try{
                    stressNum = Integer.parseInt(item.getData());
                }catch (Exception ignored){
                }
                holder.setText(R.id.tv_data,item.getData())
                        .setGone(R.id.group,item.getTime() == 0)
                        .setGone(R.id.iv_empty,item.getTime() != 0)
                        .setGone(R.id.tv_no_data,item.getTime() != 0)
                        .setGone(R.id.tv_label,item.getTime() == 0)
                        .setText(R.id.tv_label, LinWearUtil.getPressureState(stressNum))
                        .setText(R.id.tv_date,item.getTime() == 0 ? StringUtils.getString(R.string.public_not_data) : DateUtil.format(item.getTime(),4));

                mLineChart = holder.getView(R.id.chart);
                mLineChart.setNoDataText("");
                // Stored so that renderListStressData can replace the text from item data with the
                // latest reading.
                tvStressData = holder.getView(R.id.tv_data);
                tvStressLabel = holder.getView(R.id.tv_label);

                if(item.getTime() > 0){
                    mStressPresenter.getData(item.getTime(),0);
                }
                break;

        }
    }

    /**
     * These fields are set in convert and read only by the render callbacks. Each one holds the
     * view from the most recent bind of its card type.
     */
    private CustomBarChart mBarChart;
    private LineChart mLineChart;
    private TextView mMenstrualState;
    private TextView mMenstrualDate;
    private RecyclerView mRclMenstrual;
    private RecyclerView mRclBloodPressure;

    /**
     * Only types 1 and 3 draw anything; any other type is ignored.
     */
    @Override
    public void renderListData(List<Float> listData, float avgNum, List<DataRecordModel> list, int type,int heartRate) {
        switch (type){
            case 1:
                // The upper value is the list maximum rounded down to a multiple of ten, plus ten.
                // For example, a maximum of 87 gives 8 × 10 + 10 = 90, and 90 gives 100. The lower
                // value is fixed at 30.
                mPresenter.initMainLineChart(mLineChart, LineDataSet.Mode.LINEAR,listData, 30, (int)(LinWearUtil.getMaxNum(listData).floatValue()/10)*10 + 10, getContext().getResources().getColor(R.color.public_red),
                        true,0,2,false,false,getContext().getResources().getColor(R.color.public_red),3);
                break;
            case 3:
                // Type 3 uses a fixed 0–180 span and a different colour and flags.
                mPresenter.initMainLineChart(mLineChart, LineDataSet.Mode.LINEAR,listData, 0, 180, getContext().getResources().getColor(R.color.public_pressure_blue),
                        true,0,2,false,true,getContext().getResources().getColor(R.color.public_pressure_blue),1);
                break;
        }

    }

    @Override
    public void renderGreetings(String greetings,long time) {
        // Only defers to the interface's default, so the adapter adds nothing for greetings.
        HomeContract.View.super.renderGreetings(greetings, time);
    }

    @Override
    public void renderSpoListData(List<Float> listData, List<String> xLabel, int avgNum, List<DataRecordModel> list, int type) {
        // The values are wrapped as one series with key 1. The x labels, average and record list
        // are not used by the card.
        List<ChartDataModel> chartDataModels = new ArrayList<>();
        chartDataModels.add(new ChartDataModel(1,listData));
        mPresenter.initBarChart(mBarChart,chartDataModels,2,0,true,true,false,false);
    }

    @Override
    public void renderWeightModelData(WeightModel model) {
        // A margin of ten is added on each side after truncation. For example, values from 60.7 to
        // 72.4 give 50 and 82.
        int minNum = LinWearUtil.getMinNum(model.getList()).intValue() - 10;
        int maxNum = LinWearUtil.getMaxNum(model.getList()).intValue() + 10;
        mPresenter.initMainLineChart(mLineChart, LineDataSet.Mode.LINEAR,model.getList(), minNum, maxNum, getContext().getResources().getColor(R.color.public_blue),
                true,0,5,true,false,getContext().getResources().getColor(R.color.public_red),3);
    }

    @Override
    public void renderMainMenstrual(MenstrualModel menstrualState) {
        // A cycle type of −2 shows the placeholder in a larger text size and hides the strip.
        if(menstrualState.getCycleType() == -2 ){//未知
            mMenstrualState.setText("- -");
            mMenstrualState.setTextSize(24);
            mMenstrualDate.setText(R.string.public_not_data);
            mRclMenstrual.setVisibility(View.GONE);

        }else{
            // A new adapter and cell list are built on each call and replace whatever the strip
            // showed before.
            MenstrualMainAdapter adapter = new MenstrualMainAdapter();
            List<MenstrualModel> list = new ArrayList<>();
            mMenstrualState.setText(menstrualState.getMenstrualState());
            mMenstrualState.setTextSize(12);
            // The date shown is the current time, not the record time.
            mMenstrualDate.setText(DateUtil.format(System.currentTimeMillis(),4));
            switch (menstrualState.getCycleMode()){
                case 0:
                    ViewRoundUtil.setRoundRect(mRclMenstrual,SizeUtils.dp2px(0));
                    // getMenstrualDays() must be at least 1 here, because GridLayoutManager
                    // rejects a span count below one. Mode 0 puts one cell per menstrual day into
                    // a single row.
                    mRclMenstrual.setLayoutManager(new GridLayoutManager(getContext(), SharedPreferencesUtil.getInstance().getMenstrualDays()));

                    // Outside cycle type 1, each cell gets 0 instead of the model's cycle data.
                    if(menstrualState.getCycleType() != 1){
                        for (int i = 0; i < SharedPreferencesUtil.getInstance().getMenstrualDays(); i++) {
                            list.add(new MenstrualModel(menstrualState.getCycleMode(),menstrualState.getCycleType(),0, menstrualState.getMenstrualState()));
                        }
                    }else{
                        for (int i = 0; i < SharedPreferencesUtil.getInstance().getMenstrualDays(); i++) {
                            list.add(new MenstrualModel(menstrualState.getCycleMode(),menstrualState.getCycleType(),menstrualState.getCycleData(), menstrualState.getMenstrualState()));
                        }
                    }
                    break;

                case 1:

                    ViewRoundUtil.setRoundRect(mRclMenstrual,SizeUtils.dp2px(5));
                    // Mode 1 is a single rounded cell in one column.
                    list.add(new MenstrualModel(menstrualState.getCycleMode(),menstrualState.getCycleType(),menstrualState.getCycleData(), menstrualState.getMenstrualState()));
                    mRclMenstrual.setLayoutManager(new GridLayoutManager(getContext(), 1));
                    break;
                case 2:
                    ViewRoundUtil.setRoundRect(mRclMenstrual,SizeUtils.dp2px(5));
                    // Mode 2 is three identical cells across three columns.
                    for (int i = 0; i < 3; i++) {
                        list.add(new MenstrualModel(menstrualState.getCycleMode(),menstrualState.getCycleType(),menstrualState.getCycleData(), menstrualState.getMenstrualState()));
                    }
                    mRclMenstrual.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    break;
                case 10:
                    // Mode 10 lays out one cell per menstrual day like mode 0, but keeps the cycle
                    // data and leaves the corner rounding unchanged.
                    mRclMenstrual.setLayoutManager(new GridLayoutManager(getContext(), SharedPreferencesUtil.getInstance().getMenstrualDays()));
                    for (int i = 0; i < SharedPreferencesUtil.getInstance().getMenstrualDays(); i++) {
                        list.add(new MenstrualModel(menstrualState.getCycleMode(),menstrualState.getCycleType(),menstrualState.getCycleData(), menstrualState.getMenstrualState()));
                    }
                    break;
            }
            // Any mode not handled above gives an empty list and keeps whatever layout manager the
            // strip already had.
            adapter.setList(list);
            mRclMenstrual.setAdapter(adapter);
        }
    }

    private TextView mSleepDate,mSleepTime;
    private RecyclerView mSleepRclView;
    private SleepAdapter sleepAdapter;

    @Override
    public void renderSleepData(List<SleepModel> list, List<SleepModel> mainSleepDatas, List<DataRecordModel> allDataRecordData, SleepModel model) {

        // A total of 0 shows the not-data text. Otherwise the date comes from the model's end time
        // with pattern 4.
        mSleepDate.setText(model.getTotalSleep() == 0 ? getContext().getString(R.string.public_not_data) : DateUtil.format(model.getEndTime(),4));
        long totalTime = model.getTotalSleep();
        if(totalTime == 0){
            mSleepTime.setText("- -");
        }else{
            // The duration is formatted with the 12sp dimension and the black text colour passed
            // in.
            mSleepTime.setText(LinWearUtil.getFormatSleepTime(totalTime,getContext().getResources().getDimensionPixelSize(R.dimen.public_font_12sp),R.color.public_text_black));
        }
        // An empty list is replaced by one placeholder entry, so the strip is never blank.
        sleepAdapter.setList(mainSleepDatas.size() == 0 ? createEmptySleepModel() : mainSleepDatas);
    }

    @Override
    public void renderRangeStressData(List<? extends ChartDataModel> listData, int count, List<? extends DataRecordModel> allDataRecordData, int avgNum) {

    }

    @Override
    public void renderRangeBpData(List<Float> listDbData, List<Float> listSbData, int avgDbNum, int avgSbNum, String bpState, List<? extends DataRecordModel> allDataRecordData, int type) {

    }

    private List<SleepModel> createEmptySleepModel(){
        List<SleepModel> list = new ArrayList<>();
        list.add(new SleepModel(-1,0L,24L,-1,1.0f));
        return list;
    }

    private List<BloodPressureLevelEntity> initBloodPressureLevelStateData(int db,int sb){
        // Entries run from level 5 down to 1, and only the one equal to the computed level is
        // flagged. For example, level 2 flags the fourth entry; a level outside 1–5 flags none.
        int bpLevel = LinWearUtil.getBloodPressureLevel(db,sb);
        List<BloodPressureLevelEntity> list = new ArrayList<>();
        for (int i = 5; i >0; i--) {
            list.add(new BloodPressureLevelEntity(i,"","",i ==  bpLevel));
        }
        return list;
    }

    private TextView tvStressData,tvStressLabel;

    @Override
    public void renderListStressData(List<Float> listData, int maxNum, int minNum, int avgNum, int lastNum, List<? extends DataRecordModel> allDataRecordData, int dataType) {

        // Drawn as a smoothed curve, with 2 as the lower value and the truncated list maximum as
        // the upper one.
        mPresenter.initMainLineChart(mLineChart, LineDataSet.Mode.CUBIC_BEZIER,listData, 2, LinWearUtil.getMaxNum(listData).intValue(), ColorUtils.getColor(R.color.public_pressure_relax),
                true,0,5,false,true,ColorUtils.getColor(R.color.public_red),1);

        // The latest reading overwrites the value and state label that convert set from the item.
        tvStressData.setText(String.valueOf(lastNum));
        tvStressLabel.setText(LinWearUtil.getPressureState(lastNum));
    }

    @Override
    public void renderListBpData(List<Float> listDbData, List<Float> listSbData, int lastDbNum, int lastSbNum, String bpState, List<? extends DataRecordModel> allDataRecordData, int dataType) {
        // Only the latest diastolic and systolic values are used; they select the highlighted
        // level cell.
        BloodPressureLevelStateAdapter adapter = new BloodPressureLevelStateAdapter();
        adapter.setList(initBloodPressureLevelStateData(lastDbNum,lastSbNum));
        mRclBloodPressure.setAdapter(adapter);
    }

}
