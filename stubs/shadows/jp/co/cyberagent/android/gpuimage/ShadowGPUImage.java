// Stand-in for the GPU under Robolectric, which has no OpenGL ES: GPUImage is told that OpenGL ES 2
// is there, and hands back an unfiltered copy of the picture it is asked to filter. Registered in
// robolectric.properties.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GPUImage.class)
public class ShadowGPUImage {

    @Implementation
    protected boolean supportsOpenGLES2(Context context) {
        return true;
    }

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        // Ignores the filter, unlike GPUImage.
        return bitmap.copy(bitmap.getConfig(), true);
    }
}
