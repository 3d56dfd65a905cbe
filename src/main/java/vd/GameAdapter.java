/*
 * A BaseQuickAdapter that inflates item_game for each GameSupportBean. For every bound position,
 * convert sets the name text and starts a Glide load of getGameIcon() into the icon view, using
 * the adapter's context.
 */
package vd;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.bean.GameSupportBean;

/**
 * A supported game: its icon and name.
 */
public class GameAdapter extends BaseQuickAdapter<GameSupportBean, BaseViewHolder> {
    public GameAdapter() {
        super(R.layout.item_game);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameSupportBean game) {
        holder.setText(R.id.tv_game_name, game.getGameName());
        ImageView icon = holder.getView(R.id.iv_game_icon);
        Glide.with(getContext()).load(game.getGameIcon()).into(icon);
    }
}
