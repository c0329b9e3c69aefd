/*
 * Shows the stored balance first, then starts the balance request. The home lists come from the
 * "HomeData" JSON, parsed with Gson into one model. Each list gets its layout manager and adapter
 * through list(), and each adapter's click callback turns a position into a redirectScreen call,
 * mostly through open(). The offer-wall bottom sheet is built and shown on every create when its
 * list is not empty.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.List;

import net.selvador.easyearn.instant.payout.Adapter.HomeBottomSheet;
import net.selvador.easyearn.instant.payout.Adapter.XXX_EarnGridAdapter;
import net.selvador.easyearn.instant.payout.Adapter.XXX_HomeGiveawayCodesAdapter;
import net.selvador.easyearn.instant.payout.Adapter.XXX_HomeHorizontalTaskAdapter;
import net.selvador.easyearn.instant.payout.Adapter.XXX_HomeOfferAdapter;
import net.selvador.easyearn.instant.payout.Adapter.XXX_HomeSingleSliderAdapter;
import net.selvador.easyearn.instant.payout.Adapter.XXX_QuickTasksAdapter;
import net.selvador.easyearn.instant.payout.Async.XXX_Get_WalletBalance_Async;
import net.selvador.easyearn.instant.payout.Model.XXX_Home_Data_Item;
import net.selvador.easyearn.instant.payout.Model.XXX_MainResponseModel;
import net.selvador.easyearn.instant.payout.Model.XXX_OfferWalls_Data_Item;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

/**
 * The home screen: the wallet balance, refreshed from the backend each time it opens, and the home lists the splash
 * stored as "HomeData" (none when it has none); a tap opens the screen the item names.
 */
public class MainActivity extends AppCompatActivity {
    public TextView tvEarnedPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tvEarnedPoints = findViewById(R.id.tvWalletPoints);
        // Fills the text at once so it is not blank while the request below runs.
        tvEarnedPoints.setText(XXX_SharedPrefs.getInstance().getEarnedPoints());
        new XXX_Get_WalletBalance_Async(this);
        // Gson returns null for null JSON, which ends onCreate here and leaves every list without
        // an adapter.
        XXX_MainResponseModel home = new Gson().fromJson(XXX_SharedPrefs.getInstance().getString("HomeData"), XXX_MainResponseModel.class);
        if (home == null) return;
        // Each list is captured by its click lambda below, so a position is looked up in the same
        // list that adapter was given.
        List<XXX_Home_Data_Item> slider = home.getHomeSingleSlider(), earnGrid = home.getEarnGrid(), offers = home.getHomeOffer(),
                tasks = home.getHomeHorizontalTask(), quickTasks = home.getQuickTasks();
        list(R.id.rvSlider, new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false),
                new XXX_HomeSingleSliderAdapter(this, slider, position -> open(slider.get(position))));
        // Four columns for the earn grid; the offers below use two.
        list(R.id.rvIconlist, new GridLayoutManager(this, 4), new XXX_EarnGridAdapter(this, earnGrid, position -> open(earnGrid.get(position))));
        list(R.id.rvHomeOfferList, new GridLayoutManager(this, 2), new XXX_HomeOfferAdapter(this, offers, position -> open(offers.get(position))));
        list(R.id.rvList, new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false),
                new XXX_HomeHorizontalTaskAdapter(this, tasks, position -> open(tasks.get(position))));
        list(R.id.rvTaskList, new LinearLayoutManager(this), new XXX_QuickTasksAdapter(quickTasks, this, position -> open(quickTasks.get(position))));
        // Giveaway codes redirect with screen number "6", pass the code item itself as the title
        // argument, and pass null for the rest. The list is read from home again on each click.
        list(R.id.rvGiveawayCodeList, new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false),
                new XXX_HomeGiveawayCodesAdapter(this, home.getHomeGiveawayCodes(), position -> XXX_CommonMethods.redirectScreen(this, "6",
                        home.getHomeGiveawayCodes().get(position), null, null, null, null)));
        List<XXX_OfferWalls_Data_Item> bottomGrid = home.getHomeBottomSheet();
        // Only a non-empty list builds and shows the sheet.
        if (!bottomGrid.isEmpty()) {
            BottomSheetDialog bottomSheet = new BottomSheetDialog(this);
            bottomSheet.setContentView(R.layout.xxx_home_bottom_sheet_layout);
            RecyclerView rvBottom = bottomSheet.findViewById(R.id.rvHomeBottomList);
            rvBottom.setLayoutManager(new GridLayoutManager(this, 2));
            rvBottom.setAdapter(new HomeBottomSheet(this, bottomGrid, position -> {
                // The sheet is dismissed before the redirect, so it is not left open over the next
                // screen.
                bottomSheet.dismiss();
                XXX_OfferWalls_Data_Item item = bottomGrid.get(position);
                XXX_CommonMethods.redirectScreen(this, item.getScreenNo(), item.getTitle(), item.getUrl(), item.getId(), item.getTaskId(), item.getImage());
            }));
            bottomSheet.show();
        }
    }

    /**
     * Finds the RecyclerView by id in this activity's layout and attaches both the layout manager
     * and the adapter. The six home lists all go through here.
     */
    private void list(int id, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
    }

    /**
     * Passes the item's screen number, title, url, id, task id and image to redirectScreen, in
     * that order.
     */
    private void open(XXX_Home_Data_Item item) {
        XXX_CommonMethods.redirectScreen(this, item.getScreenNo(), item.getTitle(), item.getUrl(), item.getId(), item.getTaskId(), item.getImage());
    }
}
