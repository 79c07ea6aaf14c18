// Stands in for the AppLovin SDK core.
package com.applovin.impl.sdk;

public class o_2 {
}
