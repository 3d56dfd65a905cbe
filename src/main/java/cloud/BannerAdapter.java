/*
 * An adapter for a pager of banner pictures. Each page is an ImageView built in code and filled
 * through Glide from the banner's picture URL.
 */
package cloud;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.client.bean.BannerBean;

/**
 * The top banner pager: one full-size picture a banner.
 */
public class BannerAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    public BannerAdapter() {
        // The layout id is 0 because onCreateDefViewHolder builds the page view itself.
        super(0);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // ViewPager2 takes only pages that fill it
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return createBaseViewHolder(image);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BannerBean item) {
        // The cast holds because every item view is the ImageView made in onCreateDefViewHolder.
        Glide.with(getContext()).load(item.getPicUrl()).into((ImageView) holder.itemView);
    }
}
