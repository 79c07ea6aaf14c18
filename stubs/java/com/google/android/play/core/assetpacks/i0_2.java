// Stands in for Play Core's the asset pack license info, as the asset pack storage is built with it.
package com.google.android.play.core.assetpacks;

public class i0_2 {
}
