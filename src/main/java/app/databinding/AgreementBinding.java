/*
 * Holds typed references to the views of the activity_agreement layout: two text views and the
 * included title binding, each set once by the constructor. Every inflate and bind overload ends
 * in a ViewDataBinding call keyed to R.layout.activity_agreement. The overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

public abstract class AgreementBinding extends ViewDataBinding {

  @NonNull
  public final TextView agreementTitleTv;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final LayoutTitleBindingImpl layoutTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size the slots that
   * subclasses use for observed fields.
   */
  public AgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementTitleTv, TextView agreementTv, LayoutTitleBindingImpl layoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementTitleTv = agreementTitleTv;
    this.agreementTv = agreementTv;
    this.layoutTitle = layoutTitle;
  }

  @NonNull
  public static AgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<AgreementBinding>inflateInternal(inflater,R.layout.activity_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static AgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without being attached anywhere.
    return ViewDataBinding.<AgreementBinding>inflateInternal(inflater,R.layout.activity_agreement, null, false, component);
  }

  public static AgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_agreement layout.
    return (AgreementBinding)ViewDataBinding.bind(component, view, R.layout.activity_agreement);
  }
}
