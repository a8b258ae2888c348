/*
 * Robolectric tests of how MainActivity uses stored past draws. Each test inserts rows through the
 * app's DAO inside inBackground, starts the screen and reads the numbers it shows. The tests check
 * three things: numbers drawn more than once lead their rows, zero bonuses do not count, and rows
 * filled out around hot numbers stay distinct. Stored draws are cleared after each test.
 */
package com.dralalin.lottery;

import static com.dralalin.lottery.Screens.inBackground;
import static com.dralalin.lottery.Screens.numbers;
import static com.dralalin.lottery.Screens.settle;
import static org.junit.Assert.assertEquals;

import com.dralalin.lottery.database.LotteryDatabaseClient;
import com.dralalin.lottery.database.PastWinningNumberDao;
import com.dralalin.lottery.models.PastWinningNumberMegaMillion;
import com.dralalin.lottery.models.PastWinningNumberPickFive;
import com.dralalin.lottery.models.PastWinningNumberPickThree;
import com.dralalin.lottery.models.PastWinningNumberPowerBalls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class HotNumbersTest {

    /**
     * The same DAO the app reads, reached with the Robolectric application as context.
     */
    static PastWinningNumberDao dao() {
        return LotteryDatabaseClient.getInstance(RuntimeEnvironment.getApplication())
                .getLotteryDatabase().pastWinningNumberDao();
    }

    @After
    public void clearStoredDraws() throws InterruptedException {
        // Runs after each test so that stored rows do not carry into the next one.
        Screens.clearStoredDraws();
    }

    /**
     * Pick Three: 1 is drawn three times and 2 twice, so they fill the first two tiles in that
     * order. Powerball: 5 is drawn three times and 10 twice. The bonus 7 appears twice, while 0 is
     * ignored.
     */
    private static void assertHotNumbersLead(MainActivity activity) {
        assertEquals(Arrays.asList(1, 2), numbers(activity, R.id.numberPick3_1, R.id.numberPick3_2));
        assertEquals(Arrays.asList(5, 10), numbers(activity, R.id.numberPowerBall_1, R.id.numberPowerBall_2));
        assertEquals(Collections.singletonList(7), numbers(activity, R.id.numberPowerBall6));
    }

    @Test
    public void numbersDrawnMoreThanOnceLeadAtStartAndOnRefresh() throws Exception {
        inBackground(() -> {
            dao().insertPickThree(new PastWinningNumberPickThree(1, 2, 3));
            dao().insertPickThree(new PastWinningNumberPickThree(1, 2, 5));
            dao().insertPickThree(new PastWinningNumberPickThree(1, 4, 6));
            dao().insertPowerBall(new PastWinningNumberPowerBalls(5, 10, 15, 20, 25, 7));
            dao().insertPowerBall(new PastWinningNumberPowerBalls(5, 10, 30, 40, 50, 7));
            dao().insertPowerBall(new PastWinningNumberPowerBalls(5, 11, 12, 13, 14, 0));
        });

        MainActivity activity = MainActivityTest.start();
        assertHotNumbersLead(activity);

        // Refresh must apply the same hot numbers again, not only at the first start.
        activity.findViewById(R.id.refreshButton).performClick();
        settle();
        assertHotNumbersLead(activity);
    }

    @Test
    public void zeroBonusesAreLeftOutOfTheBonusCount() throws Exception {
        inBackground(() -> {
            // Zero appears twice and 3 once; 3 must still be shown, which holds only if zeros are
            // not counted.
            dao().insertMegaMillion(new PastWinningNumberMegaMillion(1, 2, 3, 4, 5, 0));
            dao().insertMegaMillion(new PastWinningNumberMegaMillion(6, 7, 8, 9, 10, 0));
            dao().insertMegaMillion(new PastWinningNumberMegaMillion(11, 12, 13, 14, 15, 3));
        });

        MainActivity activity = MainActivityTest.start();

        assertEquals(Collections.singletonList(3), numbers(activity, R.id.numberMegaMillions6));
    }

    @Test
    public void rowsFilledAroundHotNumbersHoldFiveDistinctNumbers() throws Exception {
        inBackground(() -> {
            // 1 to 4 repeat in Pick Five, and 5, 10, 15 and 20 repeat in Powerball, so four slots
            // are hot and one is filled at random.
            dao().insertPickFive(new PastWinningNumberPickFive(1, 2, 3, 4, 5));
            dao().insertPickFive(new PastWinningNumberPickFive(1, 2, 3, 4, 6));
            dao().insertPowerBall(new PastWinningNumberPowerBalls(5, 10, 15, 20, 25, 7));
            dao().insertPowerBall(new PastWinningNumberPowerBalls(5, 10, 15, 20, 30, 7));
        });
        MainActivity activity = MainActivityTest.start();

        // The fill is random: 40 Refreshes let a fill that may repeat a hot number show it.
        for (int refresh = 0; refresh < 40; refresh++) {
            activity.findViewById(R.id.refreshButton).performClick();
            settle();
            // A set of size 5 means the random fill did not repeat a hot number.
            assertEquals(5, new HashSet<>(numbers(activity, R.id.numberPick5_1, R.id.numberPick5_2,
                    R.id.numberPick5_3, R.id.numberPick5_4, R.id.numberPick5_5)).size());
            assertEquals(5, new HashSet<>(numbers(activity, R.id.numberPowerBall_1, R.id.numberPowerBall_2,
                    R.id.numberPowerBall_3, R.id.numberPowerBall_4, R.id.numberPowerBall_5)).size());
        }
    }
}
