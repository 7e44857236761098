// Stand-in for BGABanner: size bounds for decoding local guide images (the stand-in lets ImageView decode them).
package cn.bingoogolapple.bgabanner;

public class BGALocalImageSize {
    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
    }
}
