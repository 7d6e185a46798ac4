/*
 * Robolectric helpers shared by the screen tests. They start a chapter screen with the preferences
 * a Home tap would leave, wait for the list's adapter, fetch a bound row, send a synthetic tap,
 * and read the next activity a screen started. Tapping goes through the RecyclerView's touch
 * dispatch, so MyRecyclerItemClickListener sees it as a real finger would.
 */
package com.evrovia.class10.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norletra.R;
import com.evrovia.class10.adapter.UtilMethods;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

final class Screens {

    /** Starts a chapter screen on the NCERT category, as a tap on Home leaves the preferences. */
    static <T extends Activity> T startOnNcert(Class<T> screen) {
        // Written before buildActivity so the screen reads these values in onCreate.
        UtilMethods.setPreferenceString(RuntimeEnvironment.getApplication(), "jsonname", "ncert.json");
        UtilMethods.setPreferenceString(RuntimeEnvironment.getApplication(), "name", "NCERT Solutions");
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Waits, a bounded time, for the screen's list to be bound. */
    static RecyclerView list(Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.subject_list);
        // Up to 250 rounds of 20 ms, about 5 seconds at most. Each round idles the main looper so
        // posted work can set the adapter.
        for (int i = 0; i < 250 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(list.getAdapter());
        return list;
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // rows on screen can be fetched.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger's tap on a row. */
    static void tap(RecyclerView list, int position) {
        // One pixel inside the row's top-left corner, in the RecyclerView's coordinates, so
        // findChildViewUnder picks this row.
        float x = row(list, position).getLeft() + 1, y = row(list, position).getTop() + 1;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 10 ms after the down event, well inside the tap timeout, so
        // GestureDetector reports a single tap up.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk through the
        // starts in order. When nothing was started it returns null and this line throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
