// Stands in for Play Core's the asset pack extractor, as the asset pack storage is built with it.
package com.google.android.play.core.assetpacks;

public class h0_2 {
}
