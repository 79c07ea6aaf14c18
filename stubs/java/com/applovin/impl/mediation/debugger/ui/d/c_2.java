// Stands in for a list item view holder of the AppLovin SDK's mediation debugger.
package com.applovin.impl.mediation.debugger.ui.d;

public class c_2 {
}
