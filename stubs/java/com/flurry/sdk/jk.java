// Stands in for a Flurry data frame.
package com.flurry.sdk;

public class jk {
}
