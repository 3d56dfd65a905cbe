/*
 * Shows a searchable list of supported games passed in through the "game" intent extra. initData
 * loads the games into an ordered set and shows them all, then wires the search button to
 * filterGames and the text field to restore the full list once cleared. The set games is the
 * source for every list shown, and each refresh hands the adapter a new list.
 */
package com.smart.oem.client.order;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import app.databinding.ActivityGameSearchBinding;
import app.device.KeyboardUtils;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.base.BaseViewModelImpl;
import com.smart.oem.client.bean.GameSupportBean;
import com.smart.oem.sdk.plus.ui.utils.StringCheckUtil;

import vd.GameAdapter;

import util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * 功能：游戏搜索界面
 */
public class GameSearchActivity extends BaseActivity<ActivityGameSearchBinding, BaseViewModelImpl> {
    /**
     * Built once in initData. A TreeSet keeps games in their natural order and keeps only one of
     * any games that compare as equal, so the list shown may be shorter than the extra.
     */
    public TreeSet<GameSupportBean> games;
    public GameAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_search;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.search));
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());

        //获取到所有的游戏
        final ArrayList<GameSupportBean> allGames = getIntent().getParcelableArrayListExtra("game");
        // With no games there is nothing to search, so the screen closes before the adapter and
        // listeners are set up.
        if (allGames == null || allGames.isEmpty()) {
            ToastUtils.showToast(getString(R.string.dataError));
            finish();
            return;
        }
        games = new TreeSet<>(allGames);

        adapter = new GameAdapter();
        binding.rvGame.setAdapter(adapter);
        binding.rvGame.setLayoutManager(new LinearLayoutManager(this));
        adapter.setEmptyView(R.layout.layout_empty_search);
        adapter.setNewInstance(new ArrayList<>(games));

        binding.imgSearch.setOnClickListener(v -> {
            //获取输入的内容
            String content = binding.etSearch.getText().toString();
            // Filtering happens only on this tap, not while typing. Blank input shows a hint toast
            // and leaves the list unchanged.
            if (!StringCheckUtil.isBlankOrUndefined(content)) {
                //过滤游戏
                filterGames(content);
                //隐藏掉键盘
                KeyboardUtils.hideSoftInput(binding.etSearch, this);
            } else ToastUtils.showToast(getString(R.string.gameSearchTitle));
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //查看当前输入的内容
                final String content = editable.toString();
                // Clearing the field brings back every game, since the button will not filter on
                // blank input.
                if (StringCheckUtil.isBlankOrUndefined(content))
                    adapter.setNewInstance(new ArrayList<>(games));
            }
        });
    }

    //过滤游戏
    public final void filterGames(String content) {
        final List<GameSupportBean> result = new ArrayList<>();
        // This is a case-sensitive substring match in set order: "Go" matches "Pokemon Go" but not
        // "go kart". If nothing matches, the list is empty and the empty view shows.
        for (GameSupportBean bean : games)
            if (bean.getGameName().contains(content))
                result.add(bean);

        adapter.setNewInstance(result);
    }
}
