/*
 * Shows a list of PastWinningNumber records in a RecyclerView that mixes two row layouts, chosen
 * per item. getItemViewType checks each record's sixth number and returns 0 or 1, and RecyclerView
 * passes that type to onCreateViewHolder to inflate the matching layout and holder.
 * onBindViewHolder reads the type back from the holder to pick the cast and the fields to fill.
 * Type 0 rows hold five number views and type 1 rows add the bonus view, so these three methods
 * must keep the same mapping of types to layouts and holders.
 */
package com.dralalin.lottery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalin.lottery.R;
import com.dralalin.lottery.models.PastWinningNumber;

import java.util.ArrayList;
import java.util.List;

public class PastWinningNumbersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PastWinningNumber> pastWinningNumberList = new ArrayList<>();
    /**
     * Created once from the context and reused for every row inflation.
     */
    private LayoutInflater layoutInflater;

    public PastWinningNumbersAdapter(Context context, List<PastWinningNumber> pastWinningNumberList) {
        this.context = context;
        this.pastWinningNumberList = pastWinningNumberList;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The holder class must match the inflated layout, because each holder constructor looks
        // up its views by id inside that layout.
        switch (viewType){

            case 0: return new PastWinningNumbersHolder(layoutInflater.inflate(R.layout.row_past_winning_numbers, parent, false));

            case 1: return new PastWinningNumberBonusHolder(layoutInflater.inflate(R.layout.row_past_winning_bonus_numbers, parent, false));

        }

        // Reached only for a type other than 0 or 1, which getItemViewType never returns.
        return null;
    }

    @Override
    public int getItemViewType(int position) {

        // A sixth number of 0 means there is no bonus to show, so the record gets the five-number
        // row: numberSix 0 gives type 0, while numberSix 12 gives type 1 and the bonus layout.
        if (pastWinningNumberList.get(position).getNumberSix() == 0){

            return 0;

        }else{

            return 1;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Switching on the holder's own type rather than recomputing it from the list keeps each
        // cast matched to the holder that was actually created. A mismatch between types and
        // holders would make these casts throw.
        switch (holder.getItemViewType()){

            case 0: {

                PastWinningNumbersHolder viewHolder = (PastWinningNumbersHolder) holder;

                viewHolder.textViewNumberOne.setText(String.valueOf(pastWinningNumberList.get(position).getNumberOne()));
                viewHolder.textViewNumberTwo.setText(String.valueOf(pastWinningNumberList.get(position).getNumberTwo()));
                viewHolder.textViewNumberThree.setText(String.valueOf(pastWinningNumberList.get(position).getNumberThree()));
                viewHolder.textViewNumberFour.setText(String.valueOf(pastWinningNumberList.get(position).getNumberFour()));
                viewHolder.textViewNumberFive.setText(String.valueOf(pastWinningNumberList.get(position).getNumberFive()));

                break;
            }

            case 1: {

                PastWinningNumberBonusHolder viewHolder = (PastWinningNumberBonusHolder) holder;

                viewHolder.textViewNumberOne.setText(String.valueOf(pastWinningNumberList.get(position).getNumberOne()));
                viewHolder.textViewNumberTwo.setText(String.valueOf(pastWinningNumberList.get(position).getNumberTwo()));
                viewHolder.textViewNumberThree.setText(String.valueOf(pastWinningNumberList.get(position).getNumberThree()));
                viewHolder.textViewNumberFour.setText(String.valueOf(pastWinningNumberList.get(position).getNumberFour()));
                viewHolder.textViewNumberFive.setText(String.valueOf(pastWinningNumberList.get(position).getNumberFive()));
                // Only type 1 rows fill this view, and those exist only when numberSix is nonzero,
                // so a 0 never appears here.
                viewHolder.textViewNumberSix.setText(String.valueOf(pastWinningNumberList.get(position).getNumberSix()));

                break;
            }
        }


    }

    @Override
    public int getItemCount() {
        return pastWinningNumberList.size();
    }


    /**
     * Holder for type 0 rows, caching the five regular number views so binding does not search the
     * view tree again.
     */
    class PastWinningNumbersHolder extends RecyclerView.ViewHolder{

        TextView textViewNumberOne, textViewNumberTwo, textViewNumberThree, textViewNumberFour, textViewNumberFive;

        PastWinningNumbersHolder(View view){
            super(view);

            textViewNumberOne = view.findViewById(R.id.textViewNumberOnePastWinningRow);
            textViewNumberTwo = view.findViewById(R.id.textViewNumberTwoPastWinningRow);
            textViewNumberThree = view.findViewById(R.id.textViewNumberThreePastWinningRow);
            textViewNumberFour = view.findViewById(R.id.textViewNumberFourPastWinningRow);
            textViewNumberFive = view.findViewById(R.id.textViewNumberFivePastWinningRow);
        }
    }

    /**
     * Holder for type 1 rows: the same ids as the five-number holder plus the bonus view id.
     */
    class PastWinningNumberBonusHolder extends RecyclerView.ViewHolder{

        TextView textViewNumberOne, textViewNumberTwo, textViewNumberThree, textViewNumberFour, textViewNumberFive, textViewNumberSix;

        PastWinningNumberBonusHolder(View view){
            super(view);

            textViewNumberOne = view.findViewById(R.id.textViewNumberOnePastWinningRow);
            textViewNumberTwo = view.findViewById(R.id.textViewNumberTwoPastWinningRow);
            textViewNumberThree = view.findViewById(R.id.textViewNumberThreePastWinningRow);
            textViewNumberFour = view.findViewById(R.id.textViewNumberFourPastWinningRow);
            textViewNumberFive = view.findViewById(R.id.textViewNumberFivePastWinningRow);
            textViewNumberSix = view.findViewById(R.id.textViewBonusNumberPastWinningRow);
        }

    }
}
