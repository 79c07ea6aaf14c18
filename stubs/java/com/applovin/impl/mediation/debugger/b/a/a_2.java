// Stands in for an ad unit of the AppLovin SDK's mediation debugger.
package com.applovin.impl.mediation.debugger.b.a;

public class a_2 {
}
