// Stands in for AppLovin's MaxDebuggerAdUnitDetailActivity (the mediation debugger screen of one ad unit).
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitDetailActivity extends Activity {
}
