/*
 * Lets the user choose one of five games, type a past draw into up to five number fields plus a
 * bonus, and store it through the Room DAO. The game field holds the view id of the chosen game
 * and decides everything after it: how many fields show, whether the bonus shows, which entity is
 * inserted and which adapter lists the stored rows. Both database steps run in AsyncTasks; a
 * finished save reloads the list and then posts the event. The screen opens on Powerball.
 */
package com.dralalin.lottery;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dralalin.lottery.adapter.MegaMillionsAdapter;
import com.dralalin.lottery.adapter.PickFiveAdapter;
import com.dralalin.lottery.adapter.PickFourAdapter;
import com.dralalin.lottery.adapter.PickThreeAdapter;
import com.dralalin.lottery.adapter.PowerBallAdapter;
import com.dralalin.lottery.database.LotteryDatabaseClient;
import com.dralalin.lottery.database.PastWinningNumberDao;
import com.dralalin.lottery.models.PastWinningEventBus;
import com.dralalin.lottery.models.PastWinningNumberMegaMillion;
import com.dralalin.lottery.models.PastWinningNumberPickFive;
import com.dralalin.lottery.models.PastWinningNumberPickFour;
import com.dralalin.lottery.models.PastWinningNumberPickThree;
import com.dralalin.lottery.models.PastWinningNumberPowerBalls;

import org.greenrobot.eventbus.EventBus;

/**
 * Records a game's winning draw and lists that game's stored draws, newest first. Saving posts
 * PastWinningEventBus, on which the main screen generates again.
 */
public class PastWinningNumbersActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Fields in draw order; only the first countOfNumbers() of them are shown and read.
     */
    EditText[] numberFields;
    EditText bonusNumber;
    RecyclerView recyclerView;
    /**
     * View id of the chosen game, used as the game key by both tasks.
     */
    int game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_past_winning_numbers );
        initialize();
        showGame(R.id.radioPowerBall);
    }

    private void initialize() {
        numberFields=new EditText[]{findViewById(R.id.editTextNumberOne),findViewById(R.id.editTextNumberTwo),
                findViewById(R.id.editTextNumberThree),findViewById(R.id.editTextNumberFour),
                findViewById(R.id.editTextNumberFive)};
        bonusNumber=findViewById(R.id.editTextBonusNumber);
        recyclerView=findViewById(R.id.recyclerViewPastWinningNumbers);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.saveButton).setOnClickListener( this );
        // The five game views share this listener; onClick treats every id except saveButton as a
        // game choice.
        for(int id:new int[]{R.id.radioPowerBall,R.id.radioMegaMillions,R.id.radioPickFive,R.id.radioPickFour,R.id.radioPickThree}){
            findViewById(id).setOnClickListener( this );
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.saveButton:
                savePastWinningNumber();
                break;
            default:
                showGame(v.getId());
                break;
        }
    }

    /**
     * Pick Four gives 4, Pick Three gives 3, and any other id gives 5, the length of numberFields.
     */
    private int countOfNumbers(){
        switch (game){
            case R.id.radioPickFour:
                return 4;
            case R.id.radioPickThree:
                return 3;
            default:
                return 5;
        }
    }

    private void showGame(int gameId){
        game=gameId;
        for(int i=0;i<numberFields.length;i++){
            // Pick Three, for example, shows fields 0 to 2 and hides 3 and 4; text left in hidden
            // fields stays but is not read.
            numberFields[i].setVisibility(i<countOfNumbers() ? View.VISIBLE : View.GONE);
        }
        boolean hasBonus=game==R.id.radioPowerBall||game==R.id.radioMegaMillions;
        bonusNumber.setVisibility(hasBonus ? View.VISIBLE : View.GONE);
        // The task copies gameId, so a later switch does not change what this load queries.
        new GetPastWinningNumbers(game).execute();
    }

    private void savePastWinningNumber(){
        // numbers[5] is the bonus: left empty, it is stored as 0.
        int[] numbers=new int[6];
        // The first empty visible field stops the save with a toast, and nothing is written; text
        // that Integer.parseInt cannot read throws NumberFormatException.
        for(int i=0;i<countOfNumbers();i++){
            String text=numberFields[i].getText().toString();
            if(text.isEmpty()){
                Toast.makeText(this, R.string.fill_every_number, Toast.LENGTH_SHORT).show();
                return;
            }
            numbers[i]=Integer.parseInt(text);
        }
        String bonus=bonusNumber.getText().toString();
        // Only the Powerball and Mega Millions inserts use numbers[5]; for the other games the
        // value is parsed and then dropped.
        numbers[5]=bonus.isEmpty() ? 0 : Integer.parseInt(bonus);
        new SavePastWinningNumber(game, numbers).execute();
    }

    private PastWinningNumberDao pastWinningNumberDao(){
        return LotteryDatabaseClient.getInstance(this).getLotteryDatabase().pastWinningNumberDao();
    }

    /**
     * Inner task, so it can reach pastWinningNumberDao and start the reload on the enclosing
     * activity.
     */
    class SavePastWinningNumber extends AsyncTask<Void, Void, Void>{
        /**
         * Copied when the save starts, so a later game switch cannot change which table is
         * written.
         */
        private final int game;
        private final int[] numbers;

        SavePastWinningNumber(int game, int[] numbers){
            this.game=game;
            this.numbers=numbers;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the main thread, where Room allows the insert.
            PastWinningNumberDao dao=pastWinningNumberDao();
            switch (game){
                case R.id.radioPowerBall:
                    dao.insertPowerBall(new PastWinningNumberPowerBalls(numbers[0],numbers[1],numbers[2],numbers[3],numbers[4],numbers[5]));
                    break;
                case R.id.radioMegaMillions:
                    dao.insertMegaMillion(new PastWinningNumberMegaMillion(numbers[0],numbers[1],numbers[2],numbers[3],numbers[4],numbers[5]));
                    break;
                case R.id.radioPickFive:
                    dao.insertPickFive(new PastWinningNumberPickFive(numbers[0],numbers[1],numbers[2],numbers[3],numbers[4]));
                    break;
                case R.id.radioPickFour:
                    dao.insertPickFour(new PastWinningNumberPickFour(numbers[0],numbers[1],numbers[2],numbers[3]));
                    break;
                // Any id not matched above falls to Pick Three, which takes only numbers[0] to
                // numbers[2].
                default:
                    dao.insertPickThree(new PastWinningNumberPickThree(numbers[0],numbers[1],numbers[2]));
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs after the insert, so the reload sees the new row; the event follows so the main
            // screen can use the new draw too.
            new GetPastWinningNumbers(game).execute();
            EventBus.getDefault().post(new PastWinningEventBus());
        }
    }

    class GetPastWinningNumbers extends AsyncTask<Void, Void, RecyclerView.Adapter>{
        private final int game;

        GetPastWinningNumbers(int game){
            this.game=game;
        }

        @Override
        protected RecyclerView.Adapter doInBackground(Void... params) {
            // The DAO query and the adapter construction both happen here, off the main thread;
            // onPostExecute only attaches the result.
            PastWinningNumberDao dao=pastWinningNumberDao();
            switch (game){
                case R.id.radioPowerBall:
                    return new PowerBallAdapter(PastWinningNumbersActivity.this, dao.getAllPowrBalls());
                case R.id.radioMegaMillions:
                    return new MegaMillionsAdapter(PastWinningNumbersActivity.this, dao.getAllMegaMillions());
                case R.id.radioPickFive:
                    return new PickFiveAdapter(PastWinningNumbersActivity.this, dao.getAllPickFive());
                case R.id.radioPickFour:
                    return new PickFourAdapter(PastWinningNumbersActivity.this, dao.getAllPickFour());
                // Uses the same fallback as the save switch, so a stored Pick Three draw shows
                // under the game it was saved for.
                default:
                    return new PickThreeAdapter(PastWinningNumbersActivity.this, dao.getAllPickThree());
            }
        }

        @Override
        protected void onPostExecute(RecyclerView.Adapter adapter) {
            super.onPostExecute(adapter);
            // Replaces any earlier adapter, so the list shows whichever load finished last.
            recyclerView.setAdapter(adapter);
        }
    }
}
