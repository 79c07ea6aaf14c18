package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapTranscoderTest {
    @Test
    public void aBitmapIsTranscodedToImageBytesAndTheSourceRecycled() {
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        boolean[] recycled = new boolean[1];
        Resource<Bitmap> source = new Resource<Bitmap>() {
            public Class<Bitmap> getResourceClass() {
                return Bitmap.class;
            }

            public Bitmap get() {
                return bitmap;
            }

            public int getSize() {
                return bitmap.getByteCount();
            }

            public void recycle() {
                recycled[0] = true;
            }
        };

        byte[] bytes = (byte[]) new BitmapTranscoder(100, Bitmap.CompressFormat.PNG).transcode(source, new Options()).get();
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertNotNull(decoded);
        assertEquals(4, decoded.getWidth());
        assertEquals(3, decoded.getHeight());
        assertTrue(recycled[0]);
    }
}
