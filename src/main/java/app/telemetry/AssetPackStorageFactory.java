/*
 * Assembles a Z_2 within the asset-packs provider scheme: a_6 reads values from the nameProvider,
 * packMetadataProvider, contextProvider and licenseProvider fields, picks a base directory from
 * the context, and passes it with a LazyProvider over fileProvider to the Z_2 constructor.
 */
package app.telemetry;

import android.content.Context;

import app.util2.Delegate;
import app.util2.LazyProvider;

import com.google.android.play.core.assetpacks.L_2;
import com.google.android.play.core.assetpacks.Z_2;
import com.google.android.play.core.assetpacks.h0_2;
import com.google.android.play.core.assetpacks.i0_2;
import com.google.android.play.core.assetpacks.internal.as;
import com.google.android.play.core.assetpacks.internal.av;
import com.google.android.play.core.assetpacks.v0_2;

import java.io.File;

public final class AssetPackStorageFactory implements as {
    /**
     * Each of the seven provider fields must hold an av before a_6 runs, and contextProvider must
     * also be a v0_2; otherwise the casts in a_6 throw.
     */
    public Object fileProvider;
    public Object contextProvider;
    public Object sizeProvider;
    public Object nameProvider;
    public Object packMetadataProvider;
    public Object licenseProvider;
    public Object extractionProvider;

    @Override
    public Object a_6() {
        String str = (String) ((av) this.nameProvider).a_6();
        com.google.android.play.core.assetpacks.n_2 packMetadata = (com.google.android.play.core.assetpacks.n_2) ((av) this.packMetadataProvider).a_6();
        L_2 sizeInfo = (L_2) ((av) this.sizeProvider).a_6();
        Context context = ((v0_2) (av) this.contextProvider).b();
        i0_2 licenseInfo = (i0_2) ((av) this.licenseProvider).a_6();
        av avVar = (av) this.fileProvider;
        LazyProvider lazyProvider = new LazyProvider(new Delegate(avVar, 0));
        h0_2 extraction = (h0_2) ((av) this.extractionProvider).a_6();
        Object obj = Z_2.f;
        File file;
        // With a name, the directory is that name under the app's external files directory; with a
        // null name it is that directory itself.
        if (str != null) {
            File externalFilesDir = context.getExternalFilesDir(null);
            file = new File(externalFilesDir, str);
        } else {
            file = context.getExternalFilesDir(null);
        }
        return new Z_2(file, packMetadata, context, licenseInfo, lazyProvider);
    }
}
