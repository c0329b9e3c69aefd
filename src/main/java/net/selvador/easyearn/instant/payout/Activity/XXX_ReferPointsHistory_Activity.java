/*
 * Hosts two history tabs in a ViewPager driven by XXX_ReferHistoryTab_Adapter and linked to the
 * TabLayout for its titles. setData routes each loaded page to the adapter's pointsFragment or
 * userFragment by its point type.
 */
package net.selvador.easyearn.instant.payout.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import net.selvador.easyearn.instant.payout.Adapter.XXX_ReferHistoryTab_Adapter;
import net.selvador.easyearn.instant.payout.Model.XXX_PointHistoryModel;
import net.selvador.easyearn.instant.payout.R;

/** Refer history in two tabs: the referral points ("13") and the referred users ("16"); each tab loads its own pages. */
public class XXX_ReferPointsHistory_Activity extends AppCompatActivity {
    public XXX_ReferHistoryTab_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxx_refer_points_history);
        ViewPager viewPager = findViewById(R.id.viewpager);
        // The titles are given in tab order: "Referral Points" first, "Referred Users" second.
        adapter = new XXX_ReferHistoryTab_Adapter(getSupportFragmentManager(), new ArrayList<>(Arrays.asList("Referral Points", "Referred Users")));
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    /** Hands a page to the tab its type names. */
    public void setData(String type, XXX_PointHistoryModel model) {
        // Only "13" reaches the points tab, and every other type, "16" included, goes to the users
        // tab. Both fragments must already exist on the adapter when a page arrives, since they
        // are dereferenced directly.
        if (type.equals("13")) {
            adapter.pointsFragment.setData(model);
        } else {
            adapter.userFragment.setData(model);
        }
    }
}
