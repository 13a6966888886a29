/*
 * Receives a boolean task result and, when it is true, finishes back to the main screen for the
 * owner's payment activity. A false result changes nothing, and a null value would throw when it
 * is unboxed.
 */
package app.ui;

import app.common.task.TaskResult;

import com.zenbevia.petpeevegame.view.PayInfoActivity;

public class PayStatusCallback implements TaskResult.ResultCallback<Boolean> {

    public final PayInfoActivity.PayInfoCallback owner;

    public PayStatusCallback(PayInfoActivity.PayInfoCallback owner){
        this.owner=owner;
    }

    @Override
    public void onResult(TaskResult<Boolean> taskResult) {
        if(taskResult.value){
            PayInfoActivity.finishToMainFor(owner.activity);
        }
    }
}
