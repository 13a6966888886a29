/*
 * Shows a centered dialog whose button label and message depend on the public accountHold flag.
 * show() reads that flag to pick the texts, so callers must set it before calling show(). When the
 * flag is false, tapping the button opens a subscription page for this app's package through an
 * ACTION_VIEW intent. In both cases the tap dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenbevia.petpeevegame.R;

/**
 * 暂停订阅提示
 */
public class AccountHoldDialog extends Dialog implements View.OnClickListener{
    /**
     * Read by both show() and onClick(). It defaults to false, so a dialog whose flag was never
     * set shows the "go" texts and opens the page.
     */
    public boolean accountHold;
    public Context context;
    public TextView buttonText;
    public TextView infoText;

    public AccountHoldDialog(Context context) {
        super(context, R.style.commonDialog);
        this.context=context;
        setContentView(R.layout.dialog_account_hold);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attrs.gravity = Gravity.CENTER;
        getWindow().setAttributes(attrs);
        getWindow().setWindowAnimations(R.style.dlg_bottom_in_out);
        buttonText=findViewById(R.id.btn_tv);
        infoText=findViewById(R.id.tv_info);
        findViewById(R.id.dlg_btn_hold).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.dlg_btn_hold){
            if(!accountHold){
                // The query includes the running package name from the stored context, so the page
                // matches whatever package the app is installed under.
                String url= "https://play.google.com/store/account/subscriptions?sku=pettalkingdream.max5823&package="+context.getPackageName() ;
                Uri uri =  Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // The texts are set after super.show(), so changing accountHold and calling show() again
        // refreshes them.
        if(accountHold){
            buttonText.setText(R.string.close);
            infoText.setText(R.string.account_hold_info);
        }else{
            buttonText.setText(R.string.go);
            infoText.setText(R.string.account_hold_msg);
        }
    }
}
