package stark.common.basic.adaptermutil;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Stand-in for the maker's empty-row provider (stark basic library, not served): shows a blank
 * row of the given height in dp for a null entry of a StkProviderMultiAdapter.
 */
public class StkEmptyProvider<T> extends BaseItemProvider<T> {

    /** View type of the blank rows; clear of the types the app's own providers use. */
    public static final int ITEM_TYPE = -1;

    private final int mHeightDp;

    public StkEmptyProvider(int heightDp) {
        mHeightDp = heightDp;
    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE;
    }

    @Override
    public int getLayoutId() {
        // The row is built in code, see onCreateViewHolder.
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        int height = (int) (mHeightDp * parent.getResources().getDisplayMetrics().density + 0.5f);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new BaseViewHolder(view);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {
    }
}
