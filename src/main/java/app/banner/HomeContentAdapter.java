/*
 * Shows a single row for one home content container and drives it from a HomeContentLoader's state
 * stream. Each ViewState first records the container type from content, then updates the loading,
 * failed and content fields, and then tells the RecyclerView what changed by comparing the item
 * count before and after. The view type chosen from those fields picks the layout: loading and
 * failed use an empty container, PSA and content rows bind the HomeContent. The subscription made
 * in the constructor lives until onDestroy.
 */
package app.banner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.fendatia.R;
import com.fendatia.modules.messaging.data.dao.result.ContentContainerType;

import app.paging.MergeAdapter;
import app.state.ViewState;
import app.viewholder.BindingViewHolder;
import app.databinding.FillWidthImageBinding;
import app.databinding.HomeContentContainerEmptyBinding;
import app.databinding.HomePsaContainerViewBinding;
import listeners.ClickListener;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

@SuppressWarnings({"WeakerAccess"})
public class HomeContentAdapter extends MergeAdapter.BaseAdapter<MergeAdapter.BaseAdapter.BaseViewHolder> {
    // getItemViewType returns an ordinal and onCreateViewHolder indexes values() with it, so both
    // depend on this declaration order.
    public enum ViewType {
        LOADING,
        PSA_DATA,
        CONTENT_DATA,
        FAILED
    }

    private final Disposable subscription;
    // Emits Unit for each CONTENT state that carries data, and only if notifyOnContent was set at
    // construction.
    public PublishSubject<Unit> events = PublishSubject.create();
    // Kept from the last CONTENT state and not cleared on LOADING or ERROR. Those states are
    // checked first in getItemViewType, so a stale value does not show.
    private ContentContainerType containerType;

    private HomeContent content;
    private boolean loading;
    private boolean failed;

    // contentTagged is reset on each CONTENT state, so a new piece of content gets one impression
    // on its next bind. bannerTagged is never reset, so banners are tagged at most once per
    // adapter.
    private boolean contentTagged;
    private boolean bannerTagged;
    private boolean notifyOnContent;

    private final ClickListener gameBannerClickListener;

    public HomeContentAdapter(final HomeContentLoader loader, final boolean notifyOnContentEvent, final ClickListener gameBannerClickListener) {
        notifyOnContent = notifyOnContentEvent;
        this.gameBannerClickListener = gameBannerClickListener;
        // The loader publishes through a PublishSubject, so states emitted before this
        // subscription are not seen.
        subscription = loader.getDataState().subscribe(this::onStateChanged);
    }

    private void onStateChanged(final ViewState<HomeContent> aState) throws Exception {
        if (aState.getState() == ViewState.Status.CONTENT &&
                aState.getData() != null) {
            containerType = aState.getData().getContentContainerType();
            if (notifyOnContent) {
                events.onNext(Unit.INSTANCE);
            }
        }

        // The count is read before and after applyState so the notifications describe the
        // difference. For example, loaded content that is empty turns a count of 1 into 0, and one
        // row is removed.
        int itemCount = getItemCount();
        applyState(aState);
        notifyCountChange(itemCount, getItemCount());
    }

    // Trace: old 0 and new 1 changes the range (0, 0) and inserts one row at 0. Old 1 and new 1
    // only changes row 0.
    private void notifyCountChange(final int oldCount, final int newCount) {
        if (newCount == oldCount) {
            notifyItemRangeChanged(0, newCount);
        } else if (newCount > oldCount) {
            notifyItemRangeChanged(0, oldCount);
            notifyItemRangeInserted(oldCount, newCount - oldCount);
        } else {
            notifyItemRangeChanged(0, newCount);
            notifyItemRangeRemoved(newCount, oldCount - newCount);
        }
    }

    private void applyState(final ViewState<HomeContent> aViewState) {
        switch (aViewState.getState()) {
            case LOADING:
                loading = true;
                failed = false;
                break;

            case CONTENT:
                loading = false;
                failed = false;
                // LOADING keeps the previous content, so a reload keeps the row count of the last
                // content until the new state arrives.
                this.content = aViewState.getData();
                contentTagged = false;
                break;

            case ERROR:
                loading = false;
                failed = true;
                // Clearing content makes getItemCount return 1, so the failed row is shown.
                this.content = null;
                break;
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Loading and failed take precedence over the container type. The position is ignored
        // because there is at most one row.
        if (loading) {
            return ViewType.LOADING.ordinal();
        } else if (failed) {
            return ViewType.FAILED.ordinal();
        } else if (containerType == ContentContainerType.PSA) {
            return ViewType.PSA_DATA.ordinal();
        }

        return ViewType.CONTENT_DATA.ordinal();
    }

    // Does nothing until content has loaded, then tags banner impressions once for the adapter's
    // lifetime.
    public void tagBannerImpression() {
        if (!bannerTagged &&
                this.content != null) {
            content.tagBannersImpressions();
            bannerTagged = true;
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // Only data rows get a view model; loading and failed rows are bound by the base class
        // alone.
        if (getItemViewType(position) == ViewType.CONTENT_DATA.ordinal() ||
                getItemViewType(position) == ViewType.PSA_DATA.ordinal()) {
            ((BindingViewHolder) holder).bindViewModel(content);

            // Before the first state arrives, no field is set, so the row is a CONTENT_DATA row
            // bound with null content, and this block is skipped.
            if (content != null) {
                content.setGameBannerClickListener(gameBannerClickListener);
                if (!contentTagged) {
                    content.tagContentImpression();
                    contentTagged = true;
                }
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // viewType is an ordinal produced by getItemViewType.
        ViewType type = ViewType.values()[viewType];
        switch (type) {
            case CONTENT_DATA: {
                FillWidthImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.home_content_container_view, parent, false);
                return new BindingViewHolder(binding);
            }

            case PSA_DATA: {
                HomePsaContainerViewBinding binding = (HomePsaContainerViewBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.home_psa_container_view, parent, false);
                return new BindingViewHolder(binding);
            }

            // LOADING and FAILED both fall here and share the empty container layout.
            default: {
                HomeContentContainerEmptyBinding binding = (HomeContentContainerEmptyBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.home_content_container_empty, parent, false);
                return new BindingViewHolder(binding);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row unless the loaded content reports itself empty. Null content, before the first
        // load or after an error, still gives one row.
        return content != null && content.isEmpty() ? 0 : 1;
    }

    @Override
    public void onDestroy() {
        // After disposal the adapter receives no further states from the loader.
        subscription.dispose();
    }
}
