// Stand-in for BlurView's BlurAlgorithm: the kind of blur a BlurView is set up with.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
