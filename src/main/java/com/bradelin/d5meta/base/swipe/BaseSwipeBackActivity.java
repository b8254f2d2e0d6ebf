package com.bradelin.d5meta.base.swipe;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the app's activity chain (BaseSwipeBackActivity -> StatusBarBaseActivity ->
 * CompatStatusBarActivity -> BaseActivity). Only the AppCompat base is needed by the code above it;
 * no swipe-back gesture is attached, so screens close through the back key or their title bar.
 */
public abstract class BaseSwipeBackActivity extends AppCompatActivity {
}
