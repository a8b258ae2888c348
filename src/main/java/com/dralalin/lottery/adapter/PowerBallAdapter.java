/*
 * Turns a list of PastWinningNumberPowerBalls records into RecyclerView rows built from the
 * bonus-number row layout, one row per list element. onCreateViewHolder inflates a row and
 * MyViewHolder finds its six number views once; onBindViewHolder then writes the record at each
 * position into them. getItemCount reports the list size, which bounds the positions bound.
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
import com.dralalin.lottery.models.PastWinningNumberPowerBalls;

import java.util.List;

public class PowerBallAdapter extends RecyclerView.Adapter<PowerBallAdapter.MyViewHolder> {

    Context context;
    /**
     * Kept by reference, not copied, so counting and binding read whatever the caller's list holds
     * at that moment.
     */
    List<PastWinningNumberPowerBalls> modelList;

    public PowerBallAdapter(Context context, List<PastWinningNumberPowerBalls> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.row_past_winning_bonus_numbers, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {

        PastWinningNumberPowerBalls model = modelList.get(i);
        holder.textViewFive.setText(String.valueOf(model.getNumberFive()));

        // A bonus of 0 is shown as "?": bonus 0 gives "?", bonus 15 gives "15". Both branches set
        // the view, so a recycled row never keeps an older bonus.
        if(model.getBonusNumber() == 0){

            holder.textViewSix.setText("?");

        }else{

            holder.textViewSix.setText(String.valueOf(model.getBonusNumber()));
        }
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
            textViewFive = itemView.findViewById(R.id.textViewNumberFivePastWinningRow);
            // The sixth view is the bonus slot of the row layout.
            textViewSix = itemView.findViewById(R.id.textViewBonusNumberPastWinningRow);
        }
    }
}
