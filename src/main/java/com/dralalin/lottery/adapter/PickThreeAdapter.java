/*
 * Shows a list of PastWinningNumberPickThree records in RecyclerView rows built from the
 * five-number row layout, using only three of its number views. onCreateViewHolder inflates a row
 * and MyViewHolder caches its views. onBindViewHolder hides the two unused slots and fills the
 * first three from the record at each position, and getItemCount returns the list size.
 */
package com.dralalin.lottery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalin.lottery.R;
import com.dralalin.lottery.models.PastWinningNumberPickThree;

import java.util.List;

public class PickThreeAdapter extends RecyclerView.Adapter<PickThreeAdapter.MyViewHolder> {

    Context context;
    /**
     * Held by reference, so counting and binding see the caller's list as it is at that time.
     */
    List<PastWinningNumberPickThree> modelList;

    public PickThreeAdapter(Context context, List<PastWinningNumberPickThree> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_past_winning_numbers, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {

        PastWinningNumberPickThree model = modelList.get(i);

        // The fifth and fourth slots have no matching values in these records, so both are hidden
        // with GONE on every bind, which removes their space even in recycled rows.
        holder.textViewFive.setVisibility(View.GONE);
        // Only numbers one to three are written, and every bind overwrites them.
        holder.textViewThree.setText(String.valueOf(model.getNumberThree()));
        holder.textViewTwo.setText(String.valueOf(model.getNumberTwo()));
        holder.textViewOne.setText(String.valueOf(model.getNumberOne()));
        holder.textViewFour.setVisibility(View.GONE);


    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView textViewOne, textViewTwo, textViewThree, textViewFour, textViewFive, textViewSix;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewOne = itemView.findViewById(R.id.textViewNumberOnePastWinningRow);
            textViewTwo = itemView.findViewById(R.id.textViewNumberTwoPastWinningRow);
            textViewThree = itemView.findViewById(R.id.textViewNumberThreePastWinningRow);
            // The fourth and fifth views are looked up only so that binding can hide them.
            textViewFour = itemView.findViewById(R.id.textViewNumberFourPastWinningRow);
            textViewFive = itemView.findViewById(R.id.textViewNumberFivePastWinningRow);
        }
    }
}
