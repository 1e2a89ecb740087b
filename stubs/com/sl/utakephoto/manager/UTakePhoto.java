// Stand-in for uTakePhoto (not served): takes a photo with the camera app or picks one from the
// gallery, crops it to the CropOptions, compresses it to the CompressConfig and answers with the
// result as a file in the app's files dir, shared through the ${packageName}.fileprovider authority.
package com.sl.utakephoto.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sl.utakephoto.compress.CompressConfig;
import com.sl.utakephoto.crop.CropOptions;
import com.sl.utakephoto.exception.TakeException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collections;

public class UTakePhoto {
    private final FragmentActivity activity;
    private boolean camera;
    private CropOptions crop;
    private CompressConfig compress;

    private UTakePhoto(FragmentActivity activity) {
        this.activity = activity;
    }

    public static UTakePhoto with(FragmentActivity activity) {
        return new UTakePhoto(activity);
    }

    public UTakePhoto openCamera() { camera = true; return this; }

    public UTakePhoto openAlbum() { camera = false; return this; }

    public UTakePhoto setCrop(CropOptions crop) { this.crop = crop; return this; }

    public UTakePhoto setCompressConfig(CompressConfig compress) { this.compress = compress; return this; }

    public void build(ITakePhotoResult result) {
        TakeFragment fragment = new TakeFragment();
        fragment.request = this;
        fragment.result = result;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "uTakePhoto").commitNow();
    }

    private Uri uriOf(File file) {
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    /** Crops the picked photo to the aspect ratio and size asked, then compresses it into a new file. */
    private Uri process(Uri source) throws Exception {
        Bitmap bitmap;
        try (InputStream in = activity.getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) throw new TakeException("The photo could not be read");
        if (crop != null && crop.aspectX > 0 && crop.aspectY > 0) {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int cw = Math.min(w, h * crop.aspectX / crop.aspectY), ch = Math.min(h, w * crop.aspectY / crop.aspectX);
            bitmap = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
            if (crop.outputX > 0 && crop.outputY > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, crop.outputX, crop.outputY, true);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (compress != null && bytes.size() > compress.leastCompressSize * 1024 && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File out = new File(activity.getFilesDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bytes.writeTo(os);
        }
        return uriOf(out);
    }

    /** Headless fragment that starts the camera or gallery and receives its answer. */
    public static class TakeFragment extends Fragment {
        UTakePhoto request;
        ITakePhotoResult result;
        private File cameraFile;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) return;
            Intent intent;
            if (request.camera) {
                cameraFile = new File(request.activity.getFilesDir(), "camera_" + System.currentTimeMillis() + ".jpg");
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, request.uriOf(cameraFile))
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            }
            try {
                startActivityForResult(intent, 1);
            } catch (Exception e) {
                finish();
                result.takeFailure(new TakeException(e.getMessage()));
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            finish();
            if (result == null) return;
            if (resultCode != Activity.RESULT_OK) {
                result.takeCancel();
                return;
            }
            Uri source = cameraFile != null ? Uri.fromFile(cameraFile) : data == null ? null : data.getData();
            try {
                if (source == null) throw new TakeException("No photo was returned");
                result.takeSuccess(Collections.singletonList(request.process(source)));
            } catch (Exception e) {
                result.takeFailure(e instanceof TakeException ? (TakeException) e : new TakeException(e.getMessage()));
            }
        }

        private void finish() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
