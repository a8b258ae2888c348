/*
 * Shows a list of PastWinningNumberPickFour records in RecyclerView rows built from the
 * five-number row layout, using only four of its number views. onCreateViewHolder inflates a row
 * and MyViewHolder caches its views. onBindViewHolder hides the unused slot and writes the record
 * at each position into the rest, and getItemCount returns the list size.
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
import com.dralalin.lottery.models.PastWinningNumberPickFour;

import java.util.List;

public class PickFourAdapter extends RecyclerView.Adapter<PickFourAdapter.MyViewHolder> {

    Context context;
    /**
     * Held by reference, so counting and binding see the caller's list as it is at that time.
     */
    List<PastWinningNumberPickFour> modelList;

    public PickFourAdapter(Context context, List<PastWinningNumberPickFour> modelList) {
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

        PastWinningNumberPickFour model = modelList.get(i);

        // The layout's fifth slot has no matching value in these records, so it is hidden with
        // GONE, which also removes its space. This runs on every bind, so recycled rows stay
        // hidden too.
        holder.textViewFive.setVisibility(View.GONE);
        // The four remaining views are overwritten on every bind, so no value from a recycled row
        // survives.
        holder.textViewThree.setText(String.valueOf(model.getNumberThree()));
        holder.textViewTwo.setText(String.valueOf(model.getNumberTwo()));
        holder.textViewOne.setText(String.valueOf(model.getNumberOne()));
        holder.textViewFour.setText(String.valueOf(model.getNumberFour()));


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
            textViewFour = itemView.findViewById(R.id.textViewNumberFourPastWinningRow);
            // The fifth view is still looked up, because binding needs it in order to hide it.
            textViewFive = itemView.findViewById(R.id.textViewNumberFivePastWinningRow);
        }
    }
}
