/*
 * Declares an Android activity that shows Flutter content, adding nothing to FlutterActivity.
 */
package com.norletra.class10_ganit;

import io.flutter.embedding.android.FlutterActivity;

public class MainActivity extends FlutterActivity {
}
