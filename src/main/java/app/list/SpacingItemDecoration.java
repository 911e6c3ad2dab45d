/*
 * Adds a fixed spacing around RecyclerView items without doubling the gap between neighbours. Each
 * item gets the spacing on its leading sides, and only the last item, column or row also gets it
 * on the trailing side. The layout type is either given or, when it is -1, detected from the
 * layout manager on the first call and then kept in the field.
 */
package app.list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public int layoutType;

    public SpacingItemDecoration(int spacing, int layoutType) {
        this.spacing = spacing;
        this.layoutType = layoutType;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getAdapterPosition returns -1 while an item's adapter position is unknown, and -1 fails
        // the last-item tests unless itemCount is 0.
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        int itemCount = state.getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // -1 means: detect the layout type from the layout manager (2 grid, 0 horizontal, 1 vertical)
        if (layoutType == -1) {
            // The detected type is written back into layoutType, so detection happens only once; a
            // layout manager set later is not detected again.
            if (layoutManager instanceof GridLayoutManager) layoutType = 2;
            else layoutType = layoutManager.canScrollHorizontally() ? 0 : 1;
        }
        switch (layoutType) {
            case 0:{
                outRect.left = spacing;
                // Only the last item adds right spacing, so neighbouring items are separated by
                // one spacing, not two.
                outRect.right = position == itemCount - 1 ? spacing : 0;
                outRect.top = spacing;
                outRect.bottom = spacing;
                break;
            }
            case 2:{
                // If type 2 is given but the manager is not a grid, every offset stays zero.
                if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    int spanCount = gridLayoutManager.getSpanCount();
                    // Ceiling division: 7 items in 3 spans give (7 + 2) / 3 = 3 rows.
                    int rows = (itemCount + spanCount - 1) / spanCount;
                    outRect.left = spacing;
                    // Column and row come from the position alone, which is correct only when
                    // every item takes one span; position 5 with 3 spans gives 5 % 3 = 2, the last
                    // column.
                    outRect.right = position % spanCount == spanCount - 1 ? spacing : 0;
                    outRect.top = spacing;
                    // With 7 items in 3 rows, only position 6 has 6 / 3 = 2, the last row, so only
                    // it gets bottom spacing.
                    outRect.bottom = position / spanCount == rows - 1 ? spacing : 0;
                }
                break;
            }
            case 1:{
                // Vertical lists get no side insets, only top spacing, plus bottom spacing on the
                // last item.
                outRect.top = spacing;
                outRect.bottom = position == itemCount - 1 ? spacing : 0;
                break;
            }
        }
    }
}
