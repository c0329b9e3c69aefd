/*
 * Withdrawals are requested page by page with type WITHDRAWALS, and setData appends them to the
 * list the adapter holds and updates currentPage and totalPages. The scroll listener asks for
 * currentPage + 1 when the scroll view reaches its bottom and more pages remain. The earned points
 * live in XXX_PointFragment, loaded by a request of their own. The adapter's buttons call back
 * here with a position in withdrawals.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.selvador.easyearn.instant.payout.Adapter.XXX_WithdrawPointHistory_Adapter;
import net.selvador.easyearn.instant.payout.Async.XXX_GetPointHistory_Async;
import net.selvador.easyearn.instant.payout.Async.XXX_GetWalletPointHistory_Async;
import net.selvador.easyearn.instant.payout.Fragment.XXX_PointFragment;
import net.selvador.easyearn.instant.payout.Model.XXX_PointHistoryModel;
import net.selvador.easyearn.instant.payout.Model.XXX_WalletListItem;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

/**
 * Points history: the points earned (XXX_PointFragment, from the wallet point history) and the
 * withdrawals, a page at a time, the next one when the screen is scrolled to its bottom.
 */
public class XXX_PointsHistory_Activity extends AppCompatActivity implements XXX_WithdrawPointHistory_Adapter.ClickListener {
    /** The history type of the withdrawals. */
    public static final String WITHDRAWALS = "1";
    /**
     * Shared with the adapter, which is handed this same list; setData appends to it.
     */
    public final ArrayList<XXX_WalletListItem> withdrawals = new ArrayList<>();
    public final XXX_PointFragment pointFragment = new XXX_PointFragment();
    public RecyclerView rvList;
    public View noDataView;
    /**
     * The last page appended. It starts at 1, the page requested at create.
     */
    public int currentPage = 1;
    /**
     * Zero until the first page arrives, so no scroll request is sent before then.
     */
    public long totalPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxx_points_history);
        // Found before the fragment adds its own picture under the same id.
        noDataView = findViewById(R.id.ivNoData);
        // commitNow adds the fragment synchronously, so its views exist before the lookups below.
        getSupportFragmentManager().beginTransaction().add(R.id.content_frame, pointFragment).commitNow();
        rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(new XXX_WithdrawPointHistory_Adapter(withdrawals, this, this));
        NestedScrollView scrollView = findViewById(R.id.nestedScrollView);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The bottom is reached when scrollY equals the child's height minus the viewport's;
            // for example, a 3000 px child in a 1200 px view reaches it at 1800. Each scroll event
            // at that point sends another request for the same next page.
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && currentPage < totalPages) {
                new XXX_GetPointHistory_Async(this, WITHDRAWALS, String.valueOf(currentPage + 1));
            }
        });
        // The withdrawal and wallet requests both start at create, each on its own.
        new XXX_GetPointHistory_Async(this, WITHDRAWALS, String.valueOf(currentPage));
        new XXX_GetWalletPointHistory_Async(this);
    }

    /** Appends one page of withdrawals; a page already shown (asked again by a repeated bottom hit) adds nothing. */
    public void setData(XXX_PointHistoryModel model) {
        // The first page is taken whatever its number; later pages are taken only when their
        // number is above currentPage. For example, with currentPage 2, a reply for page 2 is
        // dropped and page 3 is appended.
        if (model.getWalletList() != null && !model.getWalletList().isEmpty()
                && (withdrawals.isEmpty() || Integer.parseInt(model.getCurrentPage()) > currentPage)) {
            withdrawals.addAll(model.getWalletList());
            rvList.getAdapter().notifyDataSetChanged();
            totalPages = model.getTotalPage();
            currentPage = Integer.parseInt(model.getCurrentPage());
        }
        // Runs for every reply, so an empty first page shows the no-data picture.
        noDataView.setVisibility(withdrawals.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSeeDetailsClick(int pos) {
        // Details open with the withdrawal's transaction id.
        startActivity(new Intent(this, XXX_ScanAndPayDetails_Activity.class).putExtra("txnID", withdrawals.get(pos).getTxnID()));
    }

    @Override
    public void onCopyCodeClick(int pos) {
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("code", withdrawals.get(pos).getCouponeCode()));
        // The copied code is the withdrawal's coupon code at that position.
        XXX_CommonMethods.toastmsg(this, "Code copied");
    }

    /** Shows the ticket raised on the withdrawal; a withdrawal without one raises it, by its transaction id. */
    @Override
    public void onRaiseTicketClick(int pos) {
        XXX_WalletListItem item = withdrawals.get(pos);
        // A ticket id that is null, empty or "0" counts as none; for example, "0" sends the txnID
        // as the ticketId extra instead.
        boolean raised = !XXX_CommonMethods.isStringNullOrEmpty(item.getRaisedTicketId()) && !item.getRaisedTicketId().equals("0");
        startActivity(new Intent(this, XXX_ContactSupport_Activity.class).putExtra("ticketId", raised ? item.getRaisedTicketId() : item.getTxnID()));
    }

    @Override
    public void onRowClick() {
    }
}
