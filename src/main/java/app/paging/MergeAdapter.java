/*
 * Concatenates sub-adapters into one list: a global position is turned into a section and a local
 * position by walking the sections in order and subtracting their item counts. View types are
 * interned into the parallel lists typeAdapters and viewTypes, so a global type is an index that
 * onCreateViewHolder maps back to its section. Each section gets its own SubAdapterObserver, which
 * re-raises that section's change events shifted by the section's current start offset.
 * clearAdapters unregisters those observers, and onDestroy is forwarded to every section.
 */
package app.paging;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows several sub-adapters one after another in one RecyclerView. Each sub-adapter's view types
 * are kept apart, and its change notifications are passed on at its global offset.
 */
public class MergeAdapter<T extends MergeAdapter.BaseAdapter<?>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * adapters and observers are parallel lists: observers.get(i) is registered on
     * adapters.get(i), and clearAdapters relies on that pairing to unregister.
     */
    private final List<T> adapters = new ArrayList<>();
    private final List<RecyclerView.AdapterDataObserver> observers = new ArrayList<>();
    /** Global view type i stands for the sub-adapter's view type viewTypes.get(i) in typeAdapters.get(i). */
    private final List<T> typeAdapters = new ArrayList<>();
    /**
     * Entries are only ever appended, so an index once handed out as a view type keeps meaning the
     * same (section, local type) pair.
     */
    private final List<Integer> viewTypes = new ArrayList<>();

    /** The sub-adapter at a global position and the position inside it. */
    public static class PosSubAdapterInfo<T> {
        public final T adapter;
        public final int positionInSubAdapter;

        PosSubAdapterInfo(T adapter, int positionInSubAdapter) {
            this.adapter = adapter;
            this.positionInSubAdapter = positionInSubAdapter;
        }
    }

    /**
     * The section goes last, so its items follow all earlier sections. Each call makes a new
     * observer, so adding the same adapter twice registers two observers on it.
     */
    public void addAdapter(T adapter) {
        RecyclerView.AdapterDataObserver observer = new SubAdapterObserver(adapter);
        adapters.add(adapter);
        observers.add(observer);
        adapter.registerAdapterDataObserver(observer);
    }

    /**
     * Unregistering by index needs adapters and observers still in step, so it runs before either
     * list is cleared.
     */
    public void clearAdapters() {
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).unregisterAdapterDataObserver(observers.get(i));
        }
        adapters.clear();
        observers.clear();
    }

    public boolean containsSubAdapter(T adapter) {
        return adapters.contains(adapter);
    }

    /** -1 when the adapter is not part of this one. */
    public int getSubAdapterFirstGlobalPosition(T adapter) {
        // Example: sections with 3 and 5 items; for the second section, offset is 3 after the
        // first pass, and 3 is returned. Sections are matched by identity, not equals.
        int offset = 0;
        for (T subAdapter : adapters) {
            if (subAdapter == adapter) {
                return offset;
            }
            offset += subAdapter.getItemCount();
        }
        return -1;
    }

    /** Null for a position past the last item. */
    @Nullable
    public PosSubAdapterInfo<T> getPosSubAdapterInfoForGlobalPosition(int position) {
        // Negative positions, such as RecyclerView.NO_POSITION (-1), give null.
        if (position < 0) {
            return null;
        }
        int offset = 0;
        for (T adapter : adapters) {
            int count = adapter.getItemCount();
            // Example: counts 3 and 5 and position 4. The first section fails 4 < 3, offset
            // becomes 3, and the second passes 4 < 8, giving local position 1. Empty sections
            // never match, because position < offset + 0 cannot hold there.
            if (position < offset + count) {
                return new PosSubAdapterInfo<>(adapter, position - offset);
            }
            offset += count;
        }
        return null;
    }

    public void onDestroy() {
        for (T adapter : adapters) {
            adapter.onDestroy();
        }
    }

    @Override
    public int getItemCount() {
        // Summed on every call, so it follows the sections' current counts.
        int count = 0;
        for (T adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // info is used without a null check, so position must lie in 0..getItemCount()-1.
        PosSubAdapterInfo<T> info = getPosSubAdapterInfoForGlobalPosition(position);
        int viewType = info.adapter.getItemViewType(info.positionInSubAdapter);
        // Linear search for an existing (section, local type) pair; if there is none, the pair is
        // appended and its new index is the global type. Example: section A with types 0 and 1 and
        // section B with type 0 get global types 0, 1 and 2 in first-seen order, so B's 0 never
        // collides with A's 0.
        for (int i = 0; i < viewTypes.size(); i++) {
            if (typeAdapters.get(i) == info.adapter && viewTypes.get(i) == viewType) {
                return i;
            }
        }
        typeAdapters.add(info.adapter);
        viewTypes.add(viewType);
        return viewTypes.size() - 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Looks up the section that owns the global type and passes it that section's own type.
        return typeAdapters.get(viewType).onCreateViewHolder(parent, viewTypes.get(viewType));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The unchecked cast lets the holder made by the section's onCreateViewHolder go back to
        // that same section for binding.
        PosSubAdapterInfo<T> info = getPosSubAdapterInfoForGlobalPosition(position);
        ((BaseAdapter<RecyclerView.ViewHolder>) info.adapter).onBindViewHolder(holder, info.positionInSubAdapter);
    }

    /** Passes a sub-adapter's change notifications on at its global position. */
    private class SubAdapterObserver extends RecyclerView.AdapterDataObserver {
        private final T adapter;

        SubAdapterObserver(T adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged() {
            // A full change in one section is raised as a full change of the merged list.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // The offset is looked up when the notification arrives, so it reflects the earlier
            // sections' counts at that moment. Example: offset 3 turns a local range starting at 2
            // into global position 5.
            notifyItemRangeChanged(getSubAdapterFirstGlobalPosition(adapter) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            notifyItemRangeChanged(getSubAdapterFirstGlobalPosition(adapter) + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(getSubAdapterFirstGlobalPosition(adapter) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(getSubAdapterFirstGlobalPosition(adapter) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int offset = getSubAdapterFirstGlobalPosition(adapter);
            // Both ends are shifted by the same offset, e.g. offset 3 turns a move from 0 to 2
            // into a move from 3 to 5.
            notifyItemMoved(offset + fromPosition, offset + toPosition);
        }
    }

    /** A section of a MergeAdapter. */
    public abstract static class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        /**
         * Empty by default, so a section with nothing to bind need not override it.
         */
        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
        }

        /** Releases what the section holds; called when the screen goes away. */
        public void onDestroy() {
        }

        /**
         * A plain holder that sections can use when they need no fields of their own.
         */
        public static class BaseViewHolder extends RecyclerView.ViewHolder {
            public BaseViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
