/*
 * Runs the frame editor screen: onCreate builds the editor view, a file notifier and a frame
 * loader on the main-thread handler, and requests a rewarded ad. Between onStart and onStop the
 * activity listens to the view, the notifier and the loader, and each onStart starts a background
 * FrameLoadTask whose frames arrive in onFramesLoaded. A picked gallery or camera image goes
 * through onActivityResult to the crop screen, and the cropped result becomes the editor
 * background. Choosing a locked frame offers a rewarded ad that unlocks it. Saving writes the
 * sticker view to a timestamped file and, through the notifier, reaches onFileReady, which opens
 * the share screen; the static FrameEditingActivityHolder fields carry the frame being unlocked
 * and the frame in use between these callbacks.
 */
package com.cyvaria.photoframe.controller.activity;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import c.d.b.b.a.k;
import c.d.b.b.a.l;
import c.d.b.b.a.o;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import c.i.a.a.f_2;
import c.i.a.a.i;
import c.j.a.a.h;

import app.photo.frames.data.FrameEditingActivityHolder;
import app.photo.frames.data.LocalPrefs;
import app.loader.FileNotifier;
import app.loader.FileDeliveryTask;
import app.loader.FrameLoadTask;
import app.loader.FrameLoader;
import com.photoframe.app.model.frame.Frame;
import app.ui.frame.adapter.FrameAdapter;
import app.ui.factory.ContextBinder;
import app.ui.factory.ContextHolder;
import app.ui.factory.HelperActivity;
import app.ui.factory.InflaterHolder;
import app.ui.fragment.StickerFragment;
import com.photoframe.app.ui.base.ActivityView;
import app.photo.frames.view.base.DialogController;
import app.ui.dialog.AppSettingsDialog;
import app.ui.dialog.SelectImageDialog;
import app.ui.dialog.WatchAdDialog;
import app.ui.frame.editor.FrameEditorContract;
import app.ui.frame.editor.FrameEditorView;

import com.softtexsol.photoframe.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FrameEditingActivity extends HelperActivity
implements StickerFragment.OnStickersChangeListener,
FrameEditorContract.Listener, FileNotifier.OnFileReadyListener,
FrameLoader.OnFramesLoadedListener, SelectImageDialog.SelectImageListener,
WatchAdDialog.WatchAdListener, AppSettingsDialog.OnSettingsListener {

    /**
     * Created in onCreate as a FrameEditorView; the code casts it to FrameEditorView and
     * ActivityView throughout, so those casts fail with any other implementation.
     */
    public FrameEditorContract frameView;
    /**
     * Request codes matched in onActivityResult: 1 and 2 both lead to cropping, and 203 loads the
     * cropped image.
     */
    public static final int CAMERA_IMAGE_REQUEST = 1;
    public static final int PICK_IMAGE_REQUEST = 2;
    private static final int CROP_IMAGE_REQUEST = 203;
    /**
     * Source URI handed to the crop screen, then replaced by the cropped result's URI; each
     * gallery pick and each crop result overwrites it.
     */
    public Uri imageUri;
    /**
     * Fallback resource id for typed array entries, and compared as defaultInt > 0, which is
     * false, when a reward unlocks a frame.
     */
    public static final int defaultInt = 0;

    /**
     * Built on the main looper in onCreate; onSaveClick posts file-ready tasks through it and
     * onFileReady receives them.
     */
    public FileNotifier notifier;
    /**
     * Built with the local preference store; its results come back on the main looper to
     * onFramesLoaded or onFramesEmpty.
     */
    public FrameLoader frameLoader;

    /**
     * Holds the one dialog this activity last showed; it is dismissed before being replaced and
     * gets onDestroy when the activity is destroyed.
     */
    public DialogController dialogController;

    /**
     * Set by the load callback's success method and cleared on failure or once the ad has been
     * shown; null means no ad is ready.
     */
    public c.d.b.b.a.d0.b_2 rewardedAd;
    /**
     * Kept so onWatchAdClicked can reuse the same callback when it loads the next ad.
     */
    public c.d.b.b.a.d0.c_2 rewardedAdCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The is_portrait boolean resource picks one fixed orientation, so the screen keeps that
        // orientation whatever the device does.
        int orientation = getResources().getBoolean(R.bool.is_portrait) ?
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        setRequestedOrientation(orientation);
        InflaterHolder inflaterHolder = getHelper().getInflaterHolder();
        ContextHolder contextHolder = getHelper().getContextHolder();
        // The editor view has to exist before setContentView uses its root view and before onStart
        // registers listeners on it.
        frameView = new FrameEditorView(inflaterHolder.inflater,
                null, contextHolder, inflaterHolder);
        // Both handlers use the main looper, so file and frame callbacks run on the UI thread,
        // where the views can be touched.
        notifier = new FileNotifier(new Handler(Looper.getMainLooper()));
        frameLoader = new FrameLoader(new Handler(Looper.getMainLooper()),
                LocalPrefs.getStore(this));

        c.d.b.b.a.f_2.a_2 requestBuilder = new c.d.b.b.a.f_2.a_2();
        c.d.b.b.a.f_2 adRequest = new c.d.b.b.a.f_2(requestBuilder);
        // The load runs asynchronously; until the success callback runs, rewardedAd stays null and
        // onWatchAdClicked shows a toast instead.
        c.d.b.b.a.d0.b_2.a(this,
                getResources().getString(R.string.admob_reward_ad_id),
                adRequest, rewardedAdCallback = new c.d.b.b.a.d0.c_2() {
                    @Override
                    public void a(l error) {
                        rewardedAd = null;
                    }

                    @Override
                    public void b(c.d.b.b.a.d0.b_2 ad) {
                        rewardedAd = ad;
                    }
                });
        setContentView(((ActivityView) frameView).rootView);
    }

    @Override
    public void onStart() {
        super.onStart();
        ((ActivityView) frameView).listeners.add(this);
        notifier.listeners.add(this);
        frameLoader.listeners.add(this);
        // A new thread starts on every onStart, so each return to the screen reloads the frames;
        // the activity listens for the result only between onStart and onStop.
        new Thread(new FrameLoadTask(frameLoader)).start();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((ActivityView) frameView).listeners.remove(this);
        notifier.listeners.remove(this);
        frameLoader.listeners.remove(this);
    }

    @Override
    public void onPickStickerClick() {
        // Each entry of the stickers array becomes a drawable resource id; an entry that is not a
        // resource gives defaultInt, 0.
        TypedArray array = getResources().obtainTypedArray(R.array.stickers);
        int[] stickers = new int[array.length()];
        for (int i = 0; i < stickers.length; i++)
            stickers[i] = array.getResourceId(i, defaultInt);
        // The typed array has to be recycled after reading, which is why the ids are copied into a
        // plain int array first.
        array.recycle();
        StickerFragment fragment = new StickerFragment();
        Bundle bundle = new Bundle();
        bundle.putIntArray("_key_stickers_", stickers);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Shown as a dialog fragment; the transaction is committed without allowing state loss, so
        // calling this after state has been saved throws.
        fragment.show(fragmentManager, "_tag_sticker_bottom_nav_");
    }

    @Override
    public void onStickersChanged(int sticker, int position) {
        FrameEditorView editorView = (FrameEditorView) frameView;
        StickerView stickerView = editorView.stickerView;
        // The sticker argument is the drawable resource id chosen in the fragment; the position
        // argument is not used.
        c.j.a.a.c_2 drawableSticker = new c.j.a.a.c_2(ContextCompat.getDrawable(editorView.getContext(), sticker));
        // The sticker can only be placed once the view has been laid out
        if (stickerView.isLaidOut()) {
            stickerView.a(drawableSticker, 1);
        } else {
            stickerView.post(new h(stickerView, drawableSticker, 1));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        FrameEditorView editorView = (FrameEditorView) frameView;
        if (editorView.frameList.getVisibility() == View.VISIBLE) {
            int[] location = new int[2];
            editorView.frameList.getLocationOnScreen(location);
            // The bounds are in screen coordinates; for a list at (0, 800) sized 1080 by 400 they
            // span x 0 to 1080 and y 800 to 1200.
            RectF bounds = new RectF(location[0], location[1],
                    editorView.frameList.getWidth() + location[0],
                    editorView.frameList.getHeight() + location[1]);
            // A touch outside the open panel closes it
            if (!bounds.contains(event.getX(), event.getY())) {
                editorView.hideFrameList();
            }
        }
        // The event is dispatched either way, so the touch that closed the panel also reaches the
        // view under it.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        FrameEditorView editorView = (FrameEditorView) frameView;
        // Back first closes an open frame list and finishes the activity only when the list is
        // already hidden.
        if (editorView.frameList.getVisibility() == View.VISIBLE) {
            editorView.hideFrameList();
        } else {
            finish();
        }
    }

    @Override
    public void onPickImageClick() {
        // Only one dialog is kept in dialogController; any previous one is dismissed before being
        // replaced.
        if (dialogController != null) dialogController.dismiss();
        ContextBinder binder = getHelper().getContextBinder();
        dialogController = new SelectImageDialog(binder.context, this);
        dialogController.show(null);
    }

    @Override
    public void onFramesLoaded(List<Frame> frames) {
        // Replaces the adapter's whole list and redraws it; the cast assumes the view's adapter is
        // a FrameAdapter.
        FrameAdapter adapter = (FrameAdapter) ((FrameEditorView) frameView).adapter;
        adapter.frames = frames;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFramesEmpty() {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results for any request are ignored, so imageUri keeps its earlier
        // value.
        if (resultCode != RESULT_OK) return;
        if (PICK_IMAGE_REQUEST == requestCode) {
            // Request 2 is the gallery's file picker: its first MEDIA_FILES entry is wrapped in a
            // content URI through the app's FileProvider authority; an empty list throws here.
            ArrayList<c.e.a.e.a_2> images = intent.getParcelableArrayListExtra("MEDIA_FILES");
            File file = new File(images.get(0).t);
            imageUri = FileProvider.getUriForFile(this, "com.softtexsol.photoframe.provider", file);
        }
        // The gallery and camera paths both go on to cropping with imageUri; for the camera
        // (request 1), imageUri was set before the capture started.
        if (PICK_IMAGE_REQUEST == requestCode || CAMERA_IMAGE_REQUEST == requestCode) {
            f_2 options = new f_2();
            options.Y = true;
            options.r = true;
            options.v = false;
            options.n = CropImageView.d_2.ON;
            options.a();
            // The crop screen reads its source URI and options from a bundle nested under
            // CROP_IMAGE_EXTRA_BUNDLE, and its result comes back under request code 203.
            Intent cropIntent = new Intent();
            cropIntent.setClass(this, CropImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
            cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            startActivityForResult(cropIntent, CROP_IMAGE_REQUEST);
        } else if (CROP_IMAGE_REQUEST == requestCode) {
            // The cropped result's URI replaces imageUri and is loaded into the editor background.
            c.i.a.a.d_2 result = intent == null ? null : intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            imageUri = result.l;
            FrameEditorView editorView = (FrameEditorView) frameView;
            RequestCreator request = Picasso.get().load(imageUri);
            // A height of 0 makes Picasso keep the aspect ratio, so a 3000 by 2000 crop loads at
            // 640 by about 427.
            request.resize(640, 0);
            request.into(editorView.background, null);
        }
    }

    @Override
    public void onFrameSelected(Frame frame, int position) {
        // The frame is remembered as the reward candidate even when it is unlocked, so the ad
        // callbacks know which frame to act on.
        FrameEditingActivityHolder.rewardFrame = frame;
        // A locked frame is not loaded yet and waits for the rewarded ad; an unlocked frame
        // becomes the current frame at once.
        if (frame.locked) {
            if (dialogController != null) dialogController.dismiss();
            ContextBinder binder = getHelper().getContextBinder();
            dialogController = new WatchAdDialog(binder.context, this);
            dialogController.show(null);
        } else {
            FrameEditingActivityHolder.currentFrame = frame;
            ((FrameEditorView) frameView).loadFrame(frame.resourceId);
        }
    }

    @Override
    public void onWatchAdClicked() {
        if (rewardedAd != null) {
            // The reward listener clears the frame's locked flag, saves that under its key and
            // redraws the list.
            rewardedAd.c(this, new o() {
                @Override
                public void a(c.d.b.b.a.d0.a_2 rewardItem) {
                    // The reward key is index_resourceId; for example, index 3 and frame 12 give
                    // "3_12". The value stored is defaultInt > 0, which is always false.
                    if (FrameEditingActivityHolder.rewardFrame == null) return;
                    LocalPrefs.getStore(FrameEditingActivity.this)
                            .saveBoolean(FrameEditingActivityHolder.rewardFrame.index + "_" +
                                            FrameEditingActivityHolder.rewardFrame.resourceId,
                                    defaultInt > 0);
                    FrameEditingActivityHolder.rewardFrame.locked = defaultInt > 0;
                    ((FrameEditorView) frameView).adapter.notifyDataSetChanged();
                }
            });
            // This callback loads the remembered frame only after the reward has cleared its
            // locked flag, so a frame that is still locked stays unloaded.
            rewardedAd.b(new k() {
                @Override
                public void a() {
                    Frame frame = FrameEditingActivityHolder.rewardFrame;
                    if (frame == null) return;
                    if (!frame.locked) {
                        FrameEditingActivityHolder.currentFrame = frame;
                        ((FrameEditorView) frameView).loadFrame(frame.resourceId);
                    }
                }
            });
            // A shown ad does not show again, so the next one loads now.
            rewardedAd = null;
            // The saved callback fills rewardedAd again when this new load succeeds.
            c.d.b.b.a.d0.b_2.a(this, getResources().getString(R.string.admob_reward_ad_id),
                    new c.d.b.b.a.f_2(new c.d.b.b.a.f_2.a_2()), rewardedAdCallback);
        } else Toast.makeText(this,
                getResources().getString(R.string.toast_reward_ad_not_loaded),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSaveClick() {
        // A frame has to be chosen before saving; with none, the click does nothing.
        if (FrameEditingActivityHolder.currentFrame == null) return;
        if (ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // Files go in a dot-prefixed folder named after the app inside the public Pictures
            // directory, created first if it is missing.
            File directory = new File(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    '.' + this.getResources().getString(R.string.app_name));
            try {
                //noinspection ResultOfMethodCallIgnored
                directory.mkdirs();
            } catch (Exception ignored) {}
            // The name is the current time in milliseconds followed by the saved_image_format
            // suffix.
            File outputFile = new File(directory, System.currentTimeMillis() +
                    getResources().getString(R.string.saved_image_format));
            StickerView stickerView = ((FrameEditorView) frameView).stickerView;
            // Holding the notifier's lock keeps the write and the listener posting together; each
            // listener gets a FileDeliveryTask on the notifier's handler, and none is posted when the
            // handler is null.
            synchronized (notifier) {
                // Write the edited picture, then tell every listener on the notifier's handler
                try {
                    i.e(outputFile, stickerView.h());
                    i.b(stickerView.getContext(), outputFile);
                } catch (IllegalArgumentException | IllegalStateException e) {
                    // Nothing was saved, so no listener is told of a file.
                    return;
                }
                for (FileNotifier.OnFileReadyListener listener : notifier.getListeners()) {
                    FileDeliveryTask task = new FileDeliveryTask(notifier, listener, outputFile);
                    Handler handler = notifier.handler;
                    if (handler != null) {
                        handler.post(task);
                    }
                }
            }
        } else showPermissionDialog();
    }

    @Override
    public void onFileReady(File file) {
        // The saved file's absolute path goes to ShareActivity under _image_location_.
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("_image_location_", file.getAbsolutePath());
        startActivity(intent);
    }

    /**
     * Shown when the storage permission is missing; its settings callback leads to
     * onSettingsClicked.
     */
    public final void showPermissionDialog() {
        if (dialogController != null) dialogController.dismiss();
        ContextBinder binder = getHelper().getContextBinder();
        dialogController = new AppSettingsDialog(binder.context, this);
        dialogController.show(null);
    }

    @SuppressLint("SimpleDateFormat")
    public final File createImageFile() throws IOException {
        // The prefix has the form JPEG_yyyyMMdd_HHmmss_ in local time, and createTempFile adds
        // random characters after it, so two calls in the same second still get distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String prefix = "JPEG_" + timeStamp + "_";
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        //noinspection ConstantConditions
        return File.createTempFile(prefix, this.getResources().getString(R.string.saved_image_format), storageDir);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the last dialog shown release itself along with the activity.
        if (dialogController != null) dialogController.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSettingsClicked() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package name is fixed here instead of being read from the context, so the details
        // page is always the one for that package.
        Uri uri = Uri.fromParts("package", "com.softtexsol.photoframe", null);
        intent.setData(uri);
        startActivity(intent);
    }
}
