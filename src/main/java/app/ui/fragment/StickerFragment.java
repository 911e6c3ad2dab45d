/*
 * Bottom-sheet dialog that lists sticker resource ids and reports the one tapped. onCreateView
 * builds the sheet view, fills its adapter from the arguments and registers itself for clicks.
 * onViewCreated expands the sheet after layout. A click goes to the host activity when it
 * implements OnStickersChangeListener, and then the sheet closes; onDestroyView unregisters from
 * the sheet view.
 */
package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.ui.sticker.adapter.StickerAdapter;
import app.ui.factory.ContextHolder;
import app.ui.factory.InflaterHolder;
import com.photoframe.app.ui.base.ActivityView;
import app.ui.sticker.sheet.StickerListContract;
import app.ui.sticker.sheet.StickerSheetView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.R;
import com.cyvaria.photoframe.controller.activity.FrameEditingActivity;

public class StickerFragment extends BottomSheetDialogFragment implements StickerListContract.Listener {

    public StickerListContract sheetView;
    public OnStickersChangeListener listener;
    public int[] stickers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        // The host must be a FrameEditingActivity, or this cast throws. Its helper supplies the
        // inflater and context, used in place of the inflater passed to this method.
        InflaterHolder holder = ((FrameEditingActivity) getActivity()).getHelper().getInflaterHolder();
        ContextHolder contextHolder = ((FrameEditingActivity) getActivity()).getHelper().getContextHolder();
        sheetView = new StickerSheetView(holder.inflater, container, contextHolder, holder);

        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, stickers keeps its previous value; a null array shows an empty
            // list, since the adapter counts it as zero items.
            this.stickers = args.getIntArray("_key_stickers_");
        }
        // Hand the stickers to the list and refresh it
        StickerAdapter stickerAdapter = (StickerAdapter) ((StickerSheetView) sheetView).adapter;
        stickerAdapter.stickers = stickers;
        stickerAdapter.notifyDataSetChanged();
        ((ActivityView) sheetView).listeners.add(this);
        return ((ActivityView) sheetView).rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ActivityView) sheetView).listeners.remove(this);
        // Dropped after unregistering, so this fragment no longer holds the destroyed sheet view.
        sheetView = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keep the listener only when the host activity implements it.
        try {
            listener = (OnStickersChangeListener) context;
        } catch (ClassCastException ignore) {

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a click after detach is not sent to the old activity.
        this.listener = null;
    }

    @Override
    public void onStickersChanged(int resourceId, int position) {
        // The sheet closes whether or not a host listener exists.
        if (listener != null) {
            listener.onStickersChanged(resourceId, position);
        }
        // Close sheet...
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Expand bottom sheet
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on the first call, because global layout fires on every layout
                        // pass and the sheet should be expanded only once.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // design_bottom_sheet is the Material container that holds this view.
                        // Setting its behavior to expanded shows the whole list, not just the
                        // collapsed peek height.
                        FrameLayout bottomSheet =
                                (FrameLayout) ((BottomSheetDialog) StickerFragment.this.getDialog())
                                        .findViewById(R.id.design_bottom_sheet);
                        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                });
    }

    public interface OnStickersChangeListener {
        void onStickersChanged(int resourceId, int position);
    }
}
