/*
 * Shows the history of referred users, one row per item, with the user's name, the settled amount
 * with a " Points" suffix and the formatted entry date. The adapter keeps the caller's list and
 * uses the FragmentActivity only as the Context for inflating rows.
 */
package net.selvador.easyearn.instant.payout.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.selvador.easyearn.instant.payout.Model.XXX_WalletListItem;
import net.selvador.easyearn.instant.payout.R;
import net.selvador.easyearn.instant.payout.Utils.XXX_CommonMethods;

public class XXX_ReferUserHistory_Adapter extends RecyclerView.Adapter<XXX_ReferUserHistory_Adapter.SavedHolder> {

    public final List<XXX_WalletListItem> itemList;
    public final Context context;

    public XXX_ReferUserHistory_Adapter(ArrayList<XXX_WalletListItem> itemList, FragmentActivity fragmentActivity) {
        this.itemList = itemList;
        this.context = fragmentActivity;
    }

    @NonNull
    @Override
    public SavedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.xxx_item_refer_user_history, parent,false);
        return new SavedHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SavedHolder holder, int position) {
        try {
            // Name parts are joined with one space only when both are non-empty. "Ann" and "Lee"
            // give "Ann Lee", only "Lee" gives "Lee", and neither gives an empty string, which
            // also clears text from a recycled row.
            String nameStr = "";
            if(itemList.get(position).getFirstName() != null && itemList.get(position).getFirstName().length() > 0)
                nameStr = itemList.get(position).getFirstName();
            if(itemList.get(position).getLastName() != null && itemList.get(position).getLastName().length() > 0) {
                if(nameStr.length() > 0)
                    nameStr = nameStr + " " + itemList.get(position).getLastName();
                else
                    nameStr = itemList.get(position).getLastName();
            }
            holder.titleText.setText(nameStr);
            // A missing amount or date is cleared the same way.
            if(itemList.get(position).getSettleAmount() != null)
                holder.amountText.setText(itemList.get(position).getSettleAmount() + " Points");
            else
                holder.amountText.setText("");
            if(itemList.get(position).getEntryDate() != null)
                holder.dateText.setText(XXX_CommonMethods.formatDate(itemList.get(position).getEntryDate()));
            else
                holder.dateText.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class SavedHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView amountText;
        public final TextView dateText;

        public SavedHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txtTitle);
            amountText = itemView.findViewById(R.id.txtSettleAmt);
            dateText = itemView.findViewById(R.id.txtDate);
        }
    }
}
