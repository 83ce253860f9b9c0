/*
 * Shows one sport record as a list: a header with the distance (or the calories when there is no
 * distance) and the start and end times, then rows for duration, calories, pace or speed, steps,
 * cadence, stride and heart rate. initialize builds the adapter and header, sets up two number
 * formats that round down, and asks the presenter for the record whose id came through the
 * arguments. The presenter's answer arrives in renderSportDetailsData, which refills the row list
 * and also passes the model to the optional callback and the event bus. getSportBitmap renders the
 * list to an image for that same callback, so it only makes sense once the data has been rendered
 * and laid out.
 */
package com.lw.module_sport.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.base.BaseRequestFragment;
import com.lw.commonsdk.contracts.SportContract;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.models.SportDetailsModel;
import com.lw.commonsdk.models.SportModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SVPictureUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_sport.R;
import com.lw.module_sport.adapter.SportDetailsAdapter;
import com.lw.module_sport.callback.ISportModelCallBack;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class SportDetailsData extends BaseRequestFragment<SportContract.Presenter> implements
        SportContract.View {
    @BindView(4640)
    RecyclerView mRecyclerView;
    /**
     * Header views, assigned only in renderHeader; renderSportDetailsData writes to them, so it
     * depends on initialize having run first.
     */
    private TextView mDistance;
    private TextView mLabel;
    private TextView mTime;
    private DividerItemDecoration mDividerItemDecoration;
    private SportDetailsAdapter mSportDetailsAdapter;
    /**
     * One list instance is reused: it is cleared and refilled on each render, then handed to the
     * adapter.
     */
    private List<SportDetailsModel> mSportDetailsModels;
    private DecimalFormat mDecimalFormat;
    private DecimalFormat mIntegerFormat;
    float labelValue = 0F;
    private ISportModelCallBack iSportModelCallBack;
    private Paint paint;

    /**
     * The id travels in the arguments bundle under "sport_id" so that it survives re-creation of
     * the fragment. A null sportId fails when putLong unboxes it.
     */
    public static SportDetailsData newInstance(Long sportId) {
        SportDetailsData fragment = new SportDetailsData();
        Bundle bundle = new Bundle();
        bundle.putLong("sport_id", sportId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.public_layout_recycler_view;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Requires the fragment to be built through newInstance; without arguments, getArguments()
        // returns null.
        long sportId = getArguments().getLong("sport_id");
        mSportDetailsAdapter = new SportDetailsAdapter();
        // The header is inflated before the adapter is attached, so the header fields exist before
        // any data can be rendered.
        mSportDetailsAdapter.setHeaderView(renderHeader());
        mDividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(mRecyclerView.getContext(), R.drawable.public_shape_recycle_item_divider));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        mRecyclerView.setAdapter(mSportDetailsAdapter);
        mSportDetailsModels = new ArrayList<>();
        // The en-US locale keeps the decimal separator a dot whatever the device locale is.
        mDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance
                (new Locale("en", "US"));
        mDecimalFormat.setMaximumFractionDigits(2);
        mDecimalFormat.setGroupingSize(0);
        mIntegerFormat = (DecimalFormat) NumberFormat.getNumberInstance
                (new Locale("en", "US"));
        mIntegerFormat.setMaximumFractionDigits(0);
        mIntegerFormat.setGroupingSize(0);
        // FLOOR truncates instead of rounding, e.g. 3.456 km is shown as 3.45 and 249.9 kcal as
        // 249.
        mDecimalFormat.setRoundingMode(RoundingMode.FLOOR);
        mIntegerFormat.setRoundingMode(RoundingMode.FLOOR);
        labelValue = 0.62137F;
        mRequestPresenter.getSportDetailsData(sportId);

        //用于绘制背景颜色的Paint，也可以理解为画笔。
        paint = new Paint();
        //是否抗锯齿
        paint.setAntiAlias(true);
        //颜色，这里使用了白色
        paint.setColor(Color.WHITE);
        //实体类型，FILL:填充内部 ，STROKE：描边
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Inflates against mRecyclerView without attaching, so the layout params come from the
     * RecyclerView while the adapter owns the view.
     */
    private View renderHeader() {
        View head = LayoutInflater.from(getActivity()).inflate(R.layout.sport_distance_head, mRecyclerView, false);
        mDistance = head.findViewById(R.id.tv_distance);
        mLabel = head.findViewById(R.id.tv_label);
        mTime = head.findViewById(R.id.tv_time);
        return head;
    }

    /**
     * Row kinds are identified by the first SportDetailsModel argument (0 to 6), and a row is left
     * out when its data does not apply.
     */
    @Override
    public void renderSportDetailsData(SportModel sportModel) {
        //返回给UI
        EventBus.getDefault().post(new RefreshEvent(23,
                sportModel.getSportName()));
        if (iSportModelCallBack != null) {
            iSportModelCallBack.getSportModel(sportModel);
        }
        // Clearing first means a repeated render replaces the rows instead of adding duplicates.
        mSportDetailsModels.clear();
        boolean isKm = StringUtils.equals("km",
                SharedPreferencesUtil.getInstance().getLabelDistance());
        // Going through the printed decimal string keeps the value as it reads, avoiding widening
        // artefacts if the getter returns a float.
        double distance = new BigDecimal(String.valueOf(sportModel.getDistance())).doubleValue();
        // Without distance the calories are shown in the header instead
        mDistance.setText(sportModel.getDistance() == 0 ?
                mIntegerFormat.format(sportModel.getCalories()) :
                mDecimalFormat.format(isKm ? distance : distance * 0.62137));
        // The label follows the same choice as the header value: " kcal " when there is no
        // distance, otherwise the stored unit name with a space on each side.
        mLabel.setText(sportModel.getDistance() == 0 ? " kcal " :
                " " + SharedPreferencesUtil.getInstance().getLabelDistance() + " ");
        // The end time is start + duration * 1000, so duration is in seconds and time in
        // milliseconds, e.g. a duration of 1800 adds 1,800,000 ms.
        mTime.setText(DateUtil.format(sportModel.getTime(), 5) + "\t\t" +
                DateUtil.format(sportModel.getTime(), 6) + "-" +
                DateUtil.format(sportModel.getTime() +
                        sportModel.getDuration() * 1000, 6));
        mSportDetailsModels.add(new SportDetailsModel(0,
                DateUtil.getHourMinuteSecond(sportModel.getDuration())));

        // Rows 1 to 5 appear only when there is a distance; a zero-distance record gets just the
        // duration and heart-rate rows.
        if (sportModel.getDistance() != 0) {
            mSportDetailsModels.add(new SportDetailsModel(1, mIntegerFormat.format(
                    sportModel.getCalories()), "kcal"));

            // For sport types 2 and 17, row 2 is switched to the speed icon and label, the speed
            // is truncated to an int, and no steps, cadence or stride rows are added.
            if (sportModel.getSportType() == 2 ||
                    sportModel.getSportType() == 17) {
                mSportDetailsAdapter.changeItemContent(2, R.mipmap.ic_details_speed,
                        R.string.public_speed);
                mSportDetailsModels.add(new SportDetailsModel(2,
                        String.valueOf((int) sportModel.getSpeed()), isKm ?
                        "km/h" : "mi/h"));
            } else {
                mSportDetailsModels.add(new SportDetailsModel(2,
                        DateUtil.getMinuteSecond(sportModel.getAvgPace()),
                        isKm ? "/km" : "/mi"));
                mSportDetailsModels.add(new SportDetailsModel(3,
                        String.valueOf(sportModel.getSteps())));
                // Uses the stored average cadence if it is non-zero, otherwise computes steps per
                // minute, e.g. 3000 steps over 1500 s gives 3000 / 25 = 120.
                mSportDetailsModels.add(new SportDetailsModel(4,
                        sportModel.getAvgCadence() == 0 ?
                                getAvgStepsRate(sportModel.getSteps(),
                                        sportModel.getDuration()) :
                                String.valueOf(sportModel.getAvgCadence())
                        , getString(R.string.public_avg_steps_rate_label)));

                // Distance in km times 1000 over steps gives metres per step, and times 100 gives
                // cm; e.g. 5 km over 6250 steps is 80 cm, or 31 in after multiplying by 0.394 and
                // truncating. Zero steps yields 0 so there is no division by zero.
                double every_step = sportModel.getSteps() > 0 ?
                        (sportModel.getDistance() * 1000f /
                                sportModel.getSteps()) * 100f : 0;
                mSportDetailsModels.add(new SportDetailsModel(5
                        , String.valueOf((int) (isKm ? every_step : (every_step * 0.394)))
                        , isKm ? "cm" : "in"));
            }
        }
        // The row is shown if either the stored average or the average of the samples is non-zero;
        // the stored average takes priority.
        if (sportModel.getAvgHeartRate() != 0 ||
                getAvgHeartRate(sportModel.getHeartRate()) != 0) {
            mSportDetailsModels.add(new SportDetailsModel(6,
                    sportModel.getAvgHeartRate() == 0 ?
                            (getAvgHeartRate(sportModel.getHeartRate()) == 0 ?
                                    "--" : String.valueOf(getAvgHeartRate(sportModel.getHeartRate()))) :
                            String.valueOf(sportModel.getAvgHeartRate()), " bpm"));
        }
        mSportDetailsAdapter.setList(mSportDetailsModels);
    }

    /**
     * Integer division truncates, e.g. [70, 71, 71] sums to 212 and gives 70. A null or empty list
     * gives 0, which callers treat as no data.
     */
    private int getAvgHeartRate(List<Integer> heartRate) {
        int avgHeartRate = 0;
        if (heartRate == null || heartRate.size() == 0)
            return avgHeartRate;
        int heartRateSum = 0;
        for (int integer : heartRate) {
            heartRateSum += integer;
        }
        avgHeartRate = heartRateSum / heartRate.size();
        return avgHeartRate;
    }

    private String getAvgStepsRate(int step, int dur) {
        // dur is in seconds and is turned into minutes by dividing by 60f; a zero duration returns
        // "0" instead of dividing by zero.
        return dur == 0 ? "0" : mIntegerFormat.format(step / (dur / 60f));
    }

    /**
     * The callback receives the model on every render and the image from getSportBitmap.
     */
    public void setISportModelCallBack(ISportModelCallBack iSportModelCallBack) {
        this.iSportModelCallBack = iSportModelCallBack;
    }

    /**
     * Draws the RecyclerView on the white Paint from initialize, then passes the full height minus
     * the header height to cropBitmapBottom. headH comes from the laid-out header and is 0 before
     * layout.
     */
    public void getSportBitmap() {
        int headH = mSportDetailsAdapter.getHeaderLayout().getHeight();
        Bitmap bitmap = SVPictureUtil.marginPicture(mRecyclerView, paint, 0, 0);
        if (iSportModelCallBack != null) {
            iSportModelCallBack.getSportBitmap(SVPictureUtil.cropBitmapBottom(bitmap,
                    bitmap.getHeight() - headH));
        }
    }
}
