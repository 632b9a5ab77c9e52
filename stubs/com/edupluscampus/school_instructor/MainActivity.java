// Stand-in for the host app's Flutter activity that registers the toast channel: a plain Activity.
package com.edupluscampus.school_instructor;

import android.app.Activity;

public class MainActivity extends Activity
{
}
