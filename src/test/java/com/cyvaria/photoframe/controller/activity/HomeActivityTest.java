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
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.softtexsol.photoframe");
        return Robolectric.buildActivity(HomeActivity.class, launcher).setup();
    }

    /** The start: the launcher intent opens Home; its window is written to target/screens/home.png. */
    @Test
    public void startsWithToolbarAndFourButtons() throws Exception {
        HomeActivity activity = launch().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportActionBar());
        assertEquals("Frames", ((Button) activity.findViewById(R.id.btnFrame)).getText().toString());
        assertEquals("My Works", ((Button) activity.findViewById(R.id.btnMyWorks)).getText().toString());
        assertEquals("Rate us", ((Button) activity.findViewById(R.id.btnRateUs)).getText().toString());
        assertEquals("Share app", ((Button) activity.findViewById(R.id.btnShareApps)).getText().toString());
        // The ad stand-in handed back the interstitial.
        assertNotNull(app.ads.InterstitialAdLoader.instance.interstitialAd);

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/home.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
