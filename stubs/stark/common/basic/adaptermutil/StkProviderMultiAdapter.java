package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

/**
 * Stand-in for the maker's provider adapter (stark basic library, not served): a BRVAH
 * BaseProviderMultiAdapter whose items all take the view type of the first provider added that
 * is not a StkEmptyProvider; null entries take the StkEmptyProvider's blank row.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    /** View type of the content provider, set by the first such provider added. */
    private Integer mItemType;

    public StkProviderMultiAdapter() {
        super();
    }

    /**
     * @param spanCount columns of the grid the list is shown in; a blank row spans all of them
     */
    public StkProviderMultiAdapter(final int spanCount) {
        super();
        setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int viewType, int position) {
                return viewType == StkEmptyProvider.ITEM_TYPE ? spanCount : 1;
            }
        });
    }

    @Override
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        super.addItemProvider(provider);
        if (mItemType == null && !(provider instanceof StkEmptyProvider)) {
            mItemType = provider.getItemViewType();
        }
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        if (data.get(position) == null || mItemType == null) {
            return StkEmptyProvider.ITEM_TYPE;
        }
        return mItemType;
    }
}
