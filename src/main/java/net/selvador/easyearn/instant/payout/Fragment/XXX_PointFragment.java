/*
 * Shows one list of wallet point history. Once onViewCreated has found the list and the
 * empty-state image, setData fills the list from the model's point history, or shows the empty
 * image when that history is null.
 */
package net.selvador.easyearn.instant.payout.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.selvador.easyearn.instant.payout.Adapter.XXX_PointHistory_Adapter;
import net.selvador.easyearn.instant.payout.Model.XXX_WalletPointHistoryModel;
import net.selvador.easyearn.instant.payout.R;

public class XXX_PointFragment extends Fragment {
    public RecyclerView historyList;
    public ImageView noDataView;
    /**
     * Grows with each setData call. Entries are only appended and never cleared, so a second call
     * shows both batches.
     */
    public final ArrayList history = new ArrayList<>();

    /**
     * Passed unchanged to the adapter as its type value.
     */
    public final String pointType = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xxx_fragment_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        historyList = v.findViewById(R.id.rvHistoryList);
        noDataView = v.findViewById(R.id.ivNoData);

    }


    /**
     * Needs onViewCreated to have run first, because both view fields are read here. A history
     * that is empty but not null still builds an adapter and leaves the empty image hidden.
     */
    public void setData(XXX_WalletPointHistoryModel pointList) {
        if (pointList.getPointHistory() == null) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            history.addAll(pointList.getPointHistory());

            historyList.setAdapter(new XXX_PointHistory_Adapter(getActivity(), history, pointType));
            historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
    }
}
