// Stand-in for BlurView's RenderScriptBlur (below API 31): names the algorithm; the stand-in BlurView draws no blur.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {

    /**
     * The context is ignored here, while the real class creates its RenderScript from it.
     */
    public RenderScriptBlur(Context context) {
    }
}
