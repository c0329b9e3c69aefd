/*
 * Lists the steps of a task offer as plain text rows, one per item, with a divider between rows
 * but none after the last. The adapter keeps the list it is given and uses the task details
 * activity only as the Context for inflating rows.
 */
package net.selvador.easyearn.instant.payout.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.selvador.easyearn.instant.payout.Activity.XXX_TaskDetails_Activity;
import net.selvador.easyearn.instant.payout.Model.XXX_TaskOfferFootSteps;
import net.selvador.easyearn.instant.payout.R;

public class XXX_SimpleText_Adapter extends RecyclerView.Adapter<XXX_SimpleText_Adapter.SavedHolder> {

    public final List<XXX_TaskOfferFootSteps> modelList;
    public final Context context;

    public XXX_SimpleText_Adapter(List<XXX_TaskOfferFootSteps> modelList, XXX_TaskDetails_Activity activity) {
        this.modelList = modelList;
        this.context = activity;
    }

    @NonNull
    @Override
    public SavedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.xxx_item_simple_text,parent,false);
        return new SavedHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SavedHolder holder, int position) {
        try {
            // The step text is set on every bind, so a recycled row never keeps a previous step's
            // text.
            holder.textView.setText(modelList.get(position).getSteps());
            // Visibility is set in both branches because holders are reused; with 3 steps, only
            // position 2 hides its separator.
            if (modelList.size() - 1 == position)
                holder.separator.setVisibility(View.GONE);
            else
                holder.separator.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Exceptions during binding are printed, and the row is left as far as it got.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class SavedHolder extends RecyclerView.ViewHolder{
        public final View separator;
        public final TextView textView;

        public SavedHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tvText);
            separator = itemView.findViewById(R.id.view);
        }
    }
}
