/*
 * Binds a list of PastWinningNumberPickFive records to RecyclerView rows that use the five-number
 * row layout, one row per element. onCreateViewHolder inflates the row and MyViewHolder caches its
 * number views. onBindViewHolder copies the record at each position into them, and getItemCount
 * gives the list size that limits which positions get bound.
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
import com.dralalin.lottery.models.PastWinningNumberPickFive;

import java.util.List;

public class PickFiveAdapter extends RecyclerView.Adapter<PickFiveAdapter.MyViewHolder> {

    Context context;
    /**
     * Held by reference, so counts and bindings follow whatever the caller's list currently
     * contains.
     */
    List<PastWinningNumberPickFive> modelList;

    public PickFiveAdapter(Context context, List<PastWinningNumberPickFive> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // The parent supplies layout params, and attachToRoot is false because RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_past_winning_numbers, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {

        PastWinningNumberPickFive model = modelList.get(i);


        // All five views are set on every bind, so a recycled row shows only the current record's
        // numbers.
        holder.textViewFive.setText(String.valueOf(model.getNumberFive()));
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

            // Lookups happen once per holder, so later binds reuse the found views.
            textViewOne = itemView.findViewById(R.id.textViewNumberOnePastWinningRow);
            textViewTwo = itemView.findViewById(R.id.textViewNumberTwoPastWinningRow);
            textViewThree = itemView.findViewById(R.id.textViewNumberThreePastWinningRow);
            textViewFour = itemView.findViewById(R.id.textViewNumberFourPastWinningRow);
            textViewFive = itemView.findViewById(R.id.textViewNumberFivePastWinningRow);
        }
    }
}
