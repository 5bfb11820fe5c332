package com.telvenor.android.presentation.core.fingerprint;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Fingerprint image container.
 */
public class FingerprintImage {

    // Image data
    public short rows;
    public short columns;
    public byte status;
    public byte[] imageData;

    /**
     * parse() reads a 64-byte header (2+2+2+1+9+30+18) before the pixel data.
     */
    public byte[] metadata = new byte[30];
    private byte[] info = new byte[9];
    private byte[] footer = new byte[18];

    final protected static char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Converts an array of bytes to a String
     *
     * @param bytes An array of bytes
     * @return The String representation of a byte array
     */
    public String toHex(byte[] bytes) {
        // A null or empty input gives an empty string. Example: {0x0A, 0xFF} gives "0AFF".
        if (bytes == null || bytes.length <= 0) {
            return new String();
        }

        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Parses a given byte buffer for image information and data
     * @param buffer The byte buffer of the image and its information
     */
    public void parse(ByteBuffer buffer) {
        try {
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            buffer.getShort();
            this.columns = buffer.getShort();
            this.rows = buffer.getShort();

            this.status = buffer.get();

            buffer.get(this.info, 0, 9);
            buffer.get(this.metadata, 0, 30);
            buffer.get(this.footer, 0, 18);

            // One extra row is allocated but not filled, because descramble() reads one byte past
            // each range. Example: 2 rows × 3 columns allocates 9 bytes and fills 6.
            this.imageData = new byte[(this.rows + 1) * this.columns];
            buffer.get(imageData, 0, this.rows * this.columns);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates a {@link Bitmap} of this image and compress it into a JPEG byte array
     * @return A JPEG byte array
     */
    public byte[] toJpeg() {
        Bitmap bmap;
        // Output is fixed at 384 × 290 = 111360 grey pixels. If imageData is shorter, the
        // exception is caught and the remaining pixels stay 0.
        int[] pixels = new int[111360];
        int a, b, c, index, pos1;

        try {
            if (this.imageData != null) {
                index = 0;

                for (a = 0; a < 290; a++)
                    for (b = 0; b < 384; b++) {
                        pos1 = (index + 0);
                        c = imageData[pos1] & 0xFF;
                        pixels[index] = 0xff000000 | ((c << 16) | (c << 8) | c);
                        ++index;
                    }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        bmap = Bitmap.createBitmap(pixels, 384, 290, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    public byte[] getImageData() {
        return this.imageData;
    }

    /**
     * Inverts the pixel values of the image.
     */
    public void invertImage() {
        // Only rows × columns bytes are inverted, so the padding row is untouched.
        int len = this.columns * this.rows;

        for (int col = 0; col < len; col++) {
            // -1 - x flips every bit of the byte: 0x00 becomes 0xFF and 0x10 becomes 0xEF.
            imageData[col] = (byte) (-1 - imageData[col]);
        }
    }
}
