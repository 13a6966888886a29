/*
 * Result callback that sets the main activity's paid flag when the task succeeds; a failed result
 * leaves the flag as it was.
 */
package app.ui;

import c.a.a.a.h_2;
import app.common.task.TaskResult;

import com.zenbevia.petpeevegame.view.MainActivity;

import java.util.List;

public class ListLoadCallback implements TaskResult.ResultCallback<List<h_2>> {

    public final MainActivity activity;

    public ListLoadCallback(MainActivity activity){
        this.activity=activity;
    }

    @Override
    public void onResult(TaskResult<List<h_2>> taskResult) {
        if(taskResult.isSuccess()){
            activity.paid=true;
        }
    }
}
