// Stands in for a Flurry data record.
package com.flurry.sdk;

public class N1_2 {
}
