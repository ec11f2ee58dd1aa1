/*
 * Robolectric tests of savedActivity against the real DbHelper database. open() inserts rows,
 * creates the first row's PDF and starts the screen. Tests then tap views inside list rows and
 * check the started intents, the toasts, the table and the adapter. Robolectric gives each test a
 * fresh application, so every test starts with an empty table and an empty files directory.
 */
package com.mobile.anyror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import m4.DbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavedListTest {
    private final DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
    /**
     * The "::" in the name checks two things: the URI below percent-encodes it as %3A%3A, and the
     * list shows only "Plot12" for this record.
     */
    private final File pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Plot12::a.pdf");
    private savedActivity saved;

    /** Two records, the first with its PDF, the second without. */
    private void open() throws Exception {
        String insert = "insert into saved (name, dist, tah, village) values (?, ?, ?, ?)";
        // Inserts go through execSQL with bound arguments, because DbHelper.execute takes none.
        db.getWritableDatabase().execSQL(insert, new String[]{"Plot12::a", "Ahmedabad", "Daskroi", "Bopal"});
        db.getWritableDatabase().execSQL(insert, new String[]{"Plot13", "Surat", "Olpad", "Sayan"});
        // An empty file is enough for the screen to treat this record's PDF as present.
        pdf.createNewFile();
        // The screen is started only after the inserts, so its first load sees both rows.
        saved = Robolectric.setupActivity(savedActivity.class);
    }

    private RecyclerView list() {
        RecyclerView list = saved.findViewById(R.id.recycler_list);
        // Under Robolectric a RecyclerView has no row views until it is measured and laid out.
        // measure(0, 0) is unspecified, and the fixed 480×800 box fits both rows. Laying out again
        // on every call keeps the children current after a row is removed.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    private Intent click(int row, int id) {
        // row is a child index, which equals the adapter position only while every row fits in the
        // box.
        list().getChildAt(row).findViewById(id).performClick();
        return shadowOf(saved).getNextStartedActivity();
    }

    private String text(int row, int id) {
        return ((TextView) list().getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * The expected content URI: authority com.mobile.anyror.provider, a "files" segment, then the
     * encoded file name.
     */
    private static final Uri PDF = Uri.parse("content://com.mobile.anyror.provider/files/Plot12%3A%3Aa.pdf");

    @Test
    public void listShowsEachRecord() throws Exception {
        open();
        assertEquals("Plot12 Ahmedabad Daskroi Bopal Plot13", text(0, R.id.txt_name) + " " + text(0, R.id.txt_dist) + " "
                + text(0, R.id.txt_tah) + " " + text(0, R.id.txt_village) + " " + text(1, R.id.txt_name));
    }

    @Test
    public void emptyListToastsAndCloses() {
        // No rows are inserted here, so the screen toasts this exact text and finishes at once.
        saved = Robolectric.setupActivity(savedActivity.class);
        assertEquals("कोई संग्रहीत डेटा नहीं है", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.isFinishing());
    }

    // FileProvider keeps the files directory of its first call, and each test has its own: one test
    // alone hands out URIs.
    @Test
    public void openAndShareHandOverThePdf() throws Exception {
        open();
        // The row itself (ll) and its view button (ll_view) must hand over the same intent.
        for (int id : new int[]{R.id.ll, R.id.ll_view}) {
            Intent intent = click(0, id);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("application/pdf", intent.getType());
            assertEquals(PDF, intent.getData());
            // Without the read grant, the receiving app could not open the content URI.
            assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        }
        Intent chooser = click(0, R.id.ll_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps ACTION_SEND in a chooser; the inner intent travels in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        assertEquals(PDF, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void missingPdfDropsTheRecord() throws Exception {
        // Each round empties the table and reopens, so every button is tried on a fresh second row
        // that has no PDF. AUTOINCREMENT ids keep rising across rounds.
        for (int id : new int[]{R.id.ll, R.id.ll_view, R.id.ll_share}) {
            db.execute("delete from saved");
            open();
            click(1, id);
            assertEquals("File Not Found.\n Please save file Again!!!", ShadowToast.getTextOfLatestToast());
            // The failed record is removed from both the table and the adapter, while the first
            // row is left in place.
            assertEquals(1, db.getSaved().size());
            assertEquals(1, list().getAdapter().getItemCount());
            assertEquals("Plot12", text(0, R.id.txt_name));
        }
    }

    @Test
    public void deleteDropsTheRecordAndKeepsThePdf() throws Exception {
        open();
        // Deleting the first row removes its record from the table and the list but leaves its PDF
        // file on disk.
        click(0, R.id.ll_delete);
        assertEquals("Plot13", db.getSaved().get(0).getName());
        assertEquals(1, db.getSaved().size());
        assertEquals("Plot13", text(0, R.id.txt_name));
        assertTrue(pdf.exists());
    }

    @Test
    public void backArrowCloses() throws Exception {
        open();
        // Reuses the home screen's helper because both screens use a Toolbar with a navigation
        // arrow.
        HomeScreenTest.navigationButton(saved.findViewById(R.id.toolbar)).performClick();
        assertTrue(saved.isFinishing());
    }
}
