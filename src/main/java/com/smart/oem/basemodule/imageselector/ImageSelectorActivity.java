package com.smart.oem.basemodule.imageselector;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen of the base module's image selector, which this app never opens.
 */
public class ImageSelectorActivity extends AppCompatActivity {
}
