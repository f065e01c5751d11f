/*
 * Shows one sensor's details from a SensorData.SensorInfo as labelled lines, with confirm and
 * cancel buttons. The constructors only store the title, labels, flags and sensor data; onCreate
 * inflates the layout and fills each field from sensorInfo. Both buttons share one handler, which
 * calls onClose when a listener is set and always dismisses.
 */
package app.check;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import callback.DialogCallback;
import com.calnorio.hiddroid.R;
import com.zy.devicelibrary.data.SensorData;

/**
 * 自定义弹窗
 */
public class SensorInfoDialog extends Dialog implements View.OnClickListener {

    private TextView typeView,vendorView,versionView,nameView, yesButton, noButton,
            resolutionView,powerView,maxRangeView, minDelayView, titleView;

    private String title, confirmText, cancelText;
    Context context;
    private boolean cancelable;

    private DialogCallback listener;
    int layoutRes;
    private SensorData.SensorInfo  sensorInfo;


    /**
     * Base constructor. It leaves listener null, makes the dialog cancelable and uses fixed
     * default labels.
     */
    public SensorInfoDialog(Context context, String title, SensorData.SensorInfo sensorInfo) {
        super(context, R.style.hemeBottomDialog);
        this.context = context;
        this.confirmText = "确定";
        this.cancelText = "取消";
        this.cancelable = true;
        layoutRes = R.layout.custom_sensor_dialog;
        this.title = title;
        this.sensorInfo = sensorInfo;
    }

    public SensorInfoDialog(Context context, String title, SensorData.SensorInfo sensorInfo, String confirmText,
                           String cancelText, DialogCallback listener) {
        // The delegated call puts confirmText in the cancel-label slot; both labels are reassigned
        // below. This is the only constructor that sets a listener.
        this(context, title,sensorInfo, confirmText, true);
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.listener = listener;
    }

    public SensorInfoDialog(Context context, String title,  SensorData.SensorInfo sensorInfo, String cancelText,
                           boolean cancelable) {
        // Overrides only the cancelable flag and cancel label after the base constructor's
        // defaults.
        this(context, title,sensorInfo);
        this.cancelable = cancelable;
        this.cancelText = cancelText;
    }

    @Override
    public void onClick(View view) {
        // Both buttons behave the same. Unlike ConfirmDialog, this dialog dismisses even when no
        // listener is set.
        switch (view.getId()) {
            case R.id.btn_sensor_pop_no:
            case R.id.btn_sensor_pop_yes:
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        yesButton = findViewById(R.id.btn_sensor_pop_yes);
        noButton = findViewById(R.id.btn_sensor_pop_no);
        View divider = findViewById(R.id.divider);

        titleView = findViewById(R.id.tv_sensor_pop_title);

        nameView = findViewById(R.id.tv_sensor_name);
        typeView = findViewById(R.id.tv_sensor_type);
        versionView = findViewById(R.id.tv_sensor_version);

        vendorView = findViewById(R.id.tv_sensor_vendor);
        maxRangeView = findViewById(R.id.tv_sensor_max_range);
        minDelayView = findViewById(R.id.tv_sensor_min_delay);
        powerView = findViewById(R.id.tv_sensor_power);
        resolutionView = findViewById(R.id.tv_sensor_resolution);

        // onCreate reads sensorInfo directly, so the dialog needs a non-null sensorInfo before it
        // is shown. The name view is filled but kept hidden.
        nameView.setText(sensorInfo.name);
        nameView.setVisibility(View.GONE);

        // Each line joins a fixed label with the field value through string concatenation, so
        // numeric fields are shown in their default string form.
        typeView.setText("传感器类型："+sensorInfo.type);
        versionView.setText("传感器版本："+sensorInfo.version);

        vendorView.setText("供应商："+sensorInfo.vendor);
        maxRangeView.setText("最大范围："+sensorInfo.max_range);
        minDelayView.setText("最小延迟："+sensorInfo.min_delay);
        powerView.setText("使用时耗电量："+sensorInfo.power);
        resolutionView.setText("精度值："+sensorInfo.resolution);

        // A non-cancelable dialog hides the cancel button and its divider and never attaches a
        // click listener to that button.
        if (cancelable) {
            noButton.setOnClickListener(this);
        } else {
            noButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        yesButton.setOnClickListener(this);

        yesButton.setText(confirmText);
        noButton.setText(cancelText);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.ZoomOutAddZooInAnim);
        }
        setCanceledOnTouchOutside(false);
    }
}
