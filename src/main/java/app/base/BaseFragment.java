/*
 * Fragments mirror BaseActivity: onCreateView inflates initContentView() without attaching it.
 * onViewCreated then ties the binding to the view lifecycle, builds the view model with the
 * fragment as owner, and runs initData and initViewObservable.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.smart.oem.basemodule.base.BaseViewModelImpl;

/**
 * Base tab: binds initContentView(), builds the view model named by the second type argument, then
 * runs initData and initViewObservable once the view exists.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModelImpl> extends Fragment {

    public B binding;
    public VM viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view lifecycle, not the fragment's, so layout observers stop when the view is
        // destroyed while the fragment stays.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The fragment as store owner scopes the model to this fragment, not to the activity.
        viewModel = BaseActivity.createViewModel(this, getClass());
        initData();
        initViewObservable();
    }

    public abstract int initContentView();

    public void initData() {
    }

    public void initViewObservable() {
    }

    /**
     * Back for the tab first: true when it did not use the press, so the activity handles it.
     */
    public boolean onBackPressed() {
        // By default the press is never consumed.
        return true;
    }
}
