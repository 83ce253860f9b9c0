/*
 * Gives code that sends wearable commands one callback type covering every command result. The
 * send-outcome and timeout hooks inherited from BaseCmdResultListener stay abstract, while every
 * other callback has an empty body. A subclass must therefore implement onResultTimeout, sendFail
 * and sendSuccess, and it overrides only the callbacks for the commands it issues; results it does
 * not override fall into the empty defaults. Each callback named get takes the returned data as an
 * argument, mostly a bean or a list of records, while each named set takes none, so the call
 * itself is all the override receives.
 */
package com.sysadex.wear.sdk.v2.callback;

import com.sysadex.wear.sdk.v2.bean.HrpsDetailRecord;
import com.sysadex.wear.sdk.v2.bean.QuickReply;
import com.sysadex.wear.sdk.v2.bean.SnAndCmeiInfo;
import com.sysadex.wear.sdk.v2.bean.SportListInfo;
import com.sysadex.wear.sdk.v2.bean.SystemFunctionSwitch;
import com.szfission.wear.sdk.bean.BloodPressureRecord;
import com.szfission.wear.sdk.bean.DaysReport;
import com.szfission.wear.sdk.bean.ExerGpsDetail;
import com.szfission.wear.sdk.bean.ExerciseDetail;
import com.szfission.wear.sdk.bean.ExerciseList;
import com.szfission.wear.sdk.bean.ExerciseReport;
import com.szfission.wear.sdk.bean.FissionAlarm;
import com.szfission.wear.sdk.bean.HandMeasureInfoBean;
import com.szfission.wear.sdk.bean.HardWareInfo;
import com.szfission.wear.sdk.bean.HeartRateRecord;
import com.szfission.wear.sdk.bean.HoursReport;
import com.szfission.wear.sdk.bean.HrDetectPara;
import com.szfission.wear.sdk.bean.HrWarnPara;
import com.szfission.wear.sdk.bean.MeasureInfo;
import com.szfission.wear.sdk.bean.MentalStressRecord;
import com.szfission.wear.sdk.bean.SedentaryBean;
import com.szfission.wear.sdk.bean.SleepRecord;
import com.szfission.wear.sdk.bean.SleepReport;
import com.szfission.wear.sdk.bean.Spo2Record;
import com.szfission.wear.sdk.bean.StepsRecord;
import com.szfission.wear.sdk.bean.UserInfo;
import com.szfission.wear.sdk.bean.param.CommunicatGps;
import com.szfission.wear.sdk.bean.param.DkWaterRemind;
import com.szfission.wear.sdk.bean.param.DndRemind;
import com.szfission.wear.sdk.bean.param.FemalePhysiology;
import com.szfission.wear.sdk.bean.param.HrRateLevel;
import com.szfission.wear.sdk.bean.param.LiftWristPara;
import com.szfission.wear.sdk.bean.param.SportsTargetPara;

import java.util.List;

public abstract class FissionBigDataCmdResultListener implements BaseCmdResultListener {
    /**
     * All three abstract hooks receive the command as a String, so one listener instance can tell
     * which of several commands each outcome belongs to.
     */
    @Override
    public abstract void onResultTimeout(String cmd);

    @Override
    public abstract void sendFail(String cmd);

    @Override
    public abstract void sendSuccess(String cmd);

    public void getHardwareInfo(HardWareInfo hardWareInfo) {
    }

    public void getMeasureInfo(MeasureInfo measureInfo) {
    }

    public void getSystemFunctionSwitch(SystemFunctionSwitch systemFunctionSwitch) {
    }

    /**
     * Unlike the other data callbacks, this one and getFlashData receive a file path String rather
     * than objects, so reading the contents is left to the override.
     */
    public void getBuriedData(String filepath) {
    }

    public void getFlashData(String filepath) {
    }

    public void getHandMeasureInfo(List<HandMeasureInfoBean> baseDataEntities) {
    }

    public void getSportListInfo(SportListInfo sportListInfo) {
    }

    public void getStepsRecord(List<StepsRecord> stepsRecords) {
    }

    public void getBloodPressureRecord(List<BloodPressureRecord> bloodPressureRecords) {
    }

    public void getHeartRateRecord(List<HeartRateRecord> heartRateRecords) {
    }

    public void getMentalStressRecord(List<MentalStressRecord> mentalStressRecords) {
    }

    public void getSpo2Record(List<Spo2Record> spo2Records) {
    }

    public void getSleepRecord(List<SleepRecord> sleepRecords) {
    }

    public void getSnAndCmeiCode(SnAndCmeiInfo snAndCmeiInfo) {
    }

    /**
     * Receives raw bytes with no bean around them, so any decoding is up to the override.
     */
    public void getSystemInfo(byte[] systemInfo) {
    }

    /**
     * This method, pushAppNotification, setPhoneBooks and sendMusicInfo take no arguments, so an
     * override learns only that the callback fired.
     */
    public void incomingCall() {
    }

    public void pushAppNotification() {
    }

    public void setPhoneBooks() {
    }

    public void sendMusicInfo() {
    }

    /**
     * Both values arrive as plain ints; this class places no range on state or progress and does
     * nothing with them unless overridden.
     */
    public void onUpdateDialProgress(int state, int progress) {
    }

    public void getQuickReplyData(List<QuickReply> quickReplyList) {
    }

    public void setQuickReplyData() {
    }

    public void setUserInfo() {
    }

    public void getUserInfo(UserInfo userInfo) {
    }

    public void setAlarmInfos() {
    }

    public void getAlarm(List<FissionAlarm> fissionAlarms) {
    }

    public void setWeather() {
    }

    public void setWeatherDetail() {
    }

    public void setTargetSet() {
    }

    public void getTargetSet(SportsTargetPara sportsTargetPara) {
    }

    public void getDaysReport(List<DaysReport> daysReports) {
    }

    /**
     * Takes a single SleepRecord, unlike getSleepRecord's list; getCurSleepReport also takes a
     * SleepRecord rather than a SleepReport, so overrides must not expect report fields there.
     */
    public void getCurSleepRecord(SleepRecord sleepRecord) {
    }

    public void getSleepReport(List<SleepReport> sleepReport) {
    }

    public void getCurSleepReport(SleepRecord sleepRecord) {
    }

    public void getHoursReport(List<HoursReport> hoursReports) {
    }

    public void getExerciseList(List<ExerciseList> exerciseList) {
    }

    public void getExerciseDetail(List<ExerciseDetail> exerciseDetail) {
    }

    public void getExerciseReport(List<ExerciseReport> exerciseReport) {
    }

    public void getExprGpsDetail(List<ExerGpsDetail> exerGpsDetail) {
    }

    public void setHrlevAlgoPara() {
    }

    public void getHrRateLevelPara(HrRateLevel hrRateLevel) {
    }

    public void setHrDetectPara() {
    }

    public void setHrWarnPara() {
    }

    public void getHrDetectPara(HrDetectPara hrDetectPara) {
    }

    public void getHrWarnPara(HrWarnPara hrWarnPara) {
    }

    public void setAgpsLocation() {
    }

    public void setLocationInfo() {
    }

    public void setLiftWristPara() {
    }

    public void getLiftWristPara(LiftWristPara liftWristPara) {
    }

    public void setSnAndCmeiCode() {
    }

    public void getDndPara(DndRemind dndRemind) {
    }

    public void setDndPara() {
    }

    public void setDrinkWaterPara() {
    }

    public void setSedentaryPara() {
    }

    public void getSedentaryPara(SedentaryBean sedentaryBean) {
    }

    public void getDrinkWaterPara(DkWaterRemind drinkRemind) {
    }

    /**
     * Despite the send prefix it sits among the result callbacks and, unlike the other send-named
     * methods in this class, receives an argument; its default also does nothing.
     */
    public void sendGpsCommand(CommunicatGps communicatGps) {
    }

    public void setFemalePhysiology() {
    }

    public void getFemalePhysiology(FemalePhysiology femalePhysiology) {
    }

    /**
     * HrpsDetailRecord comes from the sdk.v2.bean package, while most record types here come from
     * the szfission bean packages, so an override must import the matching class.
     */
    public void getHrpsDetailRecord(List<HrpsDetailRecord> hrpsDetailRecords) {
    }
}
