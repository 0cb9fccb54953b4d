// Stand-in for uCrop (com.yalantis.ucrop, PictureSelector's flavour): no crop screen; the whole picture, loaded through the image engine, is written to the destination file and handed back as the crop result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    /** What PictureSelector reads back (its Crop class). */
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final int RESULT_ERROR = 96;
    private final Uri source, destination;
    private UCropImageEngine engine;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    /** The stand-in crops the one source picture; the rest of the selection is not shown. */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    /** The options style the crop screen, which the stand-in lacks. */
    public UCrop withOptions(Options options) {
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        this.engine = engine;
    }

    /** The result goes once to the fragment's onActivityResult: RESULT_OK with the output, or RESULT_ERROR. */
    public void start(Activity activity, Fragment fragment, int requestCode) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        boolean[] done = {false};
        engine.loadImage(activity, source, dm.widthPixels, dm.heightPixels, bitmap -> {
            if (done[0]) {
                return;
            }
            done[0] = true;
            Intent data = new Intent();
            try (OutputStream out = new FileOutputStream(destination.getPath())) {
                if (bitmap == null) {
                    throw new IOException("not loaded: " + source);
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                data.putExtra(EXTRA_OUTPUT_URI, destination)
                        .putExtra("com.yalantis.ucrop.ImageWidth", bitmap.getWidth())
                        .putExtra("com.yalantis.ucrop.ImageHeight", bitmap.getHeight())
                        .putExtra("com.yalantis.ucrop.CropAspectRatio", bitmap.getWidth() / (float) bitmap.getHeight());
                fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
            } catch (IOException e) {
                fragment.onActivityResult(requestCode, RESULT_ERROR, data.putExtra("com.yalantis.ucrop.Error", e));
            }
        });
    }

    /** Styling of the crop screen, which the stand-in lacks. */
    public static class Options {
        public void setMaxScaleMultiplier(float multiplier) {
        }

        public void isDarkStatusBarBlack(boolean black) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setToolbarColor(int color) {
        }

        public void setToolbarWidgetColor(int color) {
        }
    }
}
