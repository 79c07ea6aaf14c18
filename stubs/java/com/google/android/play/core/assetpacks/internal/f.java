// Stands in for Play Core's IAssetModuleService binder interface, as far as the app calls it:
// l3 is keepAlive.
package com.google.android.play.core.assetpacks.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.play.core.assetpacks.h_2;

public interface f extends IInterface {
    void l3(String packageName, Bundle options, h_2 callback) throws RemoteException;
}
