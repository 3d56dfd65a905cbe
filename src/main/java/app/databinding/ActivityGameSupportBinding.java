/*
 * Declares the game-support layout's title bar and two lists as public final fields; bind wraps an
 * inflated activity_game_support root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for bindings of R.layout.activity_game_support.
 */
public abstract class ActivityGameSupportBinding extends ViewDataBinding {

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    /**
     * rvGame and rvGameType share a type, so swapping them in the constructor call would still
     * compile.
     */
    @NonNull
    public final RecyclerView rvGame;

    @NonNull
    public final RecyclerView rvGameType;

    protected ActivityGameSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutTitleBinding layoutTitle,
        RecyclerView rvGame,
        RecyclerView rvGameType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.rvGame = rvGame;
        this.rvGameType = rvGameType;
    }

    /**
     * The view must be that layout's root, inflated with data binding.
     */
    public static ActivityGameSupportBinding bind(@NonNull View view) {
        return (ActivityGameSupportBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_game_support);
    }
}
