/*
 * Shows the supported games from the "game" intent extra, split into type tabs, with a horizontal
 * tab row above a list of the selected type's games. initData reads the extra and groupByType
 * builds the type-to-games map. The first tab's games are then shown, and each tab click calls
 * showGamesOfType. GameTypeAdapter holds the selected index, which both the highlighting and the
 * click check read. The title's right button opens GameSearchActivity with the full list.
 */
package com.smart.oem.client.order;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import app.databinding.ActivityGameSupportBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.base.BaseViewModelImpl;
import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.bean.GameSupportBean;

import vd.GameAdapter;

import util.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeSet;

/**
 * 功能：支持的游戏界面
 */
public class GameSupportActivity extends BaseActivity<ActivityGameSupportBinding, BaseViewModelImpl> {

    /**
     * Adapter for the tab row. selectIndex starts at 0, so the first type is selected before any
     * click.
     */
    public static class GameTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public int selectIndex;

        public GameTypeAdapter() {
            super(R.layout.item_game_type);
        }

        public int getSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
            // The colour, weight and marker of every row depend on selectIndex, so all rows are
            // redrawn, not only the old and new ones.
            notifyDataSetChanged();
        }

        @Override
        public void convert(BaseViewHolder holder, String item) {
            final WSTextView tvName = holder.getView(R.id.tv_game_type_name);
            final View index = holder.getView(R.id.v_index);

            // The position is looked up from the item. This works because each type name appears
            // only once, being a map key.
            final int curIndex = getItemPosition(item);
            tvName.setText(item);
            tvName.setTextColor(getContext().getColor(curIndex == selectIndex ? R.color.main_color : R.color.black));
            tvName.setBold(curIndex == selectIndex ? 2 : 0);
            index.setVisibility(curIndex == selectIndex ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Insertion-ordered, so tabs follow each type's first appearance: types A, B, A, C give tabs
     * A, B, C, with both A games under A.
     */
    public LinkedHashMap<String, TreeSet<GameSupportBean>> gamesByType;
    public GameTypeAdapter typeAdapter;
    public GameAdapter gameAdapter;
    public ArrayList<GameSupportBean> allGames;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_support;
    }

    @Override
    public void initData() {
        super.initData();

        binding.layoutTitle.tvTitle.setText(getString(R.string.supportGame));
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());
        binding.layoutTitle.tvRight.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.nav_menu_ss, 0, 0, 0);
        final FrameLayout.LayoutParams lpTvRight = (FrameLayout.LayoutParams) binding.layoutTitle.tvRight.getLayoutParams();
        lpTvRight.rightMargin = ToastUtils.dp2px(this, 14);
        binding.layoutTitle.tvRight.setLayoutParams(lpTvRight);
        // allGames is read when the button is tapped, after the field is assigned below, so the
        // search screen gets the loaded list.
        binding.layoutTitle.tvRight.setOnClickListener(view -> {
            final Intent intent = new Intent(this, GameSearchActivity.class);
            intent.putParcelableArrayListExtra("game", allGames);
            startActivity(intent);
        });

        //获取到所有的游戏
        allGames = getIntent().getParcelableArrayListExtra("game");
        if (allGames == null || allGames.isEmpty()) {
            ToastUtils.showToast(getString(R.string.dataError));
            finish();
            return;
        }

        groupByType(allGames);

        binding.rvGameType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        typeAdapter = new GameTypeAdapter();
        binding.rvGameType.setAdapter(typeAdapter);

        gameAdapter = new GameAdapter();
        binding.rvGame.setLayoutManager(new LinearLayoutManager(this));
        binding.rvGame.setAdapter(gameAdapter);

        final List<String> types = new ArrayList<>(gamesByType.keySet());
        typeAdapter.setNewInstance(types);
        // getSelectIndex returns 0 here, so the first type's games show at start. types is
        // non-empty because allGames was checked to be non-empty.
        showGamesOfType(types.get(typeAdapter.getSelectIndex()));
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the tab that is already selected skips the redraw and the reload.
            if (position == typeAdapter.getSelectIndex()) return;
            typeAdapter.setSelectIndex(position);
            showGamesOfType(typeAdapter.getData().get(position));
        });
    }

    //根据游戏类分组
    public final void groupByType(ArrayList<GameSupportBean> allGames) {
        gamesByType = new LinkedHashMap<>();
        for (GameSupportBean game : allGames) {
            final String gameType = game.getGameType();
            // A set is created on a type's first game, and later games of that type join it,
            // ordered and de-duplicated by the TreeSet's natural ordering.
            TreeSet<GameSupportBean> games = gamesByType.get(gameType);
            if (games == null) {
                games = new TreeSet<>();
                gamesByType.put(gameType, games);
            }
            games.add(game);
        }
    }

    //显示某种游戏类型的游戏
    public final void showGamesOfType(String gameType) {
        // Copies the type's set, in its sorted order, into a new list for the adapter. gameType
        // must be one of the map's keys, as both callers ensure.
        gameAdapter.setNewInstance(new ArrayList<>(gamesByType.get(gameType)));
    }
}
