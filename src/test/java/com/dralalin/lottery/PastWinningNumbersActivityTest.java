/*
 * Tests the past winning numbers screen, opened from the main screen, by typing draws into its
 * number fields, pressing Save and reading back the rows its list shows. Every step that starts
 * background work is followed by settle, so that saves and reloads have finished before anything
 * is asserted. The @After hook empties the stored draws, because the database outlives each test's
 * application and would otherwise carry rows into the next test.
 */
package com.dralalin.lottery;

import static com.dralalin.lottery.Screens.numbers;
import static com.dralalin.lottery.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PastWinningNumbersActivityTest {

    /**
     * Field order matters: save fills these in turn from its first value, so a PowerBall draw
     * passes five numbers and then the bonus, and a pick-three draw passes only three.
     */
    private static final int[] FIELDS = {R.id.editTextNumberOne, R.id.editTextNumberTwo, R.id.editTextNumberThree,
            R.id.editTextNumberFour, R.id.editTextNumberFive, R.id.editTextBonusNumber};

    @After
    public void clearStoredDraws() throws InterruptedException {
        Screens.clearStoredDraws();
    }

    /**
     * Clicking the button makes MainActivity start an intent, which is then taken and used to
     * build the real screen; settle lets the screen's initial load of stored draws finish.
     */
    private static PastWinningNumbersActivity open(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.pastWinningNumbersButton).performClick();
        PastWinningNumbersActivity screen = Robolectric
                .buildActivity(PastWinningNumbersActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        settle();
        return screen;
    }

    /** Types the values into the number fields, the bonus last, and presses Save. */
    private static void save(PastWinningNumbersActivity screen, String... values) throws InterruptedException {
        // Only the first values.length fields are written and the rest keep their text, so an
        // empty bonus must be passed as "" to clear it.
        for (int i = 0; i < values.length; i++) {
            ((EditText) screen.findViewById(FIELDS[i])).setText(values[i]);
        }
        screen.findViewById(R.id.saveButton).performClick();
        settle();
    }

    /** The texts of the visible views of each listed row. */
    private static List<List<String>> listed(PastWinningNumbersActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerViewPastWinningNumbers);
        // A RecyclerView creates its row views only during layout, so without this fixed 1080x1920
        // pass getChildCount would be zero.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            List<String> texts = new ArrayList<>();
            for (int j = 0; j < row.getChildCount(); j++) {
                // Hidden views are skipped, so a pick-three row yields just its three numbers.
                if (row.getChildAt(j).getVisibility() == View.VISIBLE) {
                    texts.add(((TextView) row.getChildAt(j)).getText().toString());
                }
            }
            rows.add(texts);
        }
        return rows;
    }

    @Test
    public void savedDrawsAreListedNewestFirstAndLeadOnTheMainScreen() throws Exception {
        MainActivity main = MainActivityTest.start();
        PastWinningNumbersActivity screen = open(main);

        save(screen, "4", "9", "17", "30", "44", "12");
        save(screen, "4", "9", "17", "30", "44", "");
        // The second save comes first, and its empty bonus is shown as "?".
        assertEquals(Arrays.asList(Arrays.asList("4", "9", "17", "30", "44", "?"),
                Arrays.asList("4", "9", "17", "30", "44", "12")), listed(screen));

        screen.findViewById(R.id.radioPickThree).performClick();
        settle();
        assertEquals(View.GONE, screen.findViewById(R.id.editTextNumberFour).getVisibility());
        // The same pick-three draw is saved twice, and both copies are expected in the list.
        save(screen, "3", "5", "8");
        save(screen, "3", "5", "8");
        assertEquals(Arrays.asList(Arrays.asList("3", "5", "8"), Arrays.asList("3", "5", "8")), listed(screen));

        // The main screen's tiles for each game show its most recent draw; the bonus tile is
        // expected to read 12 even though the newest PowerBall draw left its bonus empty.
        assertEquals(Arrays.asList(3, 5, 8), numbers(main, MainActivityTest.PICK_3));
        assertEquals(Arrays.asList(4, 9, 17, 30, 44), numbers(main, MainActivityTest.POWERBALL));
        assertEquals(Arrays.asList(12), numbers(main, R.id.numberPowerBall6));
    }

    @Test
    public void anEmptyNumberFieldSavesNothing() throws Exception {
        PastWinningNumbersActivity screen = open(MainActivityTest.start());

        // The fourth main number is left empty.
        save(screen, "4", "9", "17", "", "44", "12");

        // The save is refused with a toast, and the empty list shows that no draw was stored.
        assertEquals(screen.getString(R.string.fill_every_number), ShadowToast.getTextOfLatestToast());
        assertEquals(0, listed(screen).size());
    }
}
