// Stands in for an ad unit waterfall of the AppLovin SDK's mediation debugger.
package com.applovin.impl.mediation.debugger.b.a;

public class b_2 {
}
