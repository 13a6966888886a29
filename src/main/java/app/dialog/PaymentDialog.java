/*
 * Centered payment dialog with three actions: purchase, restore, and close back to the main
 * screen. Each action casts the callback to PayInfoActivity.PayInfoCallback to reach its activity,
 * then calls that activity's static helpers or BillingManager. Any of the three buttons dismisses
 * the dialog afterwards. Each show() also hides the navigation bar and installs a visibility
 * listener on the window's decor view.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.common.UiHelper;
import app.common.pay.billing.BillingManager;
import app.common.ui.SystemUiVisibilityListener;
import app.ui.PayStatusCallback;

import com.zenbevia.petpeevegame.R;
import com.zenbevia.petpeevegame.view.PayInfoActivity;

public class PaymentDialog extends Dialog implements View.OnClickListener {
    /**
     * PayInfoActivity.showPayDialog assigns a fresh callback before every show. If it is null, all
     * three buttons only dismiss.
     */
    public PayCallback callback;

    public interface PayCallback{
    }

    public PaymentDialog(Context context) {
        super(context, R.style.commonDialog);
        setContentView(R.layout.dialog_payment);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.width=ViewGroup.LayoutParams.MATCH_PARENT;
        attrs.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        attrs.gravity= Gravity.CENTER;
        getWindow().setAttributes(attrs);
        getWindow().setWindowAnimations(R.style.dlg_bottom_in_out);

        TextView priceTv = findViewById(R.id.dlg_price_tv);
        UiHelper.setHtmlText(priceTv,context.getString(R.string.price));

        findViewById(R.id.dlg_fl_btn).setOnClickListener(this);
        findViewById(R.id.dlg_rp).setOnClickListener(this);
        findViewById(R.id.dlg_btn_close).setOnClickListener(this);
        Animation scale = AnimationUtils.loadAnimation(context, R.anim.btn_water_anim);
        findViewById(R.id.anim_view).startAnimation(scale);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dlg_fl_btn:
                final PayCallback purchaseCallback = callback;
                if (purchaseCallback != null) {
                    // Runs PayInfoActivity.startPurchase. On failure that method calls
                    // showPayDialog again, which reopens this same cached instance.
                    PayInfoActivity.purchaseFor(((PayInfoActivity.PayInfoCallback)purchaseCallback).activity);
                }
                break;
            case R.id.dlg_rp:
                final PayCallback restoreCallback = callback;
                if (restoreCallback != null) {
                    PayInfoActivity.PayInfoCallback restoreInfo = (PayInfoActivity.PayInfoCallback)restoreCallback;
                    // Restore queries existing purchases asynchronously. PayStatusCallback handles
                    // the result with the same callback, after this dialog has already been
                    // dismissed below.
                    BillingManager.getInstance().queryPurchases().addCallback(new PayStatusCallback(restoreInfo));
                }
                break;
            case R.id.dlg_btn_close:
                final PayCallback closeCallback = callback;
                if (closeCallback != null) {
                    PayInfoActivity.PayInfoCallback closeInfo = (PayInfoActivity.PayInfoCallback)closeCallback;
                    // Starts MainActivity and finishes the pay activity even if nothing was
                    // bought.
                    PayInfoActivity.finishToMainFor(closeInfo.activity);
                }
                break;
            default:
                // Clicks from any other view leave the dialog open.
                return;
        }
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // Runs on every show, so the navigation-bar flag and listener are applied again each time
        // the dialog reappears.
        View contentView = window.getDecorView();
        //隐藏导航栏
        contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        //在显示为全屏模式和返回模式之间切换触发的回调
        contentView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(window));
    }
}
