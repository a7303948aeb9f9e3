// Stand-in for BlurView's RenderEffectBlur (API 31+): names the algorithm; the stand-in BlurView draws no blur.
package eightbitlab.com.blurview;

public class RenderEffectBlur implements BlurAlgorithm {
}
