// Replaces TakePhoto's TResult: what a take hands back to the caller.
package takephoto.takephoto.model;

public class TResult {

    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    /** Null when the take failed before a picture existed. */
    public TImage getImage() {
        return image;
    }
}
