/*
 * Builds the saved-works screen: inflates its layout, wires a PathAdapter into a two-column
 * staggered grid, and starts a banner ad load. The screen itself is handed to the adapter as its
 * path-change listener, while its own listeners are of the WorkSelectionContract type. The
 * adapter, list and status views are kept in public fields.
 */
package app.ui.mywork;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.softtexsol.photoframe.R;

import app.list.SpacingItemDecoration;
import app.ui.factory.ContextHolder;
import app.ui.factory.InflaterHolder;
import app.ui.path.adapter.PathAdapter;
import app.ui.path.adapter.PathAdapterBase;

import com.photoframe.app.ui.base.ActivityView;

public class MyWorkScreen extends ActivityView<WorkSelectionContract.Listener> implements WorkSelectionContract, PathAdapter.OnPathChangeListener {
    public PathAdapterBase adapter;
    public RecyclerView workList;
    public ViewGroup emptyContainer;
    public ProgressBar adProgress;

    public MyWorkScreen(LayoutInflater inflater,
                        final ViewGroup container,
                        final ContextHolder contextHolder,
                        final InflaterHolder inflaterHolder) {

        rootView = inflater.inflate(R.layout.activity_my_work, container, false);

        workList = findView(R.id.listMyWorks);
        emptyContainer = findView(R.id.emptyContainer);
        adProgress = findView(R.id.adProgress);

        // The local keeps the concrete PathAdapter type for setting baseViewType and config, while
        // the adapter field holds it under its base type.
        PathAdapter pathAdapter = new PathAdapter(contextHolder.context, true, this, inflaterHolder);
        adapter = pathAdapter;
        pathAdapter.baseViewType = 333;
        pathAdapter.config.count = 6;
        workList.addItemDecoration(new SpacingItemDecoration(12, 2));
        // Two vertical columns; the staggered layout lets items of different heights pack without
        // aligning into rows.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        workList.setLayoutManager(staggeredGridLayoutManager);
        // Tells RecyclerView that adapter content changes do not alter its own size, so it can
        // skip a full relayout on them.
        workList.setHasFixedSize(true);
        workList.setAdapter(adapter);

        AdView adView = findView(R.id.adView);
        // The banner loads with a default request that adds no extra parameters.
        adView.loadAd(new AdRequest.Builder().build());
    }
}
