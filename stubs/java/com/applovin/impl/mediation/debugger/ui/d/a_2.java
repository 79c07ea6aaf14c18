// Stands in for a list item of the AppLovin SDK's mediation debugger.
package com.applovin.impl.mediation.debugger.ui.d;

public class a_2 {
}
