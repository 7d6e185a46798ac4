/*
 * Robolectric tests for Chapter_Activity, each started on the NCERT category through Screens. They
 * check the title, the chapter rows with their ad row, the PDF dialog's page count and paging, and
 * the screens that the buttons and the back key start. They depend on the ncert.json asset and on
 * PDFView counting pages with PDFBox.
 */
package com.evrovia.class10.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norletra.R;
import com.google.android.gms.ads.AdView;
import com.norletra.class10_ganit.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChapterActivityTest {

    /**
     * JUnit builds a new test instance for each method, so every test starts from a freshly set up
     * activity.
     */
    private final Chapter_Activity chapters = Screens.startOnNcert(Chapter_Activity.class);

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTitleAndChaptersAndTheAdRowOpensTheFifthChapter() throws Exception {
        RecyclerView list = Screens.list(chapters);

        assertEquals("NCERT Solutions", ((TextView) chapters.findViewById(R.id.sub)).getText().toString());
        // The same asset gives 5 rows in VideoChapterTest, so 6 here is those 5 chapters plus one
        // ad row.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("Real Numbers", ((TextView) Screens.row(list, 0)).getText().toString());
        // getRequest is non-null only after loadAd, so these two asserts show that both the row
        // banner and the screen's banner requested an ad.
        assertNotNull(((AdView) Screens.row(list, 4)).getRequest());
        assertNotNull(((AdView) chapters.findViewById(R.id.ad_view)).getRequest());
        // The ad row copies the entry after it, so tapping position 4 opens the fifth chapter
        // rather than an ad.
        Screens.tap(list, 4);
        assertEquals("Arithmetic Progressions", text(ShadowDialog.getLatestDialog(), R.id.sub));
    }

    @Test
    public void pdfDialogPagesAndCloses() throws Exception {
        Screens.tap(Screens.list(chapters), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertEquals("Real Numbers", text(dialog, R.id.sub));
        // The PDF has three pages. The count shows page one first, because load() jumps to the
        // default page and reports it.
        assertEquals("1/3", text(dialog, R.id.page_count));
        assertNotNull(((AdView) dialog.findViewById(R.id.ad_view)).getRequest());
        // n and p step through pages, with PDFView.jumpTo clamping them to the range 0 to
        // pageCount - 1.
        dialog.findViewById(R.id.n).performClick();
        assertEquals("2/3", text(dialog, R.id.page_count));
        dialog.findViewById(R.id.p).performClick();
        assertEquals("1/3", text(dialog, R.id.page_count));
        dialog.findViewById(R.id.can_img).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void buttonsAndBackKeyOpenTheirScreens() {
        // Screens.started takes the next recorded intent each time, so every assert checks the
        // screen that the action just before it launched, in order.
        chapters.findViewById(R.id.home).performClick();
        assertEquals(MainActivity.class.getName(), Screens.started(chapters));
        chapters.findViewById(R.id.back_id).performClick();
        assertEquals(Home.class.getName(), Screens.started(chapters));
        chapters.findViewById(R.id.mVideo).performClick();
        assertEquals(VideoChapter.class.getName(), Screens.started(chapters));
        chapters.onBackPressed();
        assertEquals(Home.class.getName(), Screens.started(chapters));
    }
}
