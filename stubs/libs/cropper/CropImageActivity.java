// Stands in for Android-Image-Cropper's crop screen (com.theartofdev.edmodo.cropper, a library no
// registry here serves): it crops the given image to the largest centred part of the aspect ratio
// asked (the whole image if none was asked), writes it as a JPEG file in the app's cache, and returns
// that file's Uri in the result CropImage.getActivityResult reads. An image that can't be read:
// RESULT_CANCELED.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri cropped = crop((Uri) intent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE),
                intent.getIntExtra(CropImage.CROP_IMAGE_EXTRA_ASPECT_X, 0),
                intent.getIntExtra(CropImage.CROP_IMAGE_EXTRA_ASPECT_Y, 0));
        if (cropped != null) {
            setResult(RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, cropped));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Uri crop(Uri source, int aspectX, int aspectY) {
        if (source == null) {
            return null;
        }
        Bitmap image;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            image = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                width = (int) ((long) height * aspectX / aspectY);
            } else {
                height = (int) ((long) width * aspectY / aspectX);
            }
        }
        Bitmap part = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
        try {
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                part.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }
}
