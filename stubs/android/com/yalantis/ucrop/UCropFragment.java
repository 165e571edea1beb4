// Replacement for uCrop's UCropFragment (not in the served uCrop 2.2.0): shows the picked image and,
// on cropAndSaveImage, cuts the largest centred part of the requested aspect ratio, scales it down to
// the maximum result size and writes it to the output (file) Uri in the requested format and quality. The
// parent fragment (or the activity) that implements UCropFragmentCallback gets the result. There is no
// interactive crop frame.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropFragment extends Fragment {

    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            mResultCode = resultCode;
            mResultData = data;
        }
    }

    private UCropFragmentCallback callback;

    public static UCropFragment newInstance(Bundle uCrop) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(uCrop);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof UCropFragmentCallback) {
            callback = (UCropFragmentCallback) getParentFragment();
        } else if (context instanceof UCropFragmentCallback) {
            callback = (UCropFragmentCallback) context;
        } else {
            throw new IllegalArgumentException(context + " must implement UCropFragmentCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setAdjustViewBounds(true);
        try (InputStream in = requireContext().getContentResolver().openInputStream(requireArguments().getParcelable(UCrop.EXTRA_INPUT_URI))) {
            image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            // nothing to show: cropAndSaveImage reports the unreadable image
        }
        return image;
    }

    public void cropAndSaveImage() {
        callback.loadingProgress(true);
        Bundle args = requireArguments();
        Uri output = args.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap source;
            try (InputStream in = requireContext().getContentResolver().openInputStream(args.getParcelable(UCrop.EXTRA_INPUT_URI))) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) throw new IllegalStateException("the image cannot be read");
            Bitmap cropped = scaleDown(centreCrop(source, args.getFloat(UCrop.EXTRA_ASPECT_RATIO_X), args.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y)),
                    args.getInt(UCrop.EXTRA_MAX_SIZE_X), args.getInt(UCrop.EXTRA_MAX_SIZE_Y));
            Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(
                    args.getString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME, Bitmap.CompressFormat.JPEG.name()));
            // as uCrop, the output is a file Uri written at its path
            try (OutputStream out = new FileOutputStream(output.getPath())) {
                cropped.compress(format, args.getInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90), out);
            }
        } catch (Exception e) {
            callback.loadingProgress(false);
            callback.onCropFinish(new UCropResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e)));
            return;
        }
        callback.loadingProgress(false);
        callback.onCropFinish(new UCropResult(Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output)));
    }

    /** The largest centred part with width:height = x:y; no ratio keeps the whole image. */
    private static Bitmap centreCrop(Bitmap source, float x, float y) {
        if (x <= 0 || y <= 0) return source;
        int width = source.getWidth();
        int height = Math.round(width * y / x);
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = Math.round(height * x / y);
        }
        return Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
    }

    private static Bitmap scaleDown(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (maxWidth <= 0 || maxHeight <= 0) return bitmap;
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale >= 1f) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }
}
