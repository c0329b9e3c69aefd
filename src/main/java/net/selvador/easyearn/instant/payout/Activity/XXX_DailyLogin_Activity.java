/*
 * Sets up a four-column grid at create and fills it only when the daily login data arrives in
 * onDailyLoginLoaded. The adapter holds the claimed day and today's flag. The click handler reads
 * them to decide whether a tap sends a claim, and onDailyBonusSaved replaces them with the
 * backend's values, redraws the grid and opens the bonus dialog using claimPoints. A reply without
 * data shows its message in an alert instead of a grid.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

import net.selvador.easyearn.instant.payout.Adapter.XXX_DailyLoginAdapter;
import net.selvador.easyearn.instant.payout.Async.XXX_Get_DailyLogin_Async;
import net.selvador.easyearn.instant.payout.Async.XXX_Save_DailyLogin_Async;
import net.selvador.easyearn.instant.payout.Model.XXX_Daily_Bonus_Data_Model;
import net.selvador.easyearn.instant.payout.Model.XXX_Daily_Bonus_Item;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

/**
 * The daily login bonus: the days from the backend, a tap on the day in turn claims it, and the
 * bonus dialog shows what it gave.
 */
public class XXX_DailyLogin_Activity extends AppCompatActivity {
    public RecyclerView rvDailyLoginList;
    public XXX_DailyLoginAdapter adapter;
    /** The points of the day being claimed, for the bonus dialog. */
    public String claimPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxx_daily_login);
        rvDailyLoginList = findViewById(R.id.rvDailyLoginList);
        rvDailyLoginList.setLayoutManager(new GridLayoutManager(this, 4));
        new XXX_Get_DailyLogin_Async(this);
    }

    public void onDailyLoginLoaded(XXX_Daily_Bonus_Data_Model model) {
        // Null data means there are no days to show, so the reply's message is shown and no
        // adapter is set.
        if (model.getData() == null) {
            showMessageDialog("Daily Login", model.getMessage());
            return;
        }
        // The day list is copied. The claimed day and today's flag are parsed as integers, so a
        // non-numeric value throws NumberFormatException.
        adapter = new XXX_DailyLoginAdapter(new ArrayList<>(model.getData()), this, Integer.parseInt(model.getClaimedDay()),
                Integer.parseInt(model.getTodayClaimed()), position -> {
            // Negative positions, such as RecyclerView.NO_POSITION, are ignored.
            if (position < 0) return;
            // Items are cast from adapter.items, so that list must hold XXX_Daily_Bonus_Item.
            // Example: with claimedDay 3, only the item whose day_id is 4 sends a claim. With
            // claimedDay 0, the first position sends one too, whatever its day_id.
            XXX_Daily_Bonus_Item day = (XXX_Daily_Bonus_Item) adapter.items.get(position);
            // Only the day in turn is sent; the backend refuses a second claim on the same day.
            if (Integer.parseInt(day.getDay_id()) == adapter.claimedDay + 1 || (adapter.claimedDay == 0 && position == 0)) {
                // onDailyBonusSaved shows this value, not one taken from the save reply.
                claimPoints = day.getDay_points();
                new XXX_Save_DailyLogin_Async(this, day.getDay_id(), day.getDay_points());
            }
        });
        rvDailyLoginList.setAdapter(adapter);
    }

    public void onDailyBonusSaved(XXX_Daily_Bonus_Data_Model model) {
        // The backend's values replace the adapter's counters, so the next tap is checked against
        // the new claimed day.
        adapter.claimedDay = Integer.parseInt(model.getClaimedDay());
        adapter.todayClaimed = Integer.parseInt(model.getTodayClaimed());
        adapter.notifyDataSetChanged();

        Dialog dialog = new Dialog(this, R.style.UploadDialog);
        dialog.setContentView(R.layout.xxx_dialog_win_spin);
        LottieAnimationView animationView = dialog.findViewById(R.id.animation_view);
        // The listener gets the points text view, claimPoints and the animation view. It is added
        // before playAnimation at the end, so it sees the run from the start.
        animationView.addAnimatorListener(new WinningPointsAnimationListener(dialog.findViewById(R.id.tvWinningPoints), claimPoints, animationView));
        // One listener class serves three buttons, told apart by 0, 1 and 2; the close icon only
        // dismisses.
        dialog.findViewById(R.id.lWatch).setOnClickListener(new DailyLoginClickListener(this, dialog, 0));
        dialog.findViewById(R.id.btnOk).setOnClickListener(new DailyLoginClickListener(this, dialog, 1));
        dialog.findViewById(R.id.btnNotNow).setOnClickListener(new DailyLoginClickListener(this, dialog, 2));
        dialog.findViewById(R.id.ivClose).setOnClickListener(new DialogCloseClickListener(dialog));
        dialog.show();
        // Started after show, so the animation runs in the visible dialog.
        animationView.playAnimation();
    }

    public void showMessageDialog(String title, String message) {
        XXX_CommonMethods.showAlertDialog(this, title, message, true);
    }
}
