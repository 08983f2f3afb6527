/*
 * Runs in a fixed order: onCreate reads the URI and flag, loadBitmap decodes a downsampled copy,
 * crop squares and scales it, and the result is displayed. Confirm writes that bitmap as a JPEG
 * into the cache directory and returns its file URI as the result data. Cancel, a failed load or
 * the back button leave RESULT_CANCELED.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.images.cropImage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import br.com.eem.colegiovip.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the chosen image and, on confirmation, returns a copy of it (at most {@link #MAX_SIDE} pixels wide or high)
 * as the data of the result; with a fixed aspect ratio (profile pictures) the copy is the centered square.
 */
public class CropImageActivity extends AppCompatActivity {

    private static final String EXTRA_IMAGE_URI = "EXTRA_IMAGE_URI";
    private static final String EXTRA_FIXED_ASPECT_RATIO = "EXTRA_FIXED_ASPECT_RATIO";
    private static final int MAX_SIDE = 1280;

    private Uri imageUri;
    private boolean fixedAspectRatio;
    private Bitmap bitmap;

    public static void start(Activity activity, Uri imageUri, int requestCode) {
        start(activity, imageUri, false, requestCode);
    }

    public static void start(Activity activity, Uri imageUri, boolean fixedAspectRatio, int requestCode) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra(EXTRA_IMAGE_URI, imageUri);
        intent.putExtra(EXTRA_FIXED_ASPECT_RATIO, fixedAspectRatio);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.crop_image_title);

        // Read from the intent each time, so on recreation the bitmap is rebuilt from the URI
        // rather than restored.
        imageUri = getIntent().getParcelableExtra(EXTRA_IMAGE_URI);
        fixedAspectRatio = getIntent().getBooleanExtra(EXTRA_FIXED_ASPECT_RATIO, false);
        bitmap = loadBitmap(imageUri);

        // Null covers a missing URI, a read or permission error, and data BitmapFactory cannot
        // decode.
        if (bitmap == null) {
            Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        bitmap = crop(bitmap);
        ((ImageView) findViewById(R.id.crop_image_view)).setImageBitmap(bitmap);
        findViewById(R.id.crop_image_cancel_btn).setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
        findViewById(R.id.crop_image_confirm_btn).setOnClickListener(v -> confirm());
    }

    private Bitmap loadBitmap(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // The first pass reads only the dimensions and allocates no pixels; the stream is
            // reopened afterwards because this pass consumed it.
            bounds.inJustDecodeBounds = true;
            InputStream input = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(input, null, bounds);
            input.close();

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side is at most twice MAX_SIDE; e.g. 6000
            // px: 6000 > 2560 gives 2, 3000 > 2560 gives 4, 1500 stops, so about 1500 px are
            // decoded and crop scales the rest.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE * 2) {
                options.inSampleSize *= 2;
            }
            input = getContentResolver().openInputStream(uri);
            Bitmap decoded = BitmapFactory.decodeStream(input, null, options);
            input.close();
            return decoded;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private Bitmap crop(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (fixedAspectRatio && width != height) {
            int side = Math.min(width, height);
            // The excess is split evenly; e.g. 1200x1600 gives side 1200, x offset 0 and y offset
            // 200.
            source = Bitmap.createBitmap(source, (width - side) / 2, (height - side) / 2, side, side);
            width = side;
            height = side;
        }

        // Never upscales; e.g. 2560x1920 gives a scale of 0.5 and becomes 1280x960, while 800x600
        // keeps 1 and is left as is.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(width, height));
        if (scale < 1f) {
            source = Bitmap.createScaledBitmap(source, Math.round(width * scale), Math.round(height * scale), true);
        }
        return source;
    }

    private void confirm() {
        // The time-based name gives each confirm its own file in the app's cache directory.
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try {
            OutputStream output = new FileOutputStream(file);
            // JPEG at quality 90; JPEG keeps no alpha channel, so any transparency is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
            output.close();
        } catch (IOException e) {
            Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
            return;
        }

        // The caller reads the cropped file from the result Intent's data URI.
        setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }
}
