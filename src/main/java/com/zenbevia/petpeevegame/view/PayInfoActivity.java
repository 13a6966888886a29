/*
 * Paywall screen for unpaid users. It plays a muted looping background video, shows the price, and
 * offers a purchase button and a close button. In test mode a purchase only sets a flag; otherwise
 * it goes through BillingManager. Success returns to MainActivity and failure reopens the
 * PaymentDialog. Close and back both open that dialog instead of leaving, so the screen ends only
 * through a purchase or the dialog's close action, which calls finishToMain.
 */
package com.zenbevia.petpeevegame.view;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.VideoView;

import app.BaseActivity;
import app.common.ActivityStack;
import app.common.UiHelper;
import app.common.pay.TestPayConfig;
import app.common.pay.billing.BillingManager;
import app.common.task.TaskResult;
import app.dialog.PaymentDialog;

import c.a.a.a.h_2;

import com.zenbevia.petpeevegame.R;

import java.util.List;

public class PayInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created once and reused; each showPayDialog call gives it a fresh callback.
     */
    public PaymentDialog payDialog;
    public VideoView videoView;

    /**
     * Starts MainActivity first. It then removes this activity from the shared ActivityStack list
     * and finishes while holding the stack's lock, so code that also synchronizes on the stack
     * runs either before or after both steps.
     */
    public final void finishToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        ActivityStack stack = ActivityStack.getInstance();
        synchronized (stack) {
            ActivityStack.activities.remove(this);
            finish();
        }
    }

    public final void showPayDialog() {
        // Lazy creation keeps one dialog instance, so repeated back presses reuse it instead of
        // creating new dialogs.
        if (payDialog == null) {
            payDialog = new PaymentDialog(this);
        }
        payDialog.callback = new PayInfoCallback(this);
        // Not cancelable, so back presses and outside taps cannot dismiss it; one of its buttons
        // must be used.
        payDialog.setCanceledOnTouchOutside(false);
        payDialog.setCancelable(false);
        payDialog.show();
    }

    public final void startPurchase() {
        TestPayConfig config = TestPayConfig.getInstance();
        // In test mode no billing call is made: the test flag is set and the user goes straight to
        // the main screen.
        if (config.enabled) {
            UiHelper.showToast("has pay for test");
            TestPayConfig.getInstance().paid = true;
            finishToMain();
        } else {
            BillingManager.getInstance()
                    .purchase(this)
                    .addCallback(new TaskResult.ResultCallback<List<h_2>>() {
                        @Override
                        public void onResult(TaskResult<List<h_2>> taskResult) {
                            // Both branches go through the static helpers. A purchase that does
                            // not succeed shows the dialog instead of leaving the screen.
                            if (taskResult.isSuccess()) {
                                finishToMainFor(PayInfoActivity.this);
                            } else {
                                showPayDialogFor(PayInfoActivity.this);
                            }
                        }
                    });
        }
    }

    public static void purchaseFor(PayInfoActivity activity) {
        activity.startPurchase();
    }

    public static void finishToMainFor(PayInfoActivity activity) {
        activity.finishToMain();
    }

    public static void showPayDialogFor(PayInfoActivity activity) {
        activity.showPayDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_info;
    }

    @Override
    public void beforeInit() {

    }

    @Override
    public void initViews() {
        TextView priceTv = findViewById(R.id.tv_price_info);
        UiHelper.setHtmlText(priceTv,getString(R.string.price));

        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.fl_btn).setOnClickListener(this);

        videoView = findViewById(R.id.video_view);
        // Builds a resource URI from the package name and the raw resource id, so the video must
        // exist as a raw resource.
        String uriPath = "android.resource://" + this.getPackageName() + "/" + R.raw.video;
        videoView.setVideoPath(uriPath);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Scales the video to fill the view with cropping and loops it. Setting both
                // channel volumes to 0 after starting keeps it silent.
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
                mediaPlayer.setVolume(0, 0);
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });

        Animation scale = AnimationUtils.loadAnimation(this, R.anim.btn_water_anim);
        findViewById(R.id.anim_view).startAnimation(scale);
    }

    @Override
    public void afterInit() {

    }

    /**
     * Back never finishes this screen directly; it shows the payment dialog instead.
     */
    @Override
    public void onBackPressed() {
        showPayDialog();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_close:
                // Taps that isFastClick reports as fast are ignored, on both buttons.
                if (!isFastClick(v)) {
                    showPayDialog();
                }
                break;
            case R.id.fl_btn:
                if (!isFastClick(v)) {
                    startPurchase();
                }
                break;
        }
    }

    /**
     * Concrete PayCallback that only carries the activity. PaymentDialog casts its callback to
     * this type to reach that activity.
     */
    public static class PayInfoCallback implements PaymentDialog.PayCallback {
        public final PayInfoActivity activity;

        /**
         * Package-private constructor, so only code in this package can create it.
         */
        PayInfoCallback(PayInfoActivity payInfoActivity) {
            this.activity = payInfoActivity;
        }
    }


}
