/*
 * Creates a title, an icon and an input field in code and puts them in one FrameLayout that
 * becomes the activity's content. They are exposed through getters and setters. The other
 * lifecycle overrides only call the superclass.
 */
package com.smart.oem.client.bean;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class FormActivity extends AppCompatActivity {

	private FrameLayout container;
	private TextView titleView;
	private ImageView icon;
	private EditText inputView;

	public FrameLayout getContainer() {
		return container;
	}

	public ImageView getIcon() {
		return icon;
	}

	public TextView getTitleView() {
		return titleView;
	}

	public EditText getInputView() {
		return inputView;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The views are created here, so the getters return null before onCreate. Because
		// FrameLayout stacks children at the top-start, the three views overlap, and the input,
		// added last, is drawn on top.
		container = new FrameLayout(this);
		titleView = new TextView(this);
		icon = new ImageView(this);
		inputView = new EditText(this);
		container.addView(titleView);
		container.addView(icon);
		container.addView(inputView);
		setContentView(container);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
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
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Setters replace the field only and leave the displayed hierarchy unchanged.
	 */
	public void setContainer(FrameLayout container) {
		this.container = container;
	}

	public void setIcon(ImageView icon) {
		this.icon = icon;
	}

	public void setTitleView(TextView titleView) {
		this.titleView = titleView;
	}

	public void setInputView(EditText inputView) {
		this.inputView = inputView;
	}
}
