// Stands in for Play Core's provider of one dependency: a_6() gives it.
package com.google.android.play.core.assetpacks.internal;

public interface av extends as {
}
