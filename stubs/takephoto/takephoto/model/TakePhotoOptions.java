// Replaces TakePhoto's TakePhotoOptions: whether a picture's EXIF rotation is corrected.
package takephoto.takephoto.model;

/**
 * create hands out the builder's own object, so later setter calls still change it.
 */
public class TakePhotoOptions {

    private boolean correctImage;

    private TakePhotoOptions() {
    }

    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
