/*
 * Lists the ways to withdraw. onCreate starts XXX_GetWithdrawType_Async. onWithdrawTypesLoaded
 * copies the returned data into a list and builds XXX_WithdrawType_Adapter with it and a click
 * callback. The callback opens XXX_WithdrawTypeList_Activity with the tapped type's id under
 * "withdrawTypeId", the key that screen reads on start.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.selvador.easyearn.instant.payout.Adapter.XXX_WithdrawType_Adapter;
import net.selvador.easyearn.instant.payout.Async.XXX_GetWithdrawType_Async;
import net.selvador.easyearn.instant.payout.Model.XXX_WithdrawType;
import net.selvador.easyearn.instant.payout.Model.XXX_WithdrawTypeResponseModel;
import net.selvador.easyearn.instant.payout.R;

/** The ways to withdraw from the backend; a tap opens that type's options. */
public class XXX_WithdrawTypes_Activity extends AppCompatActivity {
    public RecyclerView rvList;
    public XXX_WithdrawType_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxx_withdraw_types);
        rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        new XXX_GetWithdrawType_Async(this);
    }

    public void onWithdrawTypesLoaded(XXX_WithdrawTypeResponseModel model) {
        ArrayList<XXX_WithdrawType> types = new ArrayList<>(model.getData());
        // The lambda captures the same types list given to the adapter, so position 0 opens the
        // first type shown.
        adapter = new XXX_WithdrawType_Adapter(types, this, position -> startActivity(
                new Intent(this, XXX_WithdrawTypeList_Activity.class).putExtra("withdrawTypeId", types.get(position).getId())));
        rvList.setAdapter(adapter);
    }
}
