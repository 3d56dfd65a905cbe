/*
 * Passes every state view through to one SimpleLoadMoreView and changes only the root's layout
 * params, so the load-more item fills the page in both directions.
 */
package app.cloud;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The grid pagers' load-more view: the library's own, filling the whole page, as ViewPager2 takes
 * only full-size pages.
 */
public class PageLoadMoreView extends BaseLoadMoreView {

    private final SimpleLoadMoreView simple = new SimpleLoadMoreView();

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        // SimpleLoadMoreView finds its state views by id in the holder made from this root, so
        // root and states come from the same delegate.
        View view = simple.getRootView(parent);
        // RecyclerView.LayoutParams replace whatever the inflated root had, matching the parent in
        // width and height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder holder) {
        return simple.getLoadingView(holder);
    }

    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        return simple.getLoadComplete(holder);
    }

    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder holder) {
        return simple.getLoadEndView(holder);
    }

    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder holder) {
        return simple.getLoadFailView(holder);
    }
}
