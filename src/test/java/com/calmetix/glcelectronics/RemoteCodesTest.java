/*
 * Robolectric tests cover the remote-codes record screen. Records are saved from five text fields
 * and searched by partial text in any field, then paged with next and previous. They can also be
 * updated or deleted after a confirmation dialog, and refresh returns the screen to blank entry
 * mode. Image and video slots are filled through a picker and open the viewer. Each test opens the
 * screen fresh from the main menu. The helpers type into the edit text inside each TextInputLayout
 * and start a search through that field's end icon.
 */
package com.calmetix.glcelectronics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import app.calc.CodesDatabase;

import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoteCodesTest {
    /**
     * Holds the media files made for picking; JUnit deletes them after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private RemoteCodes screen;

    @Before
    public void openFromMainMenu() {
        CodesDatabase.instance = null; // the shared handle would outlive the previous test's app
        ShadowBitmapFactory.setAllowInvalidImageData(false); // a file that is no image decodes to null
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.buttonRemote).performClick();
        screen = Robolectric.buildActivity(RemoteCodes.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Field ids point to TextInputLayouts, so text and errors are reached through the layout.
     */
    private TextInputLayout field(int id) {
        return screen.findViewById(id);
    }

    private void type(int id, String text) {
        field(id).getEditText().setText(text);
    }

    private String text(int id) {
        return field(id).getEditText().getText().toString();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * A search runs only when the field's end icon is clicked, not when text is typed.
     */
    private void searchBy(int id, String text) {
        type(id, text);
        field(id).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
    }

    /**
     * The fields are filled in order, then fab_edit saves; an empty remote field still saves,
     * since it is not required.
     */
    private void save(String brand, String model, String pcb, String codes, String remote) {
        type(R.id.brandNM, brand);
        type(R.id.modelNM, model);
        type(R.id.chassisNM, pcb);
        type(R.id.serviceCode, codes);
        type(R.id.remoteNM, remote);
        click(R.id.fab_edit);
    }

    private void saveBoth() {
        save("Sony", "KDL-40W", "1-889-203", "Display 5 Vol+ Power", "RM-ED047");
        save("Sharp", "LC-32", "QPWBXF733", "Menu Power", "GA667WJSA");
    }

    /**
     * Accepts the latest AlertDialog; idling lets the update or delete finish before the toast is
     * checked.
     */
    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void saveNeedsFourFieldsAndClearsTheForm() {
        // With every field empty, four fields get an error, the remote field gets none, and a
        // toast appears.
        click(R.id.fab_edit);
        for (int id : new int[]{R.id.brandNM, R.id.modelNM, R.id.chassisNM, R.id.serviceCode}) {
            assertEquals("This field can't be empty", field(id).getError().toString());
        }
        assertNull(field(R.id.remoteNM).getError());
        assertEquals("Write Something", toast());

        saveBoth();
        assertEquals("Record Successfully Saved", toast());
        for (int id : new int[]{R.id.brandNM, R.id.modelNM, R.id.chassisNM, R.id.serviceCode, R.id.remoteNM}) {
            assertEquals("", text(id));
        }
        // Two matches make the next button visible, so the saved records are searchable.
        searchBy(R.id.brandNM, "S");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fab_next).getVisibility());
    }

    @Test
    public void searchEachFieldByPartTextAndPageAround() {
        saveBoth();
        // The lowercase "s" matches both "Sony" and "Sharp", so the search ignores case; the
        // later-saved Sharp shows first.
        searchBy(R.id.brandNM, "s");
        assertEquals("Sharp", text(R.id.brandNM));
        String[] pages = {"Sony", "Sharp"};
        // With two matches, next goes Sony then Sharp, wrapping round, and previous does the same.
        for (String brand : pages) {
            click(R.id.fab_next);
            assertEquals(brand, text(R.id.brandNM));
        }
        for (String brand : pages) {
            click(R.id.fab_prev);
            assertEquals(brand, text(R.id.brandNM));
        }

        // A hit fills all five fields from the matched record, not just the field searched.
        searchBy(R.id.modelNM, "40");
        assertEquals("Sony", text(R.id.brandNM));
        assertEquals("KDL-40W", text(R.id.modelNM));
        assertEquals("1-889-203", text(R.id.chassisNM));
        assertEquals("Display 5 Vol+ Power", text(R.id.serviceCode));
        assertEquals("RM-ED047", text(R.id.remoteNM));
        // "xf7" matches "QPWBXF733" only because case is ignored.
        searchBy(R.id.chassisNM, "xf7");
        assertEquals("Sharp", text(R.id.brandNM));
        searchBy(R.id.serviceCode, "Vol");
        assertEquals("Sony", text(R.id.brandNM));
        searchBy(R.id.remoteNM, "WJ");
        assertEquals("Sharp", text(R.id.brandNM));

        // A search with hits comes first, so the miss that follows must clear the image area and
        // hide both paging buttons.
        searchBy(R.id.brandNM, "s");
        searchBy(R.id.brandNM, "Zenith");
        assertEquals("No Records Found", toast());
        assertEquals(View.GONE, screen.findViewById(R.id.imageLayout).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.fab_next).getVisibility()); // nothing to page
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.fab_prev).getVisibility());
        // Text of spaces only is rejected before any search runs.
        searchBy(R.id.modelNM, "  ");
        assertEquals("Field can't be empty", toast());
    }

    @Test
    public void updateAndDeleteAfterConfirm() {
        saveBoth();
        searchBy(R.id.brandNM, "Sony");
        // The edit is made on the record found by the search, so fab_save updates that record.
        type(R.id.modelNM, "KDL-42W");
        click(R.id.fab_save);
        confirm();
        assertEquals("Code Updated", toast());
        searchBy(R.id.modelNM, "42");
        assertEquals("Sony", text(R.id.brandNM));

        click(R.id.fab_delete);
        confirm();
        // showedToast is used because the re-run search shows its own toast after this one.
        assertTrue(ShadowToast.showedToast("Code Deleted"));
        assertEquals("No Records Found", toast()); // the search is run again
        // Only Sharp is left, so there is no next page.
        searchBy(R.id.brandNM, "S");
        assertEquals("Sharp", text(R.id.brandNM));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.fab_next).getVisibility());
    }

    @Test
    public void refreshReturnsToEntryMode() {
        saveBoth();
        searchBy(R.id.remoteNM, "RM");
        click(R.id.fab_refresh);
        for (int id : new int[]{R.id.brandNM, R.id.modelNM, R.id.chassisNM, R.id.serviceCode, R.id.remoteNM}) {
            assertEquals("", text(id));
        }
        // recordId goes back to null, so a later save adds a new record instead of changing the
        // old one.
        assertNull(screen.recordId);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fab_edit).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.fab_save).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.fab_delete).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.fab_refresh).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.imageLayout).getVisibility());
    }

    // Picks for slot `slot`: the picker gets `code`, returns `file` as a provider "root" path.
    private String pick(int slot, Uri from, int code, File file) {
        // The slot is tapped while empty, so the tap opens the picker rather than the viewer.
        click(slot);
        IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(from, picker.intent.getData());
        assertEquals(code, picker.requestCode);
        // The stored path is "/root" plus the file path; the screen must keep that exact string
        // and pass it to the viewer.
        String stored = "/root" + file.getPath();
        // Delivers the picker's answer as a content address with a "files" authority followed by
        // the stored path.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files" + stored)));
        assertNotNull(((ImageView) screen.findViewById(slot)).getDrawable());
        return stored;
    }

    // Taps the filled slot and opens the viewer it starts.
    private ViewMaster view(int slot, String stored) {
        click(slot);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ViewMaster.class.getName(), intent.getComponent().getClassName());
        assertEquals(stored, intent.getStringExtra("SOURCE"));
        return Robolectric.buildActivity(ViewMaster.class, intent).setup().get();
    }

    @Test
    public void pickedImageIsStoredAndOpensInViewer() throws Exception {
        saveBoth();
        searchBy(R.id.brandNM, "Sony");
        // A real 4x4 PNG is written so decoding gives a bitmap; the setup made invalid data decode
        // to null.
        File png = tmp.newFile("board.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Slot 1 asks the picker for images with request code 501.
        String stored = pick(R.id.serviceImage1, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 501, png);

        searchBy(R.id.brandNM, "S"); // Sharp first: its slot stays empty
        // The picked path is saved with the Sony record only, and paging to Sony brings it back.
        assertNull(screen.imagePath1);
        click(R.id.fab_next);
        assertEquals(stored, screen.imagePath1);

        ViewMaster viewer = view(R.id.serviceImage1, stored);
        // An image source shows in the image view while the video view stays gone.
        assertNotNull(((ImageView) viewer.findViewById(R.id.imageView)).getDrawable());
        assertEquals(View.GONE, viewer.findViewById(R.id.videoView).getVisibility());

        // The gallery answers with a media-store address; the slot shows the file behind it.
        ContentValues entry = new ContentValues();
        entry.put(MediaStore.MediaColumns.DISPLAY_NAME, "board.png");
        Uri address = screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, entry);
        // The DATA column holds the file path the media store gave this entry; the PNG is copied
        // there so the slot can read it.
        try (Cursor row = screen.getContentResolver().query(address, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            row.moveToFirst();
            File file = new File(row.getString(0)); // where the gallery keeps it
            file.getParentFile().mkdirs();
            Files.copy(png.toPath(), file.toPath());
        }
        click(R.id.serviceImage2);
        // This result carries the media-store address itself, and the slot must still show a
        // decoded bitmap.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(address));
        assertNotNull(((BitmapDrawable) ((ImageView) screen.findViewById(R.id.serviceImage2)).getDrawable()).getBitmap());
        assertEquals(View.VISIBLE, view(R.id.serviceImage2, screen.imagePath2).findViewById(R.id.imageView).getVisibility());

        // A long press on a filled slot opens the picker alone, not the viewer as well.
        shadowOf(screen).clearNextStartedActivities();
        View slot = screen.findViewById(R.id.serviceImage1);
        // Touch down at time 0, then 2 s of looper time in two steps, so the long-press timeout
        // fires before the touch up at 2000 ms.
        slot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        slot.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        // Exactly one activity may start, the picker; a second lookup must find none.
        assertEquals(Intent.ACTION_PICK, shadowOf(screen).getNextStartedActivity().getAction());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void pickedVideoPlaysInViewer() throws Exception {
        saveBoth();
        searchBy(R.id.brandNM, "Sony");
        // An empty file is enough here, since slot 5 is judged as video, not decoded as an image.
        File clip = tmp.newFile("clip.mp4");
        // Slot 5 asks the picker for videos with request code 505.
        String stored = pick(R.id.serviceImage5, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 505, clip);

        ViewMaster viewer = view(R.id.serviceImage5, stored);
        // A video source shows in the video view while the image view is gone.
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.videoView).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.imageView).getVisibility());
    }
}
