/*
 * A dialog with a title, an optional subtitle, a text field, confirm and cancel buttons and an
 * optional random icon, which reports user actions to a DialogCallback. The constructors only
 * store texts and flags; onCreate inflates the layout and applies them, so the values must be set
 * before the dialog is first shown. Confirm passes the trimmed input to onConfirm, cancel calls
 * onClose, and the random icon hands the EditText to onRandom so the callback can fill it. The
 * cancelable flag also decides whether the input can be edited.
 */
package app.check;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import callback.DialogCallback;
import com.calnorio.hiddroid.R;

/**
 * 自定义弹窗
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private TextView yesView, noView, titleView, minTitleView;
    private EditText inputView;

    private String titleText,subtitleText, inputText, confirmText, cancelText;

    private ImageView randomView;
    Context context;
    private boolean showRandom,cancelable;

    private DialogCallback listener;
    int layoutRes;



    /**
     * Base constructor. By default the dialog is cancelable, the random icon is shown, and the
     * button labels are fixed defaults.
     */
    public ConfirmDialog(Context context, String titleText, String subtitleText, String inputText,
                         DialogCallback listener) {
        super(context, R.style.hemeBottomDialog);
        this.context = context;
        this.confirmText = "确定";
        this.cancelText = "取消";
        this.cancelable = true;
        this.showRandom = true;
        layoutRes = R.layout.custom_confirm_dialog;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.inputText = inputText;
        this.listener = listener;
    }

    /**
     * Runs the base constructor's defaults first, then overrides the cancelable flag, the cancel
     * label and the random-icon flag.
     */
    public ConfirmDialog(Context context, String titleText, String subtitleText, String inputText,
                         String cancelText, boolean cancelable,boolean showRandom, DialogCallback listener) {
        this(context,titleText,subtitleText, inputText, listener);
        this.cancelable = cancelable;
        this.cancelText = cancelText;
        this.showRandom=showRandom;
    }

    public ConfirmDialog(Context context, boolean cancelable,boolean showRandom, String titleText, String subtitleText, String inputText, String confirmText,
                         String cancelText, DialogCallback listener) {
        // The delegated call puts confirmText in the cancel-label slot, so both labels are
        // reassigned below. Afterwards each label holds the argument given to this constructor.
        this(context,titleText,subtitleText, inputText, confirmText, cancelable,showRandom, listener);
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_pop_no:
                // The dialog only dismisses when a listener is set. Without one, tapping cancel or
                // confirm leaves the dialog open.
                if (listener!=null){
                    listener.onClose();
                    dismiss();
                }
                break;

            case R.id.btn_confirm_pop_yes:
                if (listener!=null){
                    // The input is trimmed before being passed on; for example "  abc " is
                    // delivered as "abc".
                    listener.onConfirm(inputView.getText().toString().trim());
                    dismiss();
                }
                break;

            // The random icon does not dismiss the dialog, so the callback can refill the field
            // again and again.
            case R.id.iv_random:
                if (listener!=null){
                    listener.onRandom(inputView);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        yesView = findViewById(R.id.btn_confirm_pop_yes);
        noView = findViewById(R.id.btn_confirm_pop_no);
        randomView = findViewById(R.id.iv_random);
        randomView.setVisibility(showRandom?View.VISIBLE:View.GONE);
        View divider = findViewById(R.id.divider);

        minTitleView = findViewById(R.id.tv_confirm_min_title);
        if (!TextUtils.isEmpty(subtitleText)){
            minTitleView.setVisibility(View.VISIBLE);
            minTitleView.setText(subtitleText);
        }else {
            minTitleView.setVisibility(View.GONE);
        }
        titleView = findViewById(R.id.tv_confirm_pop_title);
        inputView = findViewById(R.id.et_confirm_pop_message);
        // A non-cancelable dialog makes the input read-only, so the user can only read the text
        // and confirm it.
        if (!cancelable){
            inputView.setFocusable(false);
            inputView.setFocusableInTouchMode(false);
            inputView.clearFocus();
        }else{
            inputView.setFocusable(true);
            inputView.setFocusableInTouchMode(true);
            inputView.requestFocus();
        }
        if (cancelable) {
            noView.setOnClickListener(this);
        } else {
            // Without a cancel button the divider beside it is hidden too. noView then never gets
            // a click listener.
            noView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        yesView.setOnClickListener(this);
        randomView.setOnClickListener(this);

        yesView.setText(confirmText);
        noView.setText(cancelText);

        // An empty title keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        if(!TextUtils.isEmpty(inputText)){
            inputView.setText(inputText);
            // Places the cursor after the preset text so typing continues at the end.
            inputView.setSelection(inputText.length());
        }else{
            if (!cancelable){
                // A read-only field with no text gets a fixed word so it does not appear blank. An
                // editable field with no text stays empty.
                inputView.setText("空");
            }
        }

        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.ZoomOutAddZooInAnim);
        }
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
    }
}
