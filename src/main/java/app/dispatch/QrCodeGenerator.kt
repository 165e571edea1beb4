/*
 * Turns a string into a QR code Bitmap of the requested size by encoding it with ZXing and copying
 * each matrix cell to one pixel.
 */
package app.dispatch

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

class QrCodeGenerator {
    // Function to generate a QR code
    companion object {
        fun generateQrCode(data: String, width: Int, height: Int): Bitmap {
            val qrCodeWriter = QRCodeWriter()
            // ZXing encoding errors are not caught here and reach the caller.
            val bitMatrix = qrCodeWriter.encode(data, BarcodeFormat.QR_CODE, width, height)

            val qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // Set cells become black and unset cells white; this makes width × height
                    // calls, e.g. 250,000 for a 500×500 code.
                    qrBitmap.setPixel(
                        x,
                        y,
                        if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                    )
                }
            }
            return qrBitmap
        }
    }

}
