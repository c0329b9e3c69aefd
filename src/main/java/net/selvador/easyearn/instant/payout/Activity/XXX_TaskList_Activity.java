/*
 * Lists the task offers. onCreate starts XXX_GetTaskOfferList_Async with two empty strings.
 * displayTaskOfferList gives the returned items to XXX_QuickTasksAdapter, along with a click
 * callback that opens XXX_TaskDetails_Activity for the tapped item's id.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.selvador.easyearn.instant.payout.Adapter.XXX_QuickTasksAdapter;
import net.selvador.easyearn.instant.payout.Async.XXX_GetTaskOfferList_Async;
import net.selvador.easyearn.instant.payout.Model.XXX_Home_Data_Item;
import net.selvador.easyearn.instant.payout.Model.XXX_TaskOfferListResponseModel;
import net.selvador.easyearn.instant.payout.R;

/** The task offers from the backend; a tap opens the task's details. */
public class XXX_TaskList_Activity extends AppCompatActivity {
    public RecyclerView rvTaskList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxx_task_list);
        rvTaskList = findViewById(R.id.rvTaskList);
        rvTaskList.setLayoutManager(new LinearLayoutManager(this));
        new XXX_GetTaskOfferList_Async(this, "", "");
    }

    public void displayTaskOfferList(XXX_TaskOfferListResponseModel model) {
        List<XXX_Home_Data_Item> tasks = model.getData();
        // The callback reads the same tasks list the adapter shows, so a position maps to the row
        // on screen: a tap on the third row sends tasks.get(2).getId() as "taskId".
        rvTaskList.setAdapter(new XXX_QuickTasksAdapter(tasks, this, position ->
                startActivity(new Intent(this, XXX_TaskDetails_Activity.class).putExtra("taskId", tasks.get(position).getId()))));
    }
}
