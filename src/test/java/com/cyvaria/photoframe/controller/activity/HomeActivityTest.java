/*
 * Robolectric tests for the home screen, each started from the package's launcher intent. They
 * check the toolbar and the four button labels, render the window to a PNG, check the rate and
 * share intents, and check that Back goes through the exit dialog. Native graphics mode makes the
 * window draw real pixels into the bitmap.
 */
package com.cyvaria.photoframe.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.softtexsol.photoframe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

    private ActivityController<HomeActivity> launch() {
        // Only the intent's action and categories matter here; the activity class is given
        // explicitly below.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.softtexsol.photoframe");
        return Robolectric.buildActivity(HomeActivity.class, launcher).setup();
    }

    /** The start: the launcher intent opens Home; its window is written to target/screens/home.png. */
    @Test
    public void startsWithToolbarAndFourButtons() throws Exception {
        HomeActivity activity = launch().get();
        // Drains the main looper so that work posted during setup has run before anything is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportActionBar());
        // The labels are the English strings of the default test locale.
        assertEquals("Frames", ((Button) activity.findViewById(R.id.btnFrame)).getText().toString());
        assertEquals("My Works", ((Button) activity.findViewById(R.id.btnMyWorks)).getText().toString());
        assertEquals("Rate us", ((Button) activity.findViewById(R.id.btnRateUs)).getText().toString());
        assertEquals("Share app", ((Button) activity.findViewById(R.id.btnShareApps)).getText().toString());
        // The ad stand-in handed back the interstitial.
        assertNotNull(app.ads.InterstitialAdLoader.instance.interstitialAd);

        View root = activity.getWindow().getDecorView();
        // The decor view has to be laid out already, because Bitmap.createBitmap throws on a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/home.png");
        // The path is relative to the test's working directory, and the folder is created if it is
        // missing.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /** Rate us opens the store link; Share app sends the text through a chooser. */
    @Test
    public void rateUsAndShareApp() {
        HomeActivity activity = launch().get();
        activity.findViewById(R.id.btnRateUs).performClick();
        // getNextStartedActivity removes each intent from the queue, so the next call sees the
        // share intent.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Only the host is checked, not the full store address.
        assertEquals("play.google.com", rate.getData().getHost());

        activity.findViewById(R.id.btnShareApps).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text ends with the package id, so the link points at this app.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.softtexsol.photoframe"));
    }

    /** Back asks through the exit dialog: Cancel keeps Home, Exit finishes it. */
    @Test
    public void backAsksBeforeExit() {
        HomeActivity activity = launch().get();
        activity.onBackPressed();
        // The latest dialog is the alert that the exit dialog built on its first show.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel has a null listener, and the alert dismisses on any button, which leaves Home
        // running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The dismissal is posted, so the looper is idled before checking isShowing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Exit calls finish() on the activity that was given as the listener, which the assertion
        // below observes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
