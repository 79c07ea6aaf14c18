// Stands in for Play Core's the asset pack size info, as the asset pack storage is built with it.
package com.google.android.play.core.assetpacks;

public class L_2 {
}
