// Stands in for the ad unit screen of the AppLovin SDK's mediation debugger: no ad unit is ever listed here, so its steps do nothing.
package com.applovin.impl.mediation.debugger.ui.a;

import android.content.DialogInterface;
import android.view.ViewGroup;

import com.applovin.impl.sdk.o_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public class a_2 {
    public static void a(a_2 screen, o_2 sdk, com.applovin.impl.mediation.debugger.b.a.a_2 adUnit, com.applovin.impl.mediation.debugger.b.a.b_2 waterfall,
            com.applovin.impl.mediation.debugger.ui.d.a_2 item, com.applovin.impl.mediation.debugger.ui.d.c_2 viewHolder) {
    }

    public static void b(a_2 screen, ViewGroup container, DialogInterface dialog) {
    }

    public static void d(com.applovin.impl.mediation.debugger.ui.d.c_2 viewHolder, com.applovin.impl.mediation.debugger.b.a.a_2 adUnit,
            com.applovin.impl.mediation.debugger.b.a.b_2 waterfall, o_2 sdk, MaxDebuggerAdUnitDetailActivity activity) {
    }
}
