/*
 * Supplies the refer history tabs. getItem maps position 0 to the points history fragment and
 * position 1 to the user history fragment. The tab count and labels come from the titles list
 * passed in, in the same order.
 */
package net.selvador.easyearn.instant.payout.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import net.selvador.easyearn.instant.payout.Fragment.XXX_ReferPointsHistory_Fragments;
import net.selvador.easyearn.instant.payout.Fragment.XXX_ReferUserHistory_Fragments;

public class XXX_ReferHistoryTab_Adapter extends FragmentPagerAdapter {

    public final ArrayList<String> titles;
    public final XXX_ReferPointsHistory_Fragments pointsFragment;
    public final XXX_ReferUserHistory_Fragments userFragment;

    public XXX_ReferHistoryTab_Adapter(FragmentManager fm, ArrayList<String> titles){
        super(fm);
        this.titles = titles;
        // Both fragments are built once here, and getItem returns these same instances on every
        // call.
        pointsFragment = new XXX_ReferPointsHistory_Fragments();
        userFragment = new XXX_ReferUserHistory_Fragments();
    }

    @Override
    public Fragment getItem(int position) {
        // Return respective fragment for the selected tab
        if(position == 0){
            return pointsFragment;
        }else if(position == 1){
            return userFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
