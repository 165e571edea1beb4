package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    /**
     * Example: a 4000x3000 image with req 612x816 gives halves of 2000 and 1500. At 1, 1500>=816
     * and 2000>=612 hold, so the value doubles to 2. At 2, 750<816 stops the loop, giving 2
     * (2000x1500). The result is always a power of two, and 1 when the image already fits.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                             int reqHeight) {
        int inSampleSizeValue = 1;

        // Raw height and width of image
        int height = options.outHeight;
        int  width = options.outWidth;

        // If the bounds decode fails, BitmapFactory sets outWidth to -1, so the sample size stays
        // 1.
        Log.e("OutBounds", options.outWidth + " " +options.outHeight);


        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSizeValue) >= reqHeight
                    && (halfWidth / inSampleSizeValue) >= reqWidth) {
                inSampleSizeValue *= 2;
            }
        }

        return inSampleSizeValue;
    }

    /**
     * Save the {@link Bitmap} from the given image file,
     * and scale it to the given width and height and compress it.
     *
     * @param imageFile The file path of image file.
     * @param reqWidth  The width you want to scale to.
     * @param reqHeight The height you want to scale too.
     * @param format    The compress format of the compressed image
     * @param quality   Quality of the compressed image, 0 is max compression, 100 is min
     * @param filename  Path of the result file
     * @throws IOException error
     * @return file of the result
     */
    static File saveBitmap(File imageFile, int reqWidth, int reqHeight,
                                  Bitmap.CompressFormat format, int quality,
                                  String filename) throws IOException {

        File parentDir = new File(filename).getParentFile();
        // The mkdirs result is ignored. If the directory can't be made, the FileOutputStream
        // constructor throws.
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }

        FileOutputStream fos = null;
        try {
            // The image is decoded before the stream is opened, so no target file is created
            // when decoding fails.
            Bitmap bitmap = decodeSampledBitmap(imageFile, reqWidth, reqHeight);
            if (bitmap == null) {
                throw new IOException("Unable to decode image: " + imageFile);
            }
            fos = new FileOutputStream(filename);
            bitmap.compress(format, quality, fos);
        } finally {
            // Closing in finally releases the file handle when decoding or compression throws.
            if (fos != null) {
                fos.flush();
                fos.close();
            }
        }

        return new File(filename);
    }

    /**
     * Decode and sample down a bitmap from a
     * file to the requested width and height.
     *
     * @param selectedImage  The file path to the requested file
     * @param reqWidth The requested width for down sample bitmap
     * @param reqHeight The requested height down sample bitmap
     * @throws IOException if image can't be opened
     * @return A Bitmap scaled from a file to the requested width and height, or null if it can't be decoded
     */
    public static Bitmap decodeSampledBitmap(File selectedImage, int reqWidth,
                                             int reqHeight) throws IOException {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding allocates no pixels; it just fills outWidth/outHeight for the
        // sample calculation.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(selectedImage.getAbsolutePath(), options);

        // Sampling only shrinks by powers of two, so the bitmap can stay up to nearly twice the
        // requested size; no exact resize follows.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        Log.d("inSampleSize", options.inSampleSize + "");
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        Bitmap img = BitmapFactory.decodeFile(selectedImage.getAbsolutePath(), options);

        if (img == null) {
            return null;
        }

        // BitmapFactory ignores EXIF orientation, so it is read separately and applied by hand.
        ExifInterface exifInterface = new ExifInterface(
                selectedImage.getAbsolutePath());
        int orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED);

        Matrix matrix = new Matrix();
        // Mirrored and undefined values keep the identity matrix and are never flipped.
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.postRotate(90);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.postRotate(180);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.postRotate(270);
        }

        // filter=true smooths the rotation. A 90 or 270 turn swaps the output's width and height.
        return Bitmap.createBitmap(img, 0, 0, img.getWidth(),
                img.getHeight(), matrix, true); // rotating bitmap

    }
}
