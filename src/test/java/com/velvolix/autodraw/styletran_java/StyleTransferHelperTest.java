/*
 * Runs the real style transfer on a made-up photo under Robolectric's native graphics, with the
 * same style thumbnail the activity would use. It checks that the listener gets a bitmap and no
 * error. The listener is read straight after transfer returns, so the result is expected to arrive
 * during that call. The picture is judged by coarse colour sums and two sample points, not by
 * exact pixels.
 */
package com.velvolix.autodraw.styletran_java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StyleTransferHelperTest {

    @Test
    public void styledPictureComesThroughOnResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One-slot arrays let the anonymous listener store what it is handed.
        final Bitmap[] result = new Bitmap[1];
        final String[] error = new String[1];
        MainViewModel model = new MainViewModel();
        StyleTransferHelper helper = new StyleTransferHelper(model.defaultModelNumThreads,
                model.defaultModelDelegate, model.defaultModel, app,
                new StyleTransferHelper.StyleTransferListener() {
                    @Override
                    public void onResult(Bitmap scaledStyleBitmap, long inferenceTime) {
                        result[0] = scaledStyleBitmap;
                    }

                    @Override
                    public void onError(String e) {
                        error[0] = e;
                    }
                });
        // A blue style thumbnail, as AutoDrawActivity reads it, on a red and white photo.
        StyleAdapter.Style style = StyleBean.get(app).getStyles().get(1);
        InputStream is = app.getAssets().open("thumbnails/" + style.imagePath);
        helper.setStyleImage(BitmapFactory.decodeStream(is));
        is.close();
        // A 50x40 photo whose left 25 columns are red and whose other 25 are white.
        Bitmap photo = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 25; x++) {
                photo.setPixel(x, y, Color.RED);
            }
        }
        helper.transfer(photo);

        assertNull(error[0]);
        assertNotNull(result[0]);
        // The output is expected to be 384 wide whatever the 50-pixel input; the loops below also
        // read 384 rows, so a shorter result would throw there.
        assertEquals(384, result[0].getWidth());
        long red = 0, blue = 0;
        // Samples every eighth pixel each way, 48 by 48 points, summing the red and blue channels.
        for (int y = 0; y < 384; y += 8) {
            for (int x = 0; x < 384; x += 8) {
                red += Color.red(result[0].getPixel(x, y));
                blue += Color.blue(result[0].getPixel(x, y));
            }
        }
        // The style's blue cast, with the photo's two halves still apart.
        assertTrue(blue > red);
        // The two points sit on one row, one on each side of the middle column 192, so they fall
        // on the parts of the output that come from different halves of the photo.
        assertTrue(result[0].getPixel(50, 200) != result[0].getPixel(330, 200));
    }
}
