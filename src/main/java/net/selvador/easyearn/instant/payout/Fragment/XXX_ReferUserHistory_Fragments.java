/*
 * Shows a paged list of referred users of type "16". onViewCreated binds a user adapter to items,
 * asks for the current page, and asks for page currentPage + 1 whenever the scroll view hits
 * bottom and pages remain. setData appends each new page taken from getData and updates both
 * counters. On the first accepted page it also shows the HTML note and top ads. Every call then
 * switches between the list and the empty image, and loads a bottom banner while one to four
 * entries are shown.
 */
package net.selvador.easyearn.instant.payout.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.selvador.easyearn.instant.payout.Adapter.XXX_ReferUserHistory_Adapter;
import net.selvador.easyearn.instant.payout.Async.XXX_GetPointHistory_Async;
import net.selvador.easyearn.instant.payout.Model.XXX_PointHistoryModel;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

public class XXX_ReferUserHistory_Fragments extends Fragment {
    public RecyclerView historyList;
    public ImageView noDataView;
    /**
     * The same list object the adapter receives in onViewCreated. setData appends to it and then
     * notifies the adapter.
     */
    public final ArrayList items = new ArrayList<>();
    public int currentPage = 1;
    /**
     * Stays zero until the first accepted page, so the scroll listener asks for nothing extra
     * before then.
     */
    public long totalPages;

    /**
     * Limits the note and top-ads setup to the first accepted page.
     */
    public boolean initialized = false;

    /**
     * Inflated once and reused by later onCreateView calls. setData finds the note, ad and banner
     * views inside it.
     */
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null)
            rootView = inflater.inflate(R.layout.xxx_fragment_refer_point_history, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        historyList = v.findViewById(R.id.rvHistoryList);
        historyList.setAdapter(new XXX_ReferUserHistory_Adapter(items, getActivity()));
        historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        noDataView = v.findViewById(R.id.ivNoData);
        NestedScrollView nestedScrollView = v.findViewById(R.id.nestedScrollView);
        // Load the next page once the list is scrolled to the bottom
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom is hit when scrollY equals the content height minus the viewport height.
                // Each such event while currentPage < totalPages makes a new request for the next
                // page.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (currentPage < totalPages) {
                        new XXX_GetPointHistory_Async(getActivity(), "16", String.valueOf(currentPage + 1));
                    }
                }
            }
        });
        // Asks for currentPage, which is page 1 on first creation.
        new XXX_GetPointHistory_Async(getActivity(), "16", String.valueOf(currentPage));

    }

    /**
     * A page is taken only if getData has entries and either the list is empty or the page number
     * is above currentPage. With currentPage 1, a reply for page 1 is skipped and page 2 is added.
     * getCurrentPage must parse as an int.
     */
    public void setData(XXX_PointHistoryModel pointModel) {

        // A page already shown (asked again by a repeated bottom hit or a recreated view) adds
        // nothing.
        if (pointModel != null && pointModel.getData() != null && pointModel.getData().size() > 0
                && (items.isEmpty() || Integer.parseInt(pointModel.getCurrentPage()) > currentPage)) {
            int oldSize = items.size();

            items.addAll(pointModel.getData());

            // The first page gets a full refresh and later pages a range insert. For example, 15
            // shown plus 15 new inserts positions 15 to 29.
            if (oldSize == 0) {
                historyList.getAdapter().notifyDataSetChanged();
            } else {
                historyList.getAdapter().notifyItemRangeInserted(oldSize, pointModel.getData().size());
            }

            totalPages = pointModel.getTotalPage();
            // currentPage follows the accepted page number, so the next bottom hit asks for one
            // past it.
            currentPage = Integer.parseInt(pointModel.getCurrentPage());

            if (!initialized) {
                // Separate try blocks keep a failing note from stopping the top ads.
                try {
                    if (!XXX_CommonMethods.isStringNullOrEmpty(pointModel.getHomeNote())) {
                        WebView webNote = rootView.findViewById(R.id.webNote);
                        webNote.getSettings().setJavaScriptEnabled(true);
                        webNote.setVisibility(View.VISIBLE);
                        webNote.loadDataWithBaseURL(null, pointModel.getHomeNote(), "text/html", "UTF-8", null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (pointModel.getTopAds() != null && !XXX_CommonMethods.isStringNullOrEmpty(pointModel.getTopAds().getImage())) {
                        LinearLayout layoutTopAds = rootView.findViewById(R.id.layoutTopAds);
                        XXX_CommonMethods.showTopAds(getActivity(), layoutTopAds, pointModel.getTopAds());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Set on every accepted page, so the block above runs only once.
            initialized = true;
        }
        // Applied on every call, even when the page was rejected.
        historyList.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        noDataView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);

        if (items.isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
        }

        try {
            // The banner loads on each call while one to four entries are shown.
            if (!items.isEmpty() && items.size() < 5){
                LinearLayout bannerAdLayout = rootView.findViewById(R.id.layoutBannerAdBottom);
                bannerAdLayout.setVisibility(View.VISIBLE);
                TextView lblAdSpace = rootView.findViewById(R.id.lblAdSpaceBottom);
                XXX_CommonMethods.loadBannerAd(getActivity(), bannerAdLayout, lblAdSpace);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
