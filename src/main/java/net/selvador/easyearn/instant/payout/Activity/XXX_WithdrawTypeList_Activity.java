/*
 * Loads one withdraw type's options for the "withdrawTypeId" extra and shows them through
 * XXX_WithdrawTypeList_Adapter, with onOptionClick as the click callback. onOptionClick compares
 * the stored balance to the option's minimum. It shows a toast when the balance falls short, and
 * otherwise records the static position and opens the redeem dialog. The dialog's redeem button
 * and watch row share WithdrawTypeClickListener, told apart by a boolean.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmenex.DialogDismissListener;

import java.util.ArrayList;

import net.selvador.easyearn.instant.payout.Adapter.XXX_WithdrawTypeList_Adapter;
import net.selvador.easyearn.instant.payout.Async.XXX_GetWithdrawTypeList_Async;
import net.selvador.easyearn.instant.payout.Model.XXX_WithdrawList;
import net.selvador.easyearn.instant.payout.Model.XXX_WithdrawTypeListResponseModel;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

/**
 * One withdraw type's options; an option the balance unlocks opens the confirm dialog, whose redeem
 * buttons go on to the payment form (XXX_CommonMethods.continueAfterDialog).
 */
public class XXX_WithdrawTypeList_Activity extends AppCompatActivity {
    /** The option picked last. */
    public static int position;
    public RecyclerView rvList;
    public XXX_WithdrawTypeList_Adapter adapter;
    /**
     * onOptionClick indexes this list with the adapter's positions, so it must be the same list
     * the adapter shows.
     */
    public ArrayList<XXX_WithdrawList> options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxx_withdraw_type_list);
        rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        new XXX_GetWithdrawTypeList_Async(this, getIntent().getStringExtra("withdrawTypeId"));
    }

    public void onWithdrawTypeListLoaded(XXX_WithdrawTypeListResponseModel model) {
        // The ArrayList constructor copies the returned data, so the activity owns the list it
        // passes to the adapter.
        options = new ArrayList<>(model.getData());
        adapter = new XXX_WithdrawTypeList_Adapter(options, this, this::onOptionClick);
        rvList.setAdapter(adapter);
    }

    void onOptionClick(int pos) {
        XXX_WithdrawList option = options.get(pos);
        // An empty balance is refused before parseInt can see it. A balance of "300" against a
        // minimum of "500" shows the toast; "500" against "500" passes, because the test is
        // strictly less than.
        String balance = XXX_SharedPrefs.getInstance().getEarnedPoints();
        // The adapter's lock: below the option's minimum it cannot be picked.
        if (balance.isEmpty() || Integer.parseInt(balance) < Integer.parseInt(option.getMinPoint())) {
            XXX_CommonMethods.toastmsg(this, "You need at least " + option.getMinPoint() + " points for " + option.getTitle());
            return;
        }
        // Set only when the dialog is about to open, so a refused tap leaves the previous value in
        // place.
        position = pos;
        Dialog dialog = new Dialog(this, R.style.UploadDialog);
        dialog.setContentView(R.layout.xxx_dialog_redeem);
        ((TextView) dialog.findViewById(R.id.tvTitle)).setText(option.getTitle() + " for " + option.getMinPoint() + " points");
        // The flag is true for the redeem button and false for the watch row; both listeners get
        // the activity and the dialog.
        dialog.findViewById(R.id.btnRedeem).setOnClickListener(new WithdrawTypeClickListener(this, true, this, dialog));
        dialog.findViewById(R.id.lWatch).setOnClickListener(new WithdrawTypeClickListener(this, false, this, dialog));
        // Cancel only dismisses the dialog.
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
    }
}
