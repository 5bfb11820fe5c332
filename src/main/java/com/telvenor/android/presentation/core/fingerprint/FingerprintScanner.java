/*
 * Drives a USB fingerprint scanner over one connection. Control transfers write its state and
 * exchange a key, and bulk transfers carry the raw image. setConnection() must be called first,
 * and readImage() reads only when the last state written is 0x10, which powerOn() sets. A read
 * image is parsed, descrambled by decodeImage() with a key stream from repeated scramble() steps,
 * and then inverted. The static ready flag is shared by every instance.
 */
package com.telvenor.android.presentation.core.fingerprint;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Random;

/**
 * USB fingerprint scanner driver.
 */
public class FingerprintScanner {

    // Scanner ready
    public static boolean ready = false;

    // Current state
    private byte state;

    private UsbDeviceConnection connection;

    public FingerprintScanner() {
        this.state = 0x00;
    }

    /**
     * Descrambles a part of the image data with a key that is advanced for every byte.
     *
     * @param key  The key used to descramble
     * @param off  Offset of the first byte to descramble
     * @param rows The number of bytes to descramble
     * @param r    Image whose data is descrambled in place
     * @return the advanced key
     */
    private int descramble(int key, int off, int rows, FingerprintImage r) {
        // The loop runs rows - 1 times and the last byte is zeroed below, so on the normal path
        // the key advances exactly rows times. decodeImage() uses the same count when it skips a
        // run, which keeps the key stream in step. Example: rows = 3 rewrites bytes off and off+1
        // and zeroes off+2.
        int column = 0;

        while (column < (rows - 1)) {
            // Gathers key bits 4, 8, 11, 14, 18, 21, 24 and 29 into bits 0 to 7, taken from the
            // key before it advances.
            int b = (((key >>> 4) & 1) << 0) | (((key >>> 8) & 1) << 1) | (((key >>> 11) & 1) << 2) | (((key >>> 14) & 1) << 3) | (((key >>> 18) & 1) << 4) | (((key >>> 21) & 1) << 5) | (((key >>> 24) & 1) << 6) | (((key >>> 29) & 1) << 7);

            try {
                key = this.scramble(key);
                // Each byte becomes the mask XOR the byte after it, so the run shifts left by one
                // as it is unmasked.
                r.imageData[off + column] = ((byte) (b ^ r.imageData[off + column + 1]));
                ++column;
            } catch (Exception e) {
                break;
            }
        }

        r.imageData[off + column] = ((byte) 0);
        key = this.scramble(key);

        return key;
    }

    /**
     * Advances the descrambling key by one step.
     *
     * @param x The current key
     * @return The next key
     */
    private int scramble(int x) {
        int b = x & 0x9248144d;
        // The five shift-and-XOR steps fold every bit into bit 31, which then holds the parity of
        // the masked bits. Only that bit is kept, and the key shifted right by one fills the rest.
        // Example: x = 1 masks to 1, folds to 0xFFFFFFFF, and the result is 0x80000000.
        b ^= b << 16;
        b ^= b << 8;
        b ^= b << 4;
        b ^= b << 2;
        b ^= b << 1;
        b &= (1 << 31);
        b |= x >>> 1;
        return b;
    }

    public void powerOn() {
        if (this.state != 0x10) {
            this.setState((byte) 0x10);
        }
    }

    public FingerprintImage readImage(UsbEndpoint endpoint) {
        byte[] temp = new byte[16384];
        ByteBuffer buffer = ByteBuffer.allocate(111040);
        FingerprintImage r = new FingerprintImage();

        // In any other state, the returned image's imageData stays null.
        if (state == 0x10) {
            this.setState((byte) 0x20);
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignore) {
                // Ignore
            }

            int result = 0;
            // Transfers are read and dropped until one returns exactly 0x31c0 bytes; a negative
            // result writes state 0x12 and returns the unparsed image.
            while (result != 0x31c0) {
                result = this.connection.bulkTransfer(endpoint, temp, 16384, 5000);
                if (result < 0) {
                    this.setState((byte) 0x12);
                    return r;
                }
            }

            do {
                result = this.connection.bulkTransfer(endpoint, temp, 16384, 5000);
                if (result < 0) {
                    this.setState((byte) 0x12);
                    return r;
                }
                if (result > 0) {
                    // A chunk that would overflow empties the buffer and is itself dropped, so
                    // collection starts over until 111040 bytes are gathered.
                    if ((buffer.position() + result) > buffer.capacity()) {
                        ((Buffer) buffer).clear();
                    } else {
                        buffer.put(temp, 0, result);
                    }
                }
            } while (buffer.position() < 111040);

            this.setState((byte) 0x12);

            try {
                ((Buffer) buffer).flip();
                r.parse(buffer);
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.decodeImage(r);
            r.invertImage();
        }

        return r;
    }

    /**
     * Descrambles the image data with a key exchanged with the reader.
     *
     * @param img The FingerPrintImage
     */
    public void decodeImage(FingerprintImage img) {
        // The random value is sent after the status byte, little-endian, and is XORed with the 4
        // bytes read back from index 0x34 to form the starting key.
        int val = new Random().nextInt(1024);
        ByteBuffer bb = ByteBuffer.allocate(5);

        bb.order(ByteOrder.LITTLE_ENDIAN);
        ByteBuffer buffer = null;

        bb.put(img.status);
        bb.putInt(val);

        byte[] array = bb.array();
        this.writeControl(this.connection, 0x33, array, 5);
        try {
            Thread.sleep(50);
        } catch (InterruptedException ignore) {
        }
        array = this.readControl(this.connection, 0x34, 4);
        buffer = ByteBuffer.wrap(array);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        val = val ^ buffer.getInt();

        int j = 0;
        int k = 0;

        // Metadata is read as up to 15 (flags, count) pairs, and j is the current row. When flags
        // & 6 is 2, count rows from row j are descrambled; when it is 0, the key advances over
        // count rows; any other value leaves the key unchanged. Flag bit 0 clear moves j forward
        // by count. Example: the pairs (2, 10) and (0, 5) descramble rows 0 to 9 and then skip to
        // row 15.
        while ((k < 30) && (j < img.rows)) {
            int b1 = img.metadata[k];
            int b2 = img.metadata[k + 1];
            switch (b1 & 6) {
                case 2:
                    val = descramble(val, j * img.columns, b2 * img.columns, img);
                    break;
                case 0:
                    for (int i = 0; i < (b2 * img.columns); ++i) {
                        val = this.scramble(val);
                    }
                    break;
            }
            if ((b1 & 1) == 0) {
                j += b2;
            }
            k += 2;
        }
    }

    public UsbDeviceConnection getConnection() {
        return this.connection;
    }

    public void setConnection(UsbDeviceConnection connection) {
        this.connection = connection;
    }

    public void resetFlags(UsbDeviceConnection connection) {
        byte[] flags = readControl(connection, 0x7, 1);
        // If bit 0x80 of the byte at index 0x7 is clear, it is set first. The loop then writes
        // back only the low three bits, at most 200 times, until bit 0x80 reads clear.
        if ((flags[0] & 0x80) == 0) {
            flags[0] |= 0x80;
            this.writeControl(connection, 0x7, flags, 1);
            flags = this.readControl(connection, 0x7, 1);
        }

        int ctr = 200;
        while (((flags[0] & 0x80) != 0) && (ctr > 0)) {
            flags[0] &= 7;
            this.writeControl(connection, 0x7, flags, 1);
            flags = this.readControl(connection, 0x7, 1);
            ctr--;
        }

        // ready becomes true only here; if bit 0x80 is still set after 200 tries, it keeps its old
        // value.
        if ((flags[0] & 0x80) == 0) ready = true;
    }

    public byte[] readControl(UsbDeviceConnection connection, int index, int length) {
        byte[] buffer = new byte[length];
        // The index argument travels in the USB value field with request 0x4, and the USB index
        // field is 0; the array always has length bytes, and any byte the transfer did not fill
        // stays zero.
        connection.controlTransfer(0xc0, 0x4, index, 0x0, buffer, length, 5000);

        return buffer;
    }

    public void setState(byte state) {
        byte[] bbuffer = new byte[1];
        bbuffer[0] = state;
        this.writeControl(this.connection, 0x4e, bbuffer, 1);
        this.state = state;
    }

    public int writeControl(UsbDeviceConnection connection, int index, byte[] buffer, int length) {
        return connection.controlTransfer(0x40, 0x4, index, 0x0, buffer, length, 0);
    }

    public void powerOff() {
        if (this.state != 0x70) {
            // Writes 0x70 only while ready is set and then clears it, so resetFlags() must succeed
            // again before a later powerOff() writes anything.
            if (ready) {
                this.setState((byte) 0x70);
                ready = false;
            }
        }
    }
}
