/*
 * Bottom-anchored, non-cancelable dialog that asks the user to pay, showing an HTML price label
 * and a looping button animation. Tapping the pay area passes the activity held by the callback to
 * MainActivity.checkPayment, and the close button only dismisses. Both known buttons dismiss the
 * dialog afterwards, while any other view returns without dismissing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.common.UiHelper;
import app.ui.LoginPromptListener;

import com.zenbevia.petpeevegame.R;
import com.zenbevia.petpeevegame.view.MainActivity;

/**
 * 更多功能的付费引导
 */
public class MorePaymentDialog extends Dialog implements View.OnClickListener {
    /**
     * Must be set before the pay button is tapped. onClick casts it to LoginPromptListener to
     * reach its activity, so only that implementation works here.
     */
    public MorePayCallback callback;

    /**
     * Empty marker type: the dialog reaches the activity only by casting to a concrete class.
     */
    public interface MorePayCallback {

    }

    public MorePaymentDialog(Context context) {
        super(context, R.style.commonDialog);
        setContentView(R.layout.dialog_more_payment);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attrs.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attrs);
        // Back presses and outside taps cannot close it, so the close button is the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.dlg_bottom_in_out);
        TextView priceTv = findViewById(R.id.dlg_price_tv);
        UiHelper.setHtmlText(priceTv, context.getString(R.string.price));

        findViewById(R.id.dlg_fl_btn).setOnClickListener(this);
        findViewById(R.id.dlg_btn_close).setOnClickListener(this);
        Animation scale = AnimationUtils.loadAnimation(context, R.anim.btn_water_anim);
        findViewById(R.id.anim_view).startAnimation(scale);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dlg_fl_btn:
                final MorePayCallback listener = callback;
                if (listener != null) {
                    // If the callback is null, no payment starts, but the dialog is still
                    // dismissed below.
                    MainActivity.checkPayment(((LoginPromptListener) listener).activity);
                }
                break;
            case R.id.dlg_btn_close:
                break;
            default:
                return;
        }
        dismiss();
    }


}
