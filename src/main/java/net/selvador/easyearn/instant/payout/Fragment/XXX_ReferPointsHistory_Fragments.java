/*
 * Shows a paged point history list of type "13", with optional notes and ads. onViewCreated binds
 * the list to items and asks for the current page. It then asks for the next page whenever the
 * scroll view reaches its bottom while currentPage is below totalPages. setData appends each new
 * page and updates both paging counters. On the first accepted page it also sets up the
 * interstitial, the HTML note, the top ads and a mini ad. Every call then switches between the
 * list and the empty image, and adds a bottom banner while one to four entries are shown.
 */
package net.selvador.easyearn.instant.payout.Fragment;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import net.selvador.easyearn.instant.payout.Adapter.XXX_PointHistory_Adapter;
import net.selvador.easyearn.instant.payout.Async.XXX_GetPointHistory_Async;
import net.selvador.easyearn.instant.payout.Model.XXX_PointHistoryModel;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_AdsUtils;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;
import net.selvador.easyearn.instant.payout.Utils.XXX_SharedPrefs;

public class XXX_ReferPointsHistory_Fragments extends Fragment {
    public RecyclerView historyList;
    public ImageView noDataView;
    /**
     * Holds every page accepted so far. The adapter is given this same list, so setData changes it
     * in place and then notifies the adapter.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Page number of the last accepted response. It starts at 1, so the first request asks for
     * page 1.
     */
    public int currentPage = 1;
    public long totalPages;
    /**
     * Turns true after the first accepted page. This makes the interstitial, note and ad setup run
     * only once per fragment instance.
     */
    public boolean initialized = false;
    /**
     * Inflated once per fragment instance and returned again by later onCreateView calls. setData
     * looks up the note, ad and banner views inside it.
     */
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.xxx_fragment_refer_point_history, container, false);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        historyList = v.findViewById(R.id.rvHistoryList);
        // The adapter is bound to items before any data arrives, so the notify calls in setData
        // act on this same list.
        historyList.setAdapter(new XXX_PointHistory_Adapter(getActivity(), items, "13"));
        historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        noDataView = v.findViewById(R.id.ivNoData);
        NestedScrollView nestedScrollView = v.findViewById(R.id.nestedScrollView);
        // Load the next page once the list is scrolled to the bottom
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v1, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The bottom is reached when scrollY equals the content height minus the viewport
            // height. For example, 2400 - 1600 gives a bottom at scrollY 800.
            if (scrollY == (v1.getChildAt(0).getMeasuredHeight() - v1.getMeasuredHeight())) {
                // totalPages starts at 0 until the first response, so no extra page is requested
                // before then. Each bottom hit while still on the same page sends another request
                // for currentPage + 1; setData adds that page once.
                if (currentPage < totalPages) {
                    new XXX_GetPointHistory_Async(getActivity(), "13", String.valueOf(currentPage + 1));
                }
            }
        });
        // Asks for currentPage. On first creation this is page 1. After paging to page 3, a
        // recreated view asks for page 3 again, and setData rejects it because 3 > 3 is false.
        new XXX_GetPointHistory_Async(getActivity(), "13", String.valueOf(currentPage));

    }

    /**
     * Accepts a page only when it has entries and either nothing is shown yet or its number is
     * above currentPage. With currentPage 2, a reply for page 2 is skipped and page 3 is appended.
     * getCurrentPage must parse as an int, or parseInt throws.
     */
    public void setData(XXX_PointHistoryModel pointModel) {

        // A page already shown (asked again by a repeated bottom hit or a recreated view) adds
        // nothing.
        if (pointModel != null && pointModel.getWalletList() != null && pointModel.getWalletList().size() > 0
                && (items.isEmpty() || Integer.parseInt(pointModel.getCurrentPage()) > currentPage)) {
            // Size before appending, used as the start index of the inserted range.
            int oldSize = items.size();

            // Only the first accepted page can show an interstitial. "1" picks the standard one,
            // "2" the alternate one, and null or any other value shows none.
            if (!initialized && pointModel.getIsShowInterstitial() != null && pointModel.getIsShowInterstitial().equals("1")) {
                XXX_AdsUtils.showInterstitialAd(getActivity(), null);
            } else if (!initialized && pointModel.getIsShowInterstitial() != null && pointModel.getIsShowInterstitial().equals("2")) {
                XXX_AdsUtils.showAlternateInterstitialAd(getActivity(), null);
            }

            // Pages are appended in arrival order.
            items.addAll(pointModel.getWalletList());

            // The first page gets a full refresh and later pages get a range insert. For example,
            // 20 items plus a 10-entry page inserts positions 20 to 29.
            if (oldSize == 0) {
                historyList.getAdapter().notifyDataSetChanged();
            } else {
                historyList.getAdapter().notifyItemRangeInserted(oldSize, pointModel.getWalletList().size());
            }

            // Both counters change only for accepted pages, so the scroll listener's limit follows
            // the newest page shown.
            totalPages = pointModel.getTotalPage();
            currentPage = Integer.parseInt(pointModel.getCurrentPage());

            if (!initialized) {
                // Each block has its own try, so a failing note does not stop the top ads or the
                // mini ad.
                try {
                    if (!XXX_CommonMethods.isStringNullOrEmpty(pointModel.getHomeNote())) {
                        WebView webNote = rootView.findViewById(R.id.webNote);
                        // JavaScript is enabled so that scripts inside the note HTML run. The HTML
                        // is loaded as UTF-8 text with a null base URL.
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

                // The mini ad is shown at most once per day for each ad id
                if (pointModel.getMiniAds() != null && !XXX_CommonMethods.isStringNullOrEmpty(pointModel.getMiniAds().getImage()) && (XXX_SharedPrefs.getInstance().getString("pointHistoryMiniAdShownDate" + pointModel.getMiniAds().getId()).length() == 0
                        || !XXX_SharedPrefs.getInstance().getString("pointHistoryMiniAdShownDate" + pointModel.getMiniAds().getId()).equals(XXX_CommonMethods.getCurrentDate()))) {
                    // The shown date is stored under a fixed prefix plus the ad id and compared
                    // with today's date. An empty stored value counts as never shown.
                    try {
                        RelativeLayout layoutMiniAd = rootView.findViewById(R.id.layoutMiniAd);
                        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);

                        if (pointModel.getMiniAds() != null) {
                            // An image path ending in .json plays as a Lottie animation that
                            // repeats endlessly. Any other path loads as a picture through Glide.
                            if (pointModel.getMiniAds().getImage().endsWith(".json")) {
                                LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.ivLottieViewMiniAd);
                                lottieAnimationView.setVisibility(View.VISIBLE);
                                XXX_CommonMethods.setLottieAnimation(lottieAnimationView, pointModel.getMiniAds().getImage());
                                lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
                                // Both ad forms send the same mini ad fields to redirectScreen
                                // when tapped.
                                lottieAnimationView.setOnClickListener(v -> XXX_CommonMethods.redirectScreen(getActivity(), pointModel.getMiniAds().getScreenNo(), pointModel.getMiniAds().getTitle(), pointModel.getMiniAds().getUrl(), pointModel.getMiniAds().getId(), pointModel.getMiniAds().getTaskId(), pointModel.getMiniAds().getImage()));
                                progressBar.setVisibility(View.GONE);
                            } else {
                                ImageView ivMiniAd = rootView.findViewById(R.id.ivMiniAd);
                                ivMiniAd.setOnClickListener(v -> XXX_CommonMethods.redirectScreen(getActivity(), pointModel.getMiniAds().getScreenNo(), pointModel.getMiniAds().getTitle(), pointModel.getMiniAds().getUrl(), pointModel.getMiniAds().getId(), pointModel.getMiniAds().getTaskId(), pointModel.getMiniAds().getImage()));
                                // The picture is scaled to the 140 by 200 sdp size, then
                                // center-cropped with rounded corners. The progress bar hides and
                                // the image shows only in onResourceReady.
                                Glide.with(this)
                                        .load(pointModel.getMiniAds().getImage())
                                        .override(getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._140sdp), getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._200sdp))
                                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.dim_5))))
                                        .listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                                // Returning false leaves Glide's own failure
                                                // handling in place. The progress bar keeps its
                                                // current visibility.
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                                progressBar.setVisibility(View.GONE);
                                                ivMiniAd.setVisibility(View.VISIBLE);
                                                return false;
                                            }
                                        })
                                        .into(ivMiniAd);
                            }

                            ImageView ivCloseMiniAd = rootView.findViewById(R.id.ivCloseMiniAd);
                            // The close button hides only this layout and does not clear the
                            // stored date.
                            ivCloseMiniAd.setOnClickListener(v -> layoutMiniAd.setVisibility(View.GONE));
                            layoutMiniAd.setVisibility(View.VISIBLE);
                            // Today's date is written after the ad is made visible. A later first
                            // page on the same day, for the same ad id, then skips the mini ad.
                            XXX_SharedPrefs.getInstance().putString("pointHistoryMiniAdShownDate" + pointModel.getMiniAds().getId(), XXX_CommonMethods.getCurrentDate());
                        } else {
                            layoutMiniAd.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Set for every accepted page, so the one-time block above runs only for the first
            // one.
            initialized = true;
        }
        // Runs on every call, rejected pages included, so visibility always matches whether items
        // is empty.
        historyList.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        noDataView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);

        if (items.isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
        }

        try {
            // Runs on every call while one to four entries are shown, so the banner can be loaded
            // again on later calls under that size.
            if (!items.isEmpty() && items.size() < 5 ){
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
