/*
 * Screens name a binding type and a view-model type. onCreate runs initParam before any layout
 * exists, then binds getLayoutId(), then builds viewModel from the subclass's generic arguments,
 * and only then calls initData and initViewObservable. So binding and viewModel are usable from
 * initData on. createViewModel is also used by BaseFragment.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.smart.oem.basemodule.base.AppViewModelFactory;
import com.smart.oem.basemodule.base.BaseViewModelImpl;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import data.RepositoryProvider;
import util.StatusBarUtils;

/**
 * Base screen: binds getLayoutId(), builds the view model named by the second type argument, then
 * runs initParam, initData and initViewObservable.
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends BaseViewModelImpl> extends AppCompatActivity {

    public B binding;
    public VM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        viewModel = createViewModel(this, getClass());
        initData();
        initViewObservable();
    }

    public abstract int getLayoutId();

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    /** Gives the view the height of the status bar, so content starts below it. */
    public void paddingStatusBar(int viewId) {
        View view = findViewById(viewId);
        // The view must exist in the current layout and already have layout params; only its
        // height changes.
        view.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        view.requestLayout();
    }

    /** The view model of the type that host's class gives as the second type argument of its base. */
    @SuppressWarnings("unchecked")
    static <VM> VM createViewModel(ViewModelStoreOwner owner, Class<?> host) {
        Type type = host.getGenericSuperclass();
        // Climbs until a parameterized superclass: MyScreen extends BaseActivity<B, MyVm> stops at
        // once, while a subclass of MyScreen climbs one level; some ancestor must be
        // parameterized.
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Type vmType = ((ParameterizedType) type).getActualTypeArguments()[1];
        // A type variable or other non-Class argument falls back to BaseViewModelImpl.
        Class<VM> vmClass = (Class<VM>) (vmType instanceof Class ? vmType : BaseViewModelImpl.class);
        // The provider returns the owner's existing instance of that class if one exists.
        return (VM) new ViewModelProvider(owner,
                new AppViewModelFactory(App.getApplication(), RepositoryProvider.getRepository()))
                .get((Class) vmClass);
    }
}
