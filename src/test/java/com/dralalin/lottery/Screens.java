package com.dralalin.lottery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dralalin.lottery.database.LotteryDatabaseClient;
import com.everalbum.roliedex.RoliedexLayout;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Helpers for the tests: waiting for the app's AsyncTasks and reading what a screen shows. */
final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the AsyncTasks queued so far, and what they post, are done. */
    static void settle() throws InterruptedException {
        for (int round = 0; round < 3; round++) {
            final CountDownLatch done = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
            if (!done.await(20, TimeUnit.SECONDS)) {
                throw new AssertionError("AsyncTasks did not finish");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs work off the main thread, as Room wants, and waits for it. */
    static void inBackground(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    /** The database outlives each test's application, so a test that stores draws clears them. */
    static void clearStoredDraws() throws InterruptedException {
        inBackground(() -> LotteryDatabaseClient.getInstance(RuntimeEnvironment.getApplication())
                .getLotteryDatabase().clearAllTables());
    }

    /** The numbers of the visible tiles with these ids, in order. */
    static List<Integer> numbers(Activity activity, int... ids) {
        List<Integer> numbers = new ArrayList<>();
        for (int id : ids) {
            TextView tile = activity.findViewById(id);
            if (tile.getVisibility() == View.VISIBLE) {
                numbers.add(Integer.parseInt(tile.getText().toString()));
            }
        }
        return numbers;
    }

    /** What the screen shows: a line for each text, with the picker and number tiles that follow it. */
    static String describe(View view) {
        StringBuilder text = new StringBuilder();
        describe(view, text);
        return text.toString().trim();
    }

    private static void describe(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RoliedexLayout) {
            text.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof NumberPicker) {
            text.append(" (picker ").append(((NumberPicker) view).getValue()).append(')');
        } else if (view instanceof TextView) {
            text.append('\n').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), text);
            }
        }
    }
}
