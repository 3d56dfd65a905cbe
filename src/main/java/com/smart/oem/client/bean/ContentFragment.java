/*
 * Builds the fragment's whole view hierarchy in code rather than from a layout resource, and keeps
 * references to its parts so callers can reach them. onCreateView creates seven views and nests
 * the message, icon and input views in a LinearLayout. It then stacks that layout with two empty
 * layouts inside a FrameLayout, which becomes the fragment's view. The lifecycle overrides only
 * delegate to the superclass.
 */
package com.smart.oem.client.bean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

public class ContentFragment extends Fragment {

	/**
	 * All view fields are null until onCreateView runs, and each later run replaces them with new
	 * instances.
	 */
	private RelativeLayout rootLayout;
	private EditText inputText;
	private FrameLayout wrapperLayout;
	private LinearLayout contentLayout;
	private ConstraintLayout bodyLayout;
	private ImageView iconView;
	private TextView messageView;

	public RelativeLayout getRootLayout() {
		return rootLayout;
	}

	public EditText getInputText() {
		return inputText;
	}

	public FrameLayout getWrapperLayout() {
		return wrapperLayout;
	}

	public LinearLayout getContentLayout() {
		return contentLayout;
	}

	public ConstraintLayout getBodyLayout() {
		return bodyLayout;
	}

	public ImageView getIconView() {
		return iconView;
	}

	public TextView getMessageView() {
		return messageView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// requireContext throws IllegalStateException if the fragment is not attached, so these
		// views can only be built while it is attached.
		contentLayout = new LinearLayout(requireContext());
		wrapperLayout = new FrameLayout(requireContext());
		rootLayout = new RelativeLayout(requireContext());
		bodyLayout = new ConstraintLayout(requireContext());
		messageView = new TextView(requireContext());
		iconView = new ImageView(requireContext());
		inputText = new EditText(requireContext());
		// LinearLayout defaults to horizontal orientation, so the message, icon and input sit side
		// by side in this order.
		contentLayout.addView(messageView);
		contentLayout.addView(iconView);
		contentLayout.addView(inputText);
		// FrameLayout draws its children in add order at the top-start corner, so bodyLayout is
		// drawn over rootLayout, which is drawn over contentLayout.
		wrapperLayout.addView(contentLayout);
		wrapperLayout.addView(rootLayout);
		wrapperLayout.addView(bodyLayout);
		// Returned as the fragment's view, so the fragment manager adds it to the container and
		// removes it when the view is destroyed.
		return wrapperLayout;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}

	/**
	 * The setters only swap the stored reference; they neither add the new view to the hierarchy
	 * nor remove the one shown.
	 */
	public void setRootLayout(RelativeLayout rootLayout) {
		this.rootLayout = rootLayout;
	}

	public void setInputText(EditText inputText) {
		this.inputText = inputText;
	}

	public void setWrapperLayout(FrameLayout wrapperLayout) {
		this.wrapperLayout = wrapperLayout;
	}

	public void setContentLayout(LinearLayout contentLayout) {
		this.contentLayout = contentLayout;
	}

	public void setBodyLayout(ConstraintLayout bodyLayout) {
		this.bodyLayout = bodyLayout;
	}

	public void setIconView(ImageView iconView) {
		this.iconView = iconView;
	}

	public void setMessageView(TextView messageView) {
		this.messageView = messageView;
	}
}
