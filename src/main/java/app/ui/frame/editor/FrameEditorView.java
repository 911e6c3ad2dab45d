/*
 * Builds the frame-editing screen: it inflates a front or back layout chosen by a boolean
 * resource, sets up the sticker canvas, banner ad, bottom navigation, buttons and frame strip, and
 * forwards user actions to every registered editor listener. After the first layout pass it stores
 * the sticker canvas's measured size and, if a frame is already current, loads it through the
 * activity's frame view. loadFrame fits the frame drawable inside that stored size, then gives the
 * foreground, background and sticker canvas the decoded bitmap's size. Choosing a frame in the
 * strip hides the strip before listeners hear of it.
 */
package app.ui.frame.editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.SpacingItemDecoration;
import app.ui.factory.ContextHolder;
import app.ui.factory.InflaterHolder;
import app.ui.frame.adapter.FrameAdapter;
import app.ui.frame.adapter.FrameAdapterBase;
import com.photoframe.app.model.frame.Frame;
import app.photo.frames.data.FrameEditingActivityHolder;
import com.photoframe.app.ui.base.ActivityView;
import com.photoframe.app.ui.touch.ImageTouchHandler;

import c.j.a.a.d_2;
import c.j.a.a.i;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cyvaria.photoframe.controller.activity.FrameEditingActivity;
import com.softtexsol.photoframe.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.xiaopo.flying.sticker.StickerView;

import java.util.Arrays;

public class FrameEditorView extends ActivityView<FrameEditorContract.Listener> implements FrameEditorContract, FrameAdapter.OnFrameClickListener {

    public RecyclerView frameList;
    public ImageButton frameButton;
    public ImageView background, foreground;
    public FrameAdapterBase adapter;
    /**
     * Measured size of the sticker canvas, written once by the first global-layout callback;
     * loadFrame fits frames into it, so both stay 0 until that callback has run.
     */
    public int viewWidth, viewHeight;
    public StickerView stickerView;

    /**
     * Views looked up outside the try blocks must exist in both layouts, since a missing one makes
     * the constructor throw.
     */
    public FrameEditorView(LayoutInflater inflater, ViewGroup container, ContextHolder context, InflaterHolder inflaterHolder) {
        rootView = inflater.inflate(inflater.getContext().getResources().getBoolean(R.bool.frame_in_front) ? R.layout.activity_frame_editing_front_1 : R.layout.activity_frame_editing_back_1, container, false);

        this.stickerView = (StickerView) findViewById(R.id.sticker_view);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        stickerView.setBackgroundColor(Color.WHITE);

        // currently you can config your own icons and icon event
        // the event you can custom
        c.j.a.a.a_2 deleteIcon = new c.j.a.a.a_2(ContextCompat.getDrawable(getContext(), R.drawable.sticker_ic_close_white_18dp),
                0);
        deleteIcon.p = new c.j.a.a.b_2();

        c.j.a.a.a_2 zoomIcon = new c.j.a.a.a_2( ContextCompat.getDrawable(getContext(), R.drawable.sticker_ic_scale_white_18dp),
                3);
        zoomIcon.p = new i();

        c.j.a.a.a_2 flipIcon = new c.j.a.a.a_2( ContextCompat.getDrawable(getContext(), R.drawable.sticker_ic_flip_white_18dp),
                1);
        flipIcon.p = new d_2();

        // Icons are installed in the order delete, zoom, flip, each carrying the object assigned
        // to its p field just above.
        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));

        // A banner is requested only when the is_portrait resource is true; otherwise the ad view
        // is set GONE so it takes no space in the layout.
        if (inflater.getContext().getResources().getBoolean(R.bool.is_portrait)) {
            AdView adView = (AdView) findViewById(R.id.adView);
            AdRequest.Builder adBuilder = new AdRequest.Builder();
            adView.loadAd(adBuilder.build());
        } else {
            AdView adView = (AdView) findViewById(R.id.adView);
            adView.setVisibility(View.GONE);
        }

        // Each of the four known navigation ids returns true, which lets the bottom bar mark it
        // selected, and any other id returns false; an exception during this wiring, such as a
        // missing navigation view, is swallowed and construction continues.
        try {
            BottomNavigationView bnv = (BottomNavigationView) findViewById(R.id.navigation);
            bnv.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.navigation_gallery:
                            return true;
                        case R.id.navigation_frame:
                            return true;
                        case R.id.navigation_sticker:
                            return true;
                        case R.id.navigation_effect:
                            return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
        }

        // All three buttons broadcast to every listener from getListeners(). They share one try
        // block, so if one lookup fails the buttons after it stay unwired while the rest of the
        // constructor still runs.
        try {
            findViewById(R.id.btnPickImage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (FrameEditorContract.Listener listener : getListeners()) {
                        listener.onPickImageClick();
                    }
                }
            });

            findViewById(R.id.btnPickSticker).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (FrameEditorContract.Listener listener : getListeners()) {
                        listener.onPickStickerClick();
                    }
                }
            });

            findViewById(R.id.btnSaveImage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (FrameEditorContract.Listener listener : getListeners()) {
                        listener.onSaveClick();
                    }
                }
            });
        } catch (Exception e) {
        }

        this.background = (ImageView) findViewById(R.id.background);
        // Both callbacks are empty, so background flings and clicks reach no code in this view.
        background.setOnTouchListener(new ImageTouchHandler(new ImageTouchHandler.TouchListener() {
            @Override
            public void onFling(int direction, long time) {
            }

            @Override
            public void onClick(View view) {
            }

        }));
        this.foreground = (ImageView) findViewById(R.id.foreground);
        this.frameList = (RecyclerView) findViewById(R.id.listFrame);
        this.frameButton = (ImageButton) findViewById(R.id.btnFrame);
        frameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible button means the strip is closed: tapping fades the strip in and
                // removes the button, while the else branch restores the closed state through
                // hideFrameList.
                if (frameButton.getVisibility() == View.VISIBLE) {
                    animateVisibility(frameList, true);
                    frameButton.setVisibility(View.GONE);
                } else {
                    hideFrameList();
                }
            }
        });

        // The adapter calls back into this view's onFrameClick when a frame is tapped.
        this.adapter = new FrameAdapter(context.context, false, this, inflaterHolder);
        frameList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        frameList.setHasFixedSize(true);
        frameList.addItemDecoration(new SpacingItemDecoration(13, 0));
        frameList.setAdapter(adapter);

        // Runs once: the listener removes itself before anything else so later layout passes
        // neither remeasure nor reload the frame.
        stickerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                stickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Size is read here because measured values are only valid after layout; before
                // this, loadFrame would fit against 0 by 0.
                viewHeight = stickerView.getMeasuredHeight();
                viewWidth = stickerView.getMeasuredWidth();

                // The context must be FrameEditingActivity and its frameView a FrameEditorView, or
                // these casts throw; the selected frame comes from the static holder.
                FrameEditingActivity baseActivity = (FrameEditingActivity) getContext();
                Frame curFrame = FrameEditingActivityHolder.currentFrame;
                if  (curFrame != null) {
                    ((FrameEditorView) baseActivity.frameView).loadFrame(curFrame.resourceId);
                }
            }

        });
    }

    /**
     * Reads only the drawable's dimensions (inJustDecodeBounds decodes no pixels), finds the
     * largest height up to the view height whose proportional width also fits the view, and loads
     * the frame at that width.
     */
    public void loadFrame(int drawableRes) {
        Resources resources = getContext().getResources();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, drawableRes, options);
        Pair<Integer, Integer> imageSize = new Pair<>(options.outWidth, options.outHeight);
        Pair<Integer, Integer> viewSize = new Pair<>(viewWidth, viewHeight);
        Pair<Integer, Integer> thumbSize = viewSize;
        // Counts down from the view height: a 1080x1500 view with a 2000x1000 image gives w=3000
        // at i=1500 and first fits at i=540 (w=1080), so thumbSize becomes 1080x540. If viewHeight
        // is 0 the loop never runs, and if no height fits, thumbSize stays equal to viewSize.
        for (int i = thumbSize.second; i != 0; --i) {
            int w = (imageSize.first * i / imageSize.second);
            if (w <= thumbSize.first && i <= thumbSize.second) {
                thumbSize = new Pair<>(w, i);
                break;
            }
        }
        // Only the width is fixed; Picasso's resize with height 0 scales the height to keep the
        // aspect ratio, so thumbSize.second is not used.
        Picasso.get()
                .load(drawableRes)
                .resize(thumbSize.first, 0)
                .into(this.foreground, new Callback() {
                    @Override
                    public void onSuccess() {
                        // Sizes come from the bitmap Picasso actually delivered, and the
                        // foreground, background and sticker canvas all get that same width and
                        // height.
                        Bitmap thumbnail = ((BitmapDrawable) foreground.getDrawable()).getBitmap();
                        int newWidth = thumbnail.getWidth();
                        int newHeight = thumbnail.getHeight();
                        foreground.getLayoutParams().height = newHeight;
                        foreground.getLayoutParams().width = newWidth;

                        background.getLayoutParams().height = newHeight;
                        background.getLayoutParams().width = newWidth;

                        stickerView.getLayoutParams().height = newHeight;
                        stickerView.getLayoutParams().width = newWidth;
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
    }

    @Override
    public void onFrameClick(Frame frame, int position) {
        // The strip is hidden before listeners run, so it closes on every selection whatever they
        // then do.
        hideFrameList();
        for (FrameEditorContract.Listener listener : getListeners()) {
            listener.onFrameSelected(frame, position);
        }
    }

    public final void hideFrameList() {
        // The button shows at once, while the strip only becomes GONE when its fade-out ends.
        frameButton.setVisibility(View.VISIBLE);
        animateVisibility(frameList, false);
    }

    public void animateVisibility(final View view, final boolean visible) {
        // Cancelling first stops a fade still in progress from finishing against the new
        // direction.
        view.animate().cancel();
        ViewPropertyAnimator anim;
        AnimatorListenerAdapter listener;
        if (visible) {
            view.setVisibility(View.VISIBLE);
            // Starting from alpha 0 makes the fade-in run fully even if the view was already
            // opaque.
            view.setAlpha(0f);
            anim = view.animate().alpha(1f);
            listener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setAlpha(1f);
                }
            };
        } else {
            anim = view.animate().alpha(0f);
            listener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Alpha returns to 1 after the view is gone, so code that later shows it
                    // without this method finds it opaque.
                    view.setAlpha(1f);
                    view.setVisibility(View.GONE);
                }
            };
        }
        // The listener is attached after the animation is set up; ViewPropertyAnimator starts on
        // the next frame, so the end callback still reaches it.
        anim.setListener(listener);
    }
}
