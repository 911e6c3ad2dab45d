/*
 * Lists the saved images and opens the sharing screen for the one picked. Each start runs a
 * FileScanTask on a new thread, and FileListScanner reports either a list of paths or an empty
 * result to its listeners through a main-looper handler. The screen puts the paths in the adapter
 * and hides the empty placeholder, or shows the placeholder when nothing was found. It is
 * registered with the view and the scanner only between onStart and onStop.
 */
package com.cyvaria.photoframe.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.loader.FileListScanner;
import app.loader.FileScanTask;
import app.ui.factory.ContextHolder;
import app.ui.factory.HelperActivity;
import app.ui.factory.InflaterHolder;
import app.ui.mywork.MyWorkScreen;
import app.ui.mywork.WorkSelectionContract;
import app.ui.path.adapter.PathAdapter;

import com.photoframe.app.ui.base.ActivityView;
import com.softtexsol.photoframe.R;

import java.util.List;

public class MyWorksActivity extends HelperActivity implements WorkSelectionContract.Listener,
        FileListScanner.OnFilesLoadedListener {

    public WorkSelectionContract frameView;
    public FileListScanner scanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InflaterHolder inflaterHolder = getHelper().getInflaterHolder();
        ContextHolder contextHolder = getHelper().getContextHolder();
        frameView = new MyWorkScreen(inflaterHolder.inflater, null, contextHolder, inflaterHolder);
        // Saved names are <millis><saved_image_format>, so the timestamp ends at the first dot.
        scanner = new FileListScanner(new Handler(Looper.getMainLooper()),
                getResources().getString(R.string.app_name), ".");
        // The root view has to be created by the screen before it can be set as content, so the
        // screen is built first.
        setContentView(((ActivityView) frameView).rootView);
    }

    @Override
    public void onStart() {
        super.onStart();
        ((ActivityView) frameView).listeners.add(this);
        scanner.listeners.add(this);
        // Rescans on every start, so an image saved in the editor shows up when the user returns
        // here.
        new Thread(new FileScanTask(scanner)).start();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((ActivityView) frameView).listeners.remove(this);
        scanner.listeners.remove(this);
    }

    @Override
    public void onFilesLoaded(List<String> files) {
        MyWorkScreen screen = (MyWorkScreen) frameView;
        PathAdapter adapter = (PathAdapter) screen.adapter;
        adapter.paths = files;
        adapter.notifyDataSetChanged();
        // Hides the placeholder only after the adapter holds the new paths, so the list is never
        // left with both the placeholder and stale items.
        screen.emptyContainer.setVisibility(View.GONE);
    }

    /**
     * Only shows the placeholder; the adapter keeps any paths it was given earlier.
     */
    @Override
    public void onFilesEmpty() {
        ((MyWorkScreen) frameView).emptyContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWorkSelected(String path) {
        Intent intent = new Intent(this, ShareActivity.class);
        // The key has to match the one ShareActivity reads in onCreate, which builds its File from
        // this path.
        intent.putExtra("_image_location_", path);
        startActivity(intent);
    }
}
