/*
 * Declares the game-search layout's search field, search icon, title bar and game list as public
 * final fields; bind wraps a view already inflated from activity_game_search.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for bindings of R.layout.activity_game_search.
 */
public abstract class ActivityGameSearchBinding extends ViewDataBinding {

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView imgSearch;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final RecyclerView rvGame;

    /**
     * Parameters follow alphabetical field order.
     */
    protected ActivityGameSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etSearch,
        ImageView imgSearch,
        LayoutTitleBinding layoutTitle,
        RecyclerView rvGame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.imgSearch = imgSearch;
        this.layoutTitle = layoutTitle;
        this.rvGame = rvGame;
    }

    /**
     * Works only on the root view of activity_game_search; the cast holds because the binding made
     * for that layout id extends this class.
     */
    public static ActivityGameSearchBinding bind(@NonNull View view) {
        return (ActivityGameSearchBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_game_search);
    }
}
