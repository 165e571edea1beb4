/*
 * Shrinks an image file into the app cache's images folder under a chosen name. It uses default
 * limits of 612 by 816, JPEG format and quality 80, and only the width limit can be changed.
 */
package app.image;

import android.graphics.Bitmap;

import app.init.AppConfig;

import java.io.File;
import java.io.IOException;

public class ImageCompressor {
    private String cacheDirectory;
    private int maxWidth = 612;
    private int maxHeight = 816;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    private int quality = 80;

    public ImageCompressor() {
        cacheDirectory = AppConfig.appContext.getCacheDir().getPath() + File.separator + "images";
    }

    public ImageCompressor setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    /**
     * This returns null instead of throwing when decoding or writing fails.
     */
    public File compress(File imageFile) {
        try {
            return compressTo(imageFile, imageFile.getName());
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The limits only pick a power-of-two sample size, not exact output dimensions. For example,
     * 2448 by 3264 samples by 4, giving 612 by 816.
     */
    public File compressTo(File imageFile, String fileName) throws IOException {
        return ImageUtils.saveBitmap(imageFile, maxWidth, maxHeight, format, quality, cacheDirectory
                + File.separator + fileName);
    }
}
