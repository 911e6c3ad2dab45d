/*
 * Runs the home screen: onCreate reads the slider image ids, prepares an interstitial through
 * InterstitialAdLoader, builds the HomeScreen view with its toolbar, and starts the Mobile Ads
 * SDK. The activity listens to the view's clicks only between onStart and onStop. It answers them
 * by opening the frame browser, the saved works after a storage permission check, a store page, a
 * share chooser or the app settings. Back opens an exit dialog, and dialogController holds
 * whichever dialog was last shown.
 */
package com.cyvaria.photoframe.controller.activity;

import android.Manifest.permission;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;

import c.d.b.b.c.l.f_2;
import c.d.b.b.f.a.aq;
import c.d.b.b.f.a.bq;
import c.d.b.b.f.a.cq;
import c.d.b.b.f.a.ir;
import c.d.b.b.f.a.nn;
import c.d.b.b.f.a.p10;
import c.d.b.b.f.a.qr;
import c.d.b.b.f.a.sb0;
import c.d.b.b.f.a.u10;
import c.d.b.b.f.a.zp;
import app.ads.InterstitialAdLoader;
import app.ui.factory.ContextBinder;
import app.ui.factory.HelperActivity;
import app.ui.factory.InflaterHolder;
import com.photoframe.app.ui.base.ActivityView;
import app.photo.frames.view.base.DialogController;
import app.ui.dialog.AppSettingsDialog;
import app.ui.dialog.ExitDialog;
import app.ui.home.HomeContract;
import app.ui.home.HomeScreen;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.softtexsol.photoframe.R;

public class HomeActivity extends HelperActivity implements HomeContract.Listener,
        AppSettingsDialog.OnSettingsListener, ExitDialog.ExitListener {

    /**
     * Fallback resource id when a slider entry is not a resource.
     */
    public static final int defaultInt = 0;
    /**
     * Resource ids from the slider_images array, filled in onCreate.
     */
    public int[] imageArray;
    public HomeContract frameView;

    public DialogController dialogController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypedArray array = getResources().obtainTypedArray(R.array.slider_images);
        int[] images = new int[array.length()];
        for (int i = 0; i < images.length; i++)
            images[i] = array.getResourceId(i, defaultInt);
        this.imageArray = images;
        array.recycle();

        getResources().getString(R.string.admob_interstitial_id);
        InterstitialAdLoader adLoader = new InterstitialAdLoader(null);
        // The new loader goes into the static instance, replacing any earlier one each time the
        // activity is created.
        InterstitialAdLoader.instance = adLoader;
        // Load the interstitial when there is none yet, otherwise show the loaded one
        c.d.b.b.a.z.a_2 interstitialAd = adLoader.interstitialAd;
        if (interstitialAd == null) {
            adLoader.load(this);
        } else {
            interstitialAd.d(this);
        }

        InflaterHolder inflaterHolder = getHelper().getInflaterHolder();
        frameView = new HomeScreen(inflaterHolder.inflater, null, null);
        setContentView(((ActivityView) frameView).rootView);
        // The toolbar can only be found once the content view is set, so this call comes after
        // setContentView.
        setSupportActionBar(((HomeScreen) frameView).findView(R.id.toolbar));

        // Start the Mobile Ads SDK with a listener that does nothing on completion
        c.d.b.b.a.x.c_2 initListener = new c.d.b.b.a.x.c_2() {
            @Override
            public void a(c.d.b.b.a.x.b_2 initializationStatus) {}
        };
        cq settings = cq.a();
        // The work runs under the settings lock, so only one caller finds e unset and runs the
        // setup; later callers with e set only add their listener.
        synchronized (settings.c_4) {
            if (settings.e) {
                cq.a().b.add(initListener);
            } else if (settings.f) {
                settings.c();
            } else {
                // e is set before the setup runs, so a caller arriving meanwhile takes the first
                // branch and only queues its listener.
                settings.e = true;
                cq.a().b.add(initListener);
                try {
                    // p10.a is created the first time it is needed and reused afterwards.
                    if (p10.a == null) {
                        p10.a = new p10();
                    }
                    p10.a.a(this, null);
                    settings.d(this);
                    settings.d.w2(new bq(settings));
                    settings.d.i2(new u10());
                    settings.d.b();
                    settings.d.e2(null, new c.d.b.b.d.b_2<>(null));
                    qr.a(this);
                    ir<Boolean> initFlag = qr.c3;
                    // Only when the qr.c3 flag is false and b() does not end in 0 is the message
                    // logged and zp posted with the listener.
                    if (!nn.a.d.a(initFlag).booleanValue() && !settings.b().endsWith("0")) {
                        f_2.A2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settings.h = new aq(settings);
                        sb0.a.post(new zp(settings, initListener));
                    }
                } catch (RemoteException e) {
                    // A RemoteException during setup is only logged; e stays set, so later calls
                    // still just queue their listener.
                    f_2.Y2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        c.e.a.a_2.m(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        ((ActivityView) frameView).listeners.add(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((ActivityView) frameView).listeners.remove(this);
    }

    @Override
    public void onFrameClick() {
        startActivity(new Intent(this, BrowseFrameActivity.class));
    }

    @Override
    public void onMyWorksClick() {
        // Dexter checks the storage permission on the calling thread and opens My Works once it is
        // granted.
        Dexter.withContext(this)
                .withPermission(permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Intent intent = new Intent(HomeActivity.this, MyWorksActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // A plain denial does nothing; only a permanent denial, where the system
                        // no longer prompts, shows the settings dialog.
                        if (response.isPermanentlyDenied()) {
                            if (dialogController != null) dialogController.dismiss();
                            ContextBinder binder = getHelper().getContextBinder();
                            dialogController = new AppSettingsDialog(binder.context, HomeActivity.this);
                            dialogController.show(null);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest request,
                                                                   PermissionToken token) {
                        // Continuing the request lets the system prompt appear again without
                        // showing a rationale first.
                        token.continuePermissionRequest();
                    }
                }).onSameThread().check();
    }

    @Override
    public void onRateUsClick() {
        // Opens a fixed store collection address with ACTION_VIEW.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/collection/cluster?clp=igM4ChkKEzg2MDc3NTA0NjU2NzU2MjAxNjMQCBgDEhkKEzg2MDc3NTA0NjU2NzU2MjAxNjMQCBgDGAA%3D:S:ANO1ljLBQAQ&gsr=CjuKAzgKGQoTODYwNzc1MDQ2NTY3NTYyMDE2MxAIGAMSGQoTODYwNzc1MDQ2NTY3NTYyMDE2MxAIGAMYAA%3D%3D:S:ANO1ljJHjvg")));
    }

    @Override
    public void onShareAppsClick() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The share text ends with a store details address built from this app's package name.
        String shareText = "Rose Flower Photo Frames will make your photos look more lovely & beautiful with Rose Frames you can get here new beautiful pic frames here's.\n\n  https://play.google.com/store/apps/details?id=" + getPackageName();
        String shareSub = "Rose Flower Photo Frames";
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    @Override
    public void onSettingsClicked() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package name is fixed here, so the details page opened is the one for that package.
        Uri uri = Uri.fromParts("package", "com.softtexsol.photoframe", null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back shows the exit dialog and does not finish the activity directly.
        ContextBinder binder = getHelper().getContextBinder();
        dialogController = new ExitDialog(binder.context, this);
        dialogController.show(null);
    }
}
