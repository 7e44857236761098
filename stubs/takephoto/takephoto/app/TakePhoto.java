// Replaces TakePhoto's TakePhoto interface: take a picture with the camera or pick one from the gallery, crop and compress it.
package takephoto.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import takephoto.takephoto.compress.CompressConfig;
import takephoto.takephoto.model.CropOptions;
import takephoto.takephoto.model.TResult;
import takephoto.takephoto.model.TakePhotoOptions;

public interface TakePhoto {

    /** Camera picture written to outPutUri, then cropped there. */
    void onTakePictureWithCrop(Uri outPutUri, CropOptions options);

    /** Gallery picture copied to outPutUri, then cropped there. */
    void onSelectPictureWithCrop(Uri outPutUri, CropOptions options);

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void setTakePhotoOptions(TakePhotoOptions options);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
