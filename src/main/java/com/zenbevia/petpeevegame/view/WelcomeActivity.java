/*
 * Splash screen that starts a Branch session on every start and saves any referral channel through
 * ChannelListener. After a three-second delay it goes to MainActivity if BillingManager reports
 * the user as paid, and to PayInfoActivity otherwise. The delay is armed in onResume and cleared
 * in onStop. Leaving the screen before it fires cancels navigation, and coming back restarts the
 * full wait.
 */
package com.zenbevia.petpeevegame.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import app.BaseActivity;
import app.common.pay.billing.BillingManager;

import com.zenbevia.petpeevegame.R;

import io.branch.referral.Branch;

/***
 * 启动页
 */
public class WelcomeActivity extends BaseActivity {
    public Handler delayHandler;
    /**
     * A single listener instance is shared by both session inits.
     */
    public Branch.BranchReferralInitListener channelListener = new ChannelListener(this);


    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void beforeInit() {


    }

    @Override
    public void initViews() {
        // Must exist before onResume posts to it. Only messages with what == 1 trigger navigation.
        delayHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    navigateNext(WelcomeActivity.this);
                }
            }
        };
    }

    @Override
    public void afterInit() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new link data. The session is then
        // initialized again with isReInitializing set.
        setIntent(intent);

        Branch.InitSessionBuilder sessionBuilder = Branch.sessionBuilder(this);
        sessionBuilder.callback = channelListener;
        sessionBuilder.isReInitializing = true;
        sessionBuilder.init();
    }


    @Override
    public void onStart() {
        super.onStart();
        Branch.InitSessionBuilder sessionBuilder = Branch.sessionBuilder(this);
        sessionBuilder.callback = channelListener;
        // Passes the launch intent's data URI, which is null for a launch without link data.
        Uri uri = getIntent() != null ? getIntent().getData() : null;
        sessionBuilder.uri = uri;
        sessionBuilder.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts after 3000 ms. Every resume posts another message, but onStop removes all pending
        // ones before the screen can resume again.
        delayHandler.sendEmptyMessageDelayed(1, 3000);
    }

    @Override
    public void onStop() {
        super.onStop();
        delayHandler.removeCallbacksAndMessages(null);
    }

    public static void navigateNext(WelcomeActivity activity) {

        // The paid state is read when the delay fires, not at launch.
        boolean paid = BillingManager.getInstance().isPaid();

        Intent intent = new Intent();
        if (paid) {
            intent.setClass(activity, MainActivity.class);
        } else {
            intent.setClass(activity, PayInfoActivity.class);
        }
        activity.startActivity(intent);
        // finish() removes the splash screen from the back stack, so back does not return to it.
        activity.finish();
    }
}
