package app.ui;

import app.core.task.TaskResult;

import com.zenbevia.petpeevegame.view.PayInfoActivity;

public class PayStatusCallback implements TaskResult.ResultCallback<Boolean> {

    public final PayInfoActivity.PayCallback owner;

    public PayStatusCallback(PayInfoActivity.PayCallback owner){
        this.owner=owner;
    }

    /**
     * value is unboxed, so a null value throws; only true returns to the main screen, and false
     * does nothing.
     */
    @Override
    public void onResult(TaskResult<Boolean> taskResult) {
        if(taskResult.value){
            PayInfoActivity.finishToMain(owner.this$0);
        }
    }
}
