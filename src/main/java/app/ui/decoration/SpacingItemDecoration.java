/*
 * Gives each RecyclerView item a bottom gap, with its own top gap for adapter position 0 and its
 * own bottom gap for the last position.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int bottomSpacing;
    private final int lastItemBottomSpacing;
    private final int firstItemTopSpacing;

    public SpacingItemDecoration(int bottomSpacing, int firstItemTopSpacing, int lastItemBottomSpacing) {
        this.bottomSpacing = bottomSpacing;
        this.firstItemTopSpacing = firstItemTopSpacing;
        this.lastItemBottomSpacing = lastItemBottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = bottomSpacing;
        // Only the first item gets a top gap; every other item gets none.
        outRect.top = 0;

        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = firstItemTopSpacing;
        }
        // Checked after the first-item case, so a one-item list gets both special gaps; e.g. with
        // arguments (8, 16, 24) and one item, top is 16 and bottom is 24.
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = lastItemBottomSpacing;
        }

    }
}
