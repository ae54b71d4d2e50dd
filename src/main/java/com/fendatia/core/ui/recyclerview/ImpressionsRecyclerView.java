package com.fendatia.core.ui.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that remembers the range of positions shown since the last time it was asked, for
 * impression analytics.
 */
public class ImpressionsRecyclerView extends RecyclerView {
    private int firstSeen = RecyclerView.NO_POSITION;
    private int lastSeen = RecyclerView.NO_POSITION;

    public ImpressionsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                recordVisiblePositions();
            }
        });
    }

    private void recordVisiblePositions() {
        if (!(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        firstSeen = firstSeen == RecyclerView.NO_POSITION ? first : Math.min(firstSeen, first);
        lastSeen = Math.max(lastSeen, last);
    }

    /**
     * The first and last positions shown since the previous call, the current ones included; a
     * range whose first is greater than its last when nothing is laid out.
     */
    @NonNull
    public int[] getAndResetImpressionPositions() {
        recordVisiblePositions();
        if (firstSeen == RecyclerView.NO_POSITION) {
            return new int[]{0, RecyclerView.NO_POSITION};
        }
        int[] positions = {firstSeen, lastSeen};
        firstSeen = RecyclerView.NO_POSITION;
        lastSeen = RecyclerView.NO_POSITION;
        return positions;
    }

    /** Whether at least half of the item at this position is on screen, along the manager's orientation. */
    public boolean itemIsAtLeastHalfVisible(@NonNull LinearLayoutManager layoutManager, int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return false;
        }
        View item = holder.itemView;
        Rect visible = new Rect();
        if (!item.getLocalVisibleRect(visible)) {
            return false;
        }
        if (layoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
            return visible.width() * 2 >= item.getWidth();
        }
        return visible.height() * 2 >= item.getHeight();
    }
}
