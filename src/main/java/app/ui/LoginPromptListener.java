/*
 * Payment-dialog callback that holds the main activity and overrides nothing.
 */
package app.ui;

import app.dialog.MorePaymentDialog;

import com.zenbevia.petpeevegame.view.MainActivity;

public class LoginPromptListener implements MorePaymentDialog.MorePayCallback {

    public final MainActivity activity;

    public LoginPromptListener(MainActivity activity){
        this.activity=activity;
    }
}
