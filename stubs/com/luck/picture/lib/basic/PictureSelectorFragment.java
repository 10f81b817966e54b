// Stand-in for PictureSelector (not served here): a headless fragment that asks the system
// picker (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE, thumbnail) for one image, copies it
// into the app's cache and reports its path.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PictureSelectorFragment extends Fragment {
    static final String TAG = "PictureSelectorStandIn";
    private static final int REQUEST = 0x5e1;

    boolean camera;
    OnResultCallbackListener<LocalMedia> listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            finish();
            return;
        }
        Intent intent;
        if (camera) {
            // Without an output URI the camera returns only a small thumbnail, not
            // PictureSelector's full-size photo.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        }
        try {
            startActivityForResult(intent, REQUEST);
        } catch (ActivityNotFoundException e) {
            listener.onCancel();
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST || listener == null) return;
        String path = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                path = camera ? saveThumbnail(data) : copy(data.getData());
            } catch (IOException | RuntimeException e) {
                path = null;
            }
        }
        if (path == null) {
            listener.onCancel();
        } else {
            ArrayList<LocalMedia> result = new ArrayList<>();
            // Every result is labeled image/jpeg, even a PNG copied from the gallery, whereas
            // PictureSelector reports the file's own MIME type.
            result.add(new LocalMedia(path, "image/jpeg"));
            listener.onResult(result);
        }
        finish();
    }

    private File newFile() {
        File dir = new File(requireContext().getCacheDir(), "picture_selector");
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    private String copy(Uri uri) throws IOException {
        if (uri == null) return null;
        File file = newFile();
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        }
        return file.getAbsolutePath();
    }

    private String saveThumbnail(Intent data) throws IOException {
        Bundle extras = data.getExtras();
        Object bitmap = extras == null ? null : extras.get("data");
        if (!(bitmap instanceof Bitmap)) return data.getData() == null ? null : copy(data.getData());
        File file = newFile();
        try (OutputStream out = new FileOutputStream(file)) {
            ((Bitmap) bitmap).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    private void finish() {
        if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
