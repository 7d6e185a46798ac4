/*
 * Starts VideoChapter on the NCERT chapters and checks that it shows 5 plain rows with no ad row.
 * Tapping row 1 must start an ACTION_VIEW intent carrying that chapter's video address.
 */
package com.evrovia.class10.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoChapterTest {

    @Test
    public void tapOnAChapterViewsItsVideo() throws Exception {
        VideoChapter videos = Screens.startOnNcert(VideoChapter.class);
        RecyclerView list = Screens.list(videos);

        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Polynomials", ((TextView) Screens.row(list, 1)).getText().toString());
        Screens.tap(list, 1);

        // VideoChapter starts the intent from the activity itself, so the activity's shadow
        // records it.
        Intent intent = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.youtube.com/results?search_query=class+10+polynomials", intent.getDataString());
    }
}
