/*
 * Shows the frame list and reloads it on every start. A FrameLoadTask runs on a new thread,
 * FrameLoader delivers the result to its registered listeners, and onFramesLoaded swaps the frames
 * into the adapter. The screen adds itself to both listener sets in onStart and removes itself in
 * onStop, so it only receives clicks and loads between those two calls. A click stores the frame
 * in the shared holder and then opens the editor.
 */
package com.cyvaria.photoframe.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.loader.FrameLoadTask;
import app.loader.FrameLoader;
import app.photo.frames.data.FrameEditingActivityHolder;
import app.photo.frames.data.LocalPrefs;
import app.ui.factory.ContextHolder;
import app.ui.factory.HelperActivity;
import app.ui.factory.InflaterHolder;
import app.ui.frame.adapter.FrameAdapter;
import app.ui.frame.list.FrameListContract;
import app.ui.frame.list.FrameListView;

import com.photoframe.app.model.frame.Frame;
import com.photoframe.app.ui.base.ActivityView;

import java.util.List;

public class BrowseFrameActivity extends HelperActivity implements FrameListContract.Listener,
        FrameLoader.OnFramesLoadedListener {

    public FrameListContract frameView;
    public FrameLoader frameLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InflaterHolder inflaterHolder = getHelper().getInflaterHolder();
        ContextHolder contextHolder = getHelper().getContextHolder();
        frameView = new FrameListView(inflaterHolder.inflater, null, contextHolder, inflaterHolder);
        // The loader is given a main-looper handler to post its result through; FramesTest idles
        // that looper before the report arrives.
        frameLoader = new FrameLoader(new Handler(Looper.getMainLooper()), LocalPrefs.getStore(this));
        setContentView(((ActivityView) frameView).rootView);
    }

    @Override
    public void onStart() {
        super.onStart();
        ((ActivityView) frameView).listeners.add(this);
        frameLoader.listeners.add(this);
        // A fresh thread and task are made on each start, so coming back to this screen reloads
        // the list and picks up frames unlocked in the meantime.
        new Thread(new FrameLoadTask(frameLoader)).start();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((ActivityView) frameView).listeners.remove(this);
        frameLoader.listeners.remove(this);
    }

    @Override
    public void onFramesLoaded(List<Frame> frames) {
        FrameAdapter adapter = (FrameAdapter) ((FrameListView) frameView).adapter;
        // Replaces the adapter's list outright, then redraws every item.
        adapter.frames = frames;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFramesEmpty() {}

    @Override
    public void onFrameClick(Frame frame, int position) {
        // A locked frame is not applied; it is unlocked from the editor's strip.
        FrameEditingActivityHolder.currentFrame = frame.locked ? null : frame;
        // The intent carries no frame; the editor takes it from the holder, so the holder has to
        // be set before this call.
        startActivity(new Intent(this, FrameEditingActivity.class));
    }
}
