/*
 * An activity that looks up records in the "codelist" table of CodesDatabase, pages through the
 * matches and attaches up to four pictures and two videos to the record on screen. search fills
 * the shared cursor, and loadRecord copies the current row into the five text fields, recordId and
 * the six path fields, which updateImageViews then draws. Tapping an empty media slot, or
 * long-pressing a slot, starts a gallery pick. onActivityResult stores the picked path, writes all
 * six paths back to the shown row and redraws. Tapping a filled slot hands its path to ViewMaster,
 * and the toolbar buttons and field end icons pass their work to RemoteCodesButtonListener and
 * RemoteCodesClickListener.
 */
package com.calmetix.glcelectronics;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.calc.CodesDatabase;
import app.calc.DeleteCallback;
import app.calc.DisplayUtils;
import app.calc.RemoteCodesButtonListener;
import app.calc.RemoteCodesClickListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import util.ToastHelper;

/**
 * Taps on the six media slots come to onClick here; long presses go to imageLongClickListener
 * instead.
 */
public class RemoteCodes extends AppCompatActivity implements View.OnClickListener {

    // Request codes for video/image selection
    private static final int REQUEST_SELECT_IMAGE_1 = 501;
    private static final int REQUEST_SELECT_IMAGE_2 = 502;
    private static final int REQUEST_SELECT_IMAGE_3 = 503;
    private static final int REQUEST_SELECT_IMAGE_4 = 504;
    /**
     * The six codes, 501 to 506, must stay distinct, because onActivityResult tells the slots
     * apart only by this value and throws on any code it does not know.
     */
    private static final int REQUEST_SELECT_MP4_1 = 505;
    private static final int REQUEST_SELECT_MP4_2 = 506;

    public TextInputLayout remoteLayout, brandLayout, modelLayout, chassisLayout, serviceCodeLayout;

    /**
     * Slots one to four show decoded pictures; videoView1 and videoView2 are also ImageViews and
     * only ever show a play icon or nothing.
     */
    public ImageView imageView1, imageView2, imageView3, imageView4, videoView1, videoView2;
    public LinearLayout imageLayout, codeButtons;
    public FloatingActionButton saveButton, deleteButton, editButton, nextButton, prevButton, refreshButton;

    /**
     * search reads searchText and searchColumn, so both must be set before it runs. recordId holds
     * column 0 of the row loadRecord last read and picks the row that onActivityResult updates.
     */
    public String searchText, searchColumn, recordId;
    /**
     * A null path marks an empty slot. updateImageViews drops the first five characters of any
     * non-null picture path before decoding it. selectedPath holds the path last handed to
     * ViewMaster.
     */
    public String imagePath1, imagePath2, imagePath3, imagePath4, videoPath1, videoPath2, selectedPath;
    public CodesDatabase dbHelper;
    /**
     * Closed when a new search replaces it and in onDestroy; loadRecord reads whatever row it is
     * positioned on.
     */
    public Cursor cursor;
    /**
     * Rebuilt on every tap or long press before use, so nothing carries over from one pick to the
     * next.
     */
    public Intent pickIntent;

    public FrameLayout adContainer;
    public AdView adView;

    // Long click on an image view always opens the picker, even when a file is already set
    public final View.OnLongClickListener imageLongClickListener = new View.OnLongClickListener() {
        // Picture slots get the image gallery, and the two video slots get a fresh video-gallery
        // intent. The request code routes the result back to the same slot in onActivityResult. A
        // view id outside the six slots starts nothing but is still consumed.
        @Override
        @SuppressLint("NonConstantResourceId")
        public boolean onLongClick(View view) {
            pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            switch (view.getId()) {
                case R.id.serviceImage1:
                    startActivityForResult(pickIntent, REQUEST_SELECT_IMAGE_1);
                    break;
                case R.id.serviceImage2:
                    startActivityForResult(pickIntent, REQUEST_SELECT_IMAGE_2);
                    break;
                case R.id.serviceImage3:
                    startActivityForResult(pickIntent, REQUEST_SELECT_IMAGE_3);
                    break;
                case R.id.serviceImage4:
                    startActivityForResult(pickIntent, REQUEST_SELECT_IMAGE_4);
                    break;
                case R.id.serviceImage5:
                    pickIntent.setType("video/*");
                    pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickIntent, REQUEST_SELECT_MP4_1);
                    break;
                case R.id.serviceImage6:
                    pickIntent.setType("video/*");
                    pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickIntent, REQUEST_SELECT_MP4_2);
                    break;
            }
            return true; // Consumed, so lifting the finger does not also tap the slot open
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_codes);

        // FLAG_FULLSCREEN hides the status bar while this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // Enable full-screen mode

        // Initialize views
        imageView1 = findViewById(R.id.serviceImage1);
        imageView2 = findViewById(R.id.serviceImage2);
        imageView3 = findViewById(R.id.serviceImage3);
        imageView4 = findViewById(R.id.serviceImage4);
        videoView1 = findViewById(R.id.serviceImage5);
        videoView2 = findViewById(R.id.serviceImage6);
        imageLayout = findViewById(R.id.imageLayout);
        saveButton = findViewById(R.id.fab_save);
        deleteButton = findViewById(R.id.fab_delete);
        prevButton = findViewById(R.id.fab_prev);
        nextButton = findViewById(R.id.fab_next);
        editButton = findViewById(R.id.fab_edit);
        refreshButton = findViewById(R.id.fab_refresh);
        codeButtons = findViewById(R.id.btnCode);

        brandLayout = findViewById(R.id.brandNM);
        modelLayout = findViewById(R.id.modelNM);
        chassisLayout = findViewById(R.id.chassisNM);
        remoteLayout = findViewById(R.id.remoteNM);
        serviceCodeLayout = findViewById(R.id.serviceCode);

        // Initialize ad container
        adContainer = findViewById(R.id.adFrame);
        // The banner space stays hidden until the ad listener reports a loaded ad, so a failed
        // load leaves no empty gap.
        adContainer.setVisibility(View.GONE);

        // Hide elements initially
        deleteButton.setVisibility(View.INVISIBLE);
        // INVISIBLE keeps these buttons' space in the layout, while GONE on refresh and the media
        // slots collapses it. search makes them visible once a record is found.
        saveButton.setVisibility(View.INVISIBLE);
        nextButton.setVisibility(View.INVISIBLE);
        prevButton.setVisibility(View.INVISIBLE);
        refreshButton.setVisibility(View.GONE);
        imageLayout.setVisibility(View.GONE);

        // Ad initialization and loading
        MobileAds.initialize(this, DeleteCallback.instance);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id5));
        // The anchored adaptive banner takes its width in dp, which is the pixel width divided by
        // density: a 1080-pixel screen at density 3.0 asks for a 360 dp banner.
        DisplayMetrics metrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (metrics.widthPixels / metrics.density)));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Set end icon click listeners
        brandLayout.setEndIconOnClickListener(new RemoteCodesButtonListener(RemoteCodes.this, 1));
        // No class-and-number pair is given to two views in this method: RemoteCodesButtonListener
        // gets 0 to 5 and RemoteCodesClickListener gets 0 to 4.
        modelLayout.setEndIconOnClickListener(new RemoteCodesClickListener(RemoteCodes.this, 1));
        chassisLayout.setEndIconOnClickListener(new RemoteCodesButtonListener(RemoteCodes.this, 2));
        remoteLayout.setEndIconOnClickListener(new RemoteCodesClickListener(RemoteCodes.this, 2));
        serviceCodeLayout.setEndIconOnClickListener(new RemoteCodesButtonListener(RemoteCodes.this, 3));

        // Set click listeners for image views
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        imageView3.setOnClickListener(this);
        imageView4.setOnClickListener(this);
        videoView1.setOnClickListener(this);
        videoView2.setOnClickListener(this);

        // Set long click listeners for image views to enable file browsing
        imageView1.setOnLongClickListener(imageLongClickListener);
        // A plain tap on a filled slot opens the viewer, so a long press is how a filled slot is
        // replaced. updateImageViews turns long press off on empty slots, where a tap already
        // opens the picker.
        imageView2.setOnLongClickListener(imageLongClickListener);
        imageView3.setOnLongClickListener(imageLongClickListener);
        imageView4.setOnLongClickListener(imageLongClickListener);
        videoView1.setOnLongClickListener(imageLongClickListener);
        videoView2.setOnLongClickListener(imageLongClickListener);

        // Request necessary permissions
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The permission is asked for only when not yet granted. Request code 1 is separate
            // from the 501 to 506 pick codes.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }

        // Set up FloatingActionButton click listeners
        editButton.setOnClickListener(new RemoteCodesClickListener(RemoteCodes.this, 3));
        // Edit is the only one of these buttons visible at first. search hides it and shows the
        // others once a record is found.
        prevButton.setOnClickListener(new RemoteCodesButtonListener(RemoteCodes.this, 4));
        nextButton.setOnClickListener(new RemoteCodesClickListener(RemoteCodes.this, 4));
        deleteButton.setOnClickListener(new RemoteCodesButtonListener(RemoteCodes.this, 5));
        saveButton.setOnClickListener(new RemoteCodesButtonListener(RemoteCodes.this, 0));
        refreshButton.setOnClickListener(new RemoteCodesClickListener(RemoteCodes.this, 0));

        // Clear errors on text change
        Objects.requireNonNull(brandLayout.getEditText()).addTextChangedListener(clearErrorsWatcher);
        // One shared watcher serves all five fields, so typing in any field clears the errors on
        // every field. Each layout must wrap an EditText, or requireNonNull throws here.
        Objects.requireNonNull(modelLayout.getEditText()).addTextChangedListener(clearErrorsWatcher);
        Objects.requireNonNull(chassisLayout.getEditText()).addTextChangedListener(clearErrorsWatcher);
        Objects.requireNonNull(remoteLayout.getEditText()).addTextChangedListener(clearErrorsWatcher);
        Objects.requireNonNull(serviceCodeLayout.getEditText()).addTextChangedListener(clearErrorsWatcher);
    }

    @Override
    public void onDestroy() {
        // The last search's cursor is kept for paging until the screen goes.
        if (cursor != null) {
            cursor.close();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CodesDatabase helper = CodesDatabase.getInstance(getApplicationContext());
        helper.openDatabase();

        // Only RESULT_OK changes a path. A cancelled pick leaves the slot as it was, yet the
        // write-back and redraw below still run.
        switch (requestCode) {
            case REQUEST_SELECT_IMAGE_1:
                if (resultCode == RESULT_OK) {
                    // pickedPath stores the text "null" when the returned URI has no path, and a
                    // slot holding that text counts as filled.
                    imagePath1 = pickedPath(data.getData());
                }
                break;
            case REQUEST_SELECT_IMAGE_2:
                if (resultCode == RESULT_OK) {
                    imagePath2 = pickedPath(data.getData());
                }
                break;
            case REQUEST_SELECT_IMAGE_3:
                if (resultCode == RESULT_OK) {
                    imagePath3 = pickedPath(data.getData());
                }
                break;
            case REQUEST_SELECT_IMAGE_4:
                if (resultCode == RESULT_OK) {
                    imagePath4 = pickedPath(data.getData());
                }
                break;
            case REQUEST_SELECT_MP4_1:
                if (resultCode == RESULT_OK) {
                    videoPath1 = pickedPath(data.getData());
                }
                break;
            case REQUEST_SELECT_MP4_2:
                if (resultCode == RESULT_OK) {
                    videoPath2 = pickedPath(data.getData());
                }
                break;
            default:
                // A request code other than the six slot codes ends here with an exception, before
                // any database work.
                throw new IllegalStateException("Unexpected value: " + requestCode);
        }

        // The values written are the current contents of all six slots, not just the slot that was
        // picked.
        String id = recordId;
        String imagePath1 = this.imagePath1;
        String imagePath2 = this.imagePath2;
        String imagePath3 = this.imagePath3;
        String imagePath4 = this.imagePath4;
        String videoPath1 = this.videoPath1;
        String videoPath2 = this.videoPath2;
        // ContentValues keeps null values, so an empty slot writes NULL into its column.
        ContentValues imageValues = new ContentValues();
        imageValues.put("IMAGE01", imagePath1);
        imageValues.put("IMAGE02", imagePath2);
        imageValues.put("IMAGE03", imagePath3);
        imageValues.put("VIDEO01", imagePath4);
        imageValues.put("VIDEO02", videoPath1);
        imageValues.put("VIDEO03", videoPath2);
        // The update runs only when a row with recordId exists. With no match nothing is written,
        // but the slots are still redrawn.
        Cursor existing = helper.database.rawQuery("SELECT * FROM codelist WHERE id = ?", new String[]{id});
        if (existing.getCount() > 0) {
            helper.database.update("codelist", imageValues, "ID = ?", new String[]{id});
        }
        existing.close();
        // Redraws from the fields, so the new picture shows even when no row was updated.
        updateImageViews();
    }

    /**
     * The path a picked address stands for. A media-store address gives the file behind it, led by
     * "file:" so that the five-character trim of updateImageViews and ViewMaster leaves the file
     * path; any other address keeps its own path.
     */
    public final String pickedPath(Uri uri) {
        if (MediaStore.AUTHORITY.equals(uri.getAuthority())) {
            try (Cursor file = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                // If the query gives no cursor or no row, control falls through to the address's
                // own path.
                if (file != null && file.moveToFirst()) {
                    return "file:" + file.getString(0);
                }
            }
        }
        return String.valueOf(uri.getPath());
    }

    // Method to update image views
    public final void updateImageViews() {
        // BitmapFactory.decodeFile returns null for a file it cannot read or decode, which leaves
        // the slot blank while it stays long-clickable.
        if (imagePath1 != null) {
            imageView1.setImageBitmap(BitmapFactory.decodeFile(imagePath1.substring(5)));
            imageView1.setLongClickable(true);
        } else {
            // Blanking an empty slot stops a picture from the previously loaded record from
            // lingering.
            imageView1.setImageBitmap(null);
            imageView1.setLongClickable(false); // Disable long click if no image
        }

        if (imagePath2 != null) {
            imageView2.setImageBitmap(BitmapFactory.decodeFile(imagePath2.substring(5)));
            imageView2.setLongClickable(true);
        } else {
            imageView2.setImageBitmap(null);
            imageView2.setLongClickable(false);
        }

        if (imagePath3 != null) {
            imageView3.setImageBitmap(BitmapFactory.decodeFile(imagePath3.substring(5)));
            imageView3.setLongClickable(true);
        } else {
            imageView3.setImageBitmap(null);
            imageView3.setLongClickable(false);
        }

        if (imagePath4 != null) {
            imageView4.setImageBitmap(BitmapFactory.decodeFile(imagePath4.substring(5)));
            imageView4.setLongClickable(true);
        } else {
            imageView4.setImageBitmap(null);
            imageView4.setLongClickable(false);
        }

        if (videoPath1 != null) {
            // Video slots never decode their file; any non-null path just shows the play icon.
            videoView1.setImageResource(R.drawable.ic_play); // Show a play icon
            videoView1.setLongClickable(true);
        } else {
            videoView1.setImageBitmap(null);
            videoView1.setLongClickable(false);
        }

        if (videoPath2 != null) {
            videoView2.setImageResource(R.drawable.ic_play); // Show a play icon
            videoView2.setLongClickable(true);
        } else {
            videoView2.setImageBitmap(null);
            videoView2.setLongClickable(false);
        }
    }

    // Method to open the viewer activity
    public final void openViewer() {
        // selectedPath is passed unchanged, prefix included; onClick sets it just before calling
        // here.
        Intent intent = new Intent(getApplicationContext(), ViewMaster.class);
        intent.putExtra("SOURCE", selectedPath); // Pass the selected path to the viewer
        startActivity(intent);
    }

    public final TextWatcher clearErrorsWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Not used
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Not used
        }

        @Override
        public void afterTextChanged(Editable s) {
            // On every edit in any field, each layout has its error display turned off and its
            // error text cleared.
            brandLayout.setErrorEnabled(false);
            brandLayout.setError(null);
            modelLayout.setErrorEnabled(false);
            modelLayout.setError(null);
            chassisLayout.setErrorEnabled(false);
            chassisLayout.setError(null);
            serviceCodeLayout.setErrorEnabled(false);
            serviceCodeLayout.setError(null);
            remoteLayout.setErrorEnabled(false);
            remoteLayout.setError(null);
        }
    };

    // Search method to query the database
    public final void search() {
        // searchText must be non-null. An empty string only shows a toast and leaves the previous
        // cursor and screen untouched.
        if (searchText.isEmpty()) {
            ToastHelper.show(getApplicationContext(), "Field can't be empty");
        } else {
            dbHelper = CodesDatabase.getInstance(getApplicationContext());
            dbHelper.openDatabase();
            // Closing the old result first keeps only one search cursor open. The query then wraps
            // searchText in wildcards, so "KD" becomes "%KD%" and matches any searchColumn value
            // containing KD. SQLite's LIKE ignores ASCII case by default, so "kd" matches too, and
            // rows come back sorted by that column.
            if (cursor != null) {
                cursor.close();
            }
            // The search text is bound as an argument, the column name comes from the app
            cursor = dbHelper.database.rawQuery(
                    "SELECT * FROM codelist WHERE " + searchColumn + " LIKE ? ORDER BY " + searchColumn + " ASC",
                    new String[]{"%" + searchText + "%"});

            // With no match, the media slots and the paging buttons are hidden. Fields, the other
            // buttons and recordId from an earlier result stay as they were.
            if (cursor.getCount() == 0) {
                ToastHelper.show(getApplicationContext(), "No Records Found");
                imageLayout.setVisibility(View.GONE);
                nextButton.setVisibility(View.INVISIBLE);
                prevButton.setVisibility(View.INVISIBLE);
            } else {
                codeButtons.setVisibility(View.VISIBLE);
                imageLayout.setVisibility(View.VISIBLE);
                // Paging needs at least two rows; with exactly one match both paging buttons stay
                // hidden.
                if (cursor.getCount() > 1) {
                    nextButton.setVisibility(View.VISIBLE);
                    prevButton.setVisibility(View.VISIBLE);
                } else {
                    nextButton.setVisibility(View.INVISIBLE);
                    prevButton.setVisibility(View.INVISIBLE);
                }
                deleteButton.setVisibility(View.VISIBLE);
                saveButton.setVisibility(View.VISIBLE);
                refreshButton.setVisibility(View.VISIBLE);
                // Once a record is on screen, edit gives way to save, delete and refresh.
                editButton.setVisibility(View.GONE);
                // Shows the first row in sort order. loadRecord needs the cursor on a valid row,
                // which the count check above guarantees.
                cursor.moveToFirst();
                loadRecord();
            }
        }
    }

    // Load record data from the database
    public final void loadRecord() {
        // Columns are read by position from SELECT *. Index 0 is the id, 1 to 5 fill brand, model,
        // chassis, service code and remote, and 6 to 11 fill the six media slots.
        recordId = cursor.getString(0);
        // Each setText fires clearErrorsWatcher, so loading a record also clears any errors shown.
        Objects.requireNonNull(brandLayout.getEditText()).setText(cursor.getString(1));
        Objects.requireNonNull(modelLayout.getEditText()).setText(cursor.getString(2));
        Objects.requireNonNull(chassisLayout.getEditText()).setText(cursor.getString(3));
        Objects.requireNonNull(serviceCodeLayout.getEditText()).setText(cursor.getString(4));
        Objects.requireNonNull(remoteLayout.getEditText()).setText(cursor.getString(5));
        // A NULL column gives a null path, which marks that slot as empty.
        imagePath1 = cursor.getString(6);
        imagePath2 = cursor.getString(7);
        imagePath3 = cursor.getString(8);
        imagePath4 = cursor.getString(9);
        videoPath1 = cursor.getString(10);
        videoPath2 = cursor.getString(11);
        updateImageViews();
    }

    // Hide keyboard
    public final void hideKeyboard() {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // Handle click events for the image views
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Built before the switch for the picture slots; the two video slots replace it with a
        // video-gallery intent.
        pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        switch (view.getId()) {
            case R.id.serviceImage1:
                // A filled slot opens the viewer and an empty one opens the picker. Replacing a
                // filled picture takes a long press instead.
                if (imagePath1 != null) {
                    selectedPath = imagePath1;
                    openViewer();
                } else {
                    startActivityForResult(pickIntent, REQUEST_SELECT_IMAGE_1);
                }
                break;
            case R.id.serviceImage2:
                if (imagePath2 != null) {
                    selectedPath = imagePath2;
                    openViewer();
                } else {
                    startActivityForResult(pickIntent, REQUEST_SELECT_IMAGE_2);
                }
                break;
            case R.id.serviceImage3:
                if (imagePath3 != null) {
                    selectedPath = imagePath3;
                    openViewer();
                } else {
                    startActivityForResult(pickIntent, REQUEST_SELECT_IMAGE_3);
                }
                break;
            case R.id.serviceImage4:
                if (imagePath4 != null) {
                    selectedPath = imagePath4;
                    openViewer();
                } else {
                    startActivityForResult(pickIntent, REQUEST_SELECT_IMAGE_4);
                }
                break;
            case R.id.serviceImage5:
                // Video slots follow the same rule; the picked result lands in videoPath1 through
                // REQUEST_SELECT_MP4_1.
                if (videoPath1 != null) {
                    selectedPath = videoPath1;
                    openViewer();
                } else {
                    pickIntent.setType("video/*");
                    pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickIntent, REQUEST_SELECT_MP4_1);
                }
                break;
            case R.id.serviceImage6:
                if (videoPath2 != null) {
                    selectedPath = videoPath2;
                    openViewer();
                } else {
                    pickIntent.setType("video/*");
                    pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickIntent, REQUEST_SELECT_MP4_2);
                }
                break;
        }
    }
}
