// Part of the stand-in for the app's backend (main_api, standard_api, service_api, info_api,
// portal): draws the small PNG images it hands out (form-id code images, seeded FAQ pictures).
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** A grey-scale PNG of a 21×21 grid drawn from the text's hash, with three corner squares. */
final class Png {
    private static final int CELLS = 21, SCALE = 6, MARGIN = 2;

    private Png() { }

    static byte[] pattern(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            int cells = CELLS + 2 * MARGIN, size = cells * SCALE;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < size; y++) {
                raw.write(0); // filter: none
                for (int x = 0; x < size; x++) raw.write(dark(x / SCALE - MARGIN, y / SCALE - MARGIN, hash) ? 0 : 255);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 0)
                    .put((byte) 0).put((byte) 0).put((byte) 0).array());
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean dark(int x, int y, byte[] hash) {
        if (x < 0 || y < 0 || x >= CELLS || y >= CELLS) return false;
        for (int[] c : new int[][] {{0, 0}, {CELLS - 7, 0}, {0, CELLS - 7}}) {
            int dx = x - c[0], dy = y - c[1];
            if (dx >= 0 && dx < 7 && dy >= 0 && dy < 7) {
                int ring = Math.min(Math.min(dx, dy), Math.min(6 - dx, 6 - dy));
                return ring != 1;
            }
        }
        int bit = (y * CELLS + x) % (hash.length * 8);
        return ((hash[bit / 8] >> (bit % 8)) & 1) == 1;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
