// Stand-in for the Flutter engine's FlutterActivity, which is not served: a plain Activity that hosts nothing.
package io.flutter.embedding.android;

import android.app.Activity;

public class FlutterActivity extends Activity {
}
