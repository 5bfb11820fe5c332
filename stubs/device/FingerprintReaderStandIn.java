// Stands in for the USB fingerprint reader (a device) under Robolectric: it is listed by the USB
// manager, with permission granted, under the vendor/product ids app/usb/UsbDeviceLink.java looks for,
// and answers the USB traffic of UsbDeviceLink and of presentation/core/fingerprint
// (FingerprintScanner, FingerprintReader) with plain frames.
package stubs.device;

import android.content.Context;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.os.Parcelable;

import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A test attaches the reader with {@link #attach(Context)} and runs under
 * {@code @Config(shadows = {ShadowReaderConnection.class, ShadowReaderRequest.class})}, the two
 * shadows that carry the transfers of the app's UsbDeviceConnection and UsbRequest to this reader.
 *
 * <p>Interface 0 has four endpoints: 0x81 interrupt IN (state packets, read by FingerprintReader
 * through a UsbRequest), 0x82 bulk IN (image stream of FingerprintScanner), 0x03 bulk OUT (commands of
 * UsbDeviceLink) and 0x84 bulk IN (UsbDeviceLink's replies; it takes the last bulk IN it finds).
 *
 * <p>UsbDeviceLink (UVC transport): each command is a frame EF 01, address (4), packet id 1, length
 * (2), command byte and parameters, checksum (2); the reader answers LED, LED pulse, capture, cancel
 * and name query with an acknowledgement frame (packet id 7, status 0), motor run with a 32 × 16
 * thumbnail, grab-one-frame with a 256 × 288 image and 220 dpi capture with a 256 × 360 image, all
 * 8 bits per pixel. The vendor control requests 0 and 1 that announce a transfer's length need no
 * answer.
 *
 * <p>FingerprintScanner / FingerprintReader: vendor control request 4 writes (0x40) and reads (0xC0)
 * the reader's registers by number; register 0x4E is its state. A state packet asked for on 0x81
 * reports 0x0101 (finger on) while the state is 0x10 (awaiting finger), 0x0200 (finger lifted) while
 * it is 0x12 (awaiting lift), and 0x56AA (powered on) otherwise. In state 0x20 (capture) 0x82 streams
 * 384 × 289 images with a 64-byte header, each 111040 bytes in transfers of 16384 and a last of
 * 0x31C0, starting with the last transfer of an image, as a reader does that was already streaming.
 * The image is sent unscrambled (its header's segment list is empty) and the key register 0x34 reads 0.
 */
public final class FingerprintReaderStandIn {

    public static final int VENDOR_ID = 1107;
    public static final int PRODUCT_ID = 36869;
    private static final String SERIAL = "0001";

    static final int EP_STATE = 0x81;
    static final int EP_IMAGE = 0x82;
    static final int EP_COMMAND = 0x03;
    static final int EP_REPLY = 0x84;

    private static final int REGISTER_STATE = 0x4E;
    private static final int STATE_AWAIT_FINGER_ON = 0x10;
    private static final int STATE_AWAIT_FINGER_OFF = 0x12;
    private static final int STATE_CAPTURE = 0x20;

    private static final int IMAGE_COLUMNS = 384;
    private static final int IMAGE_ROWS = 289;
    private static final int IMAGE_TRANSFER = 16384;
    private static final byte[] SCANNER_IMAGE = scannerImage();

    private static volatile FingerprintReaderStandIn attached;

    private final UsbDevice device;

    private final ByteArrayOutputStream command = new ByteArrayOutputStream();
    private byte[] reply = new byte[0];
    private int replyPos;

    private final Map<Integer, byte[]> registers = new HashMap<>();
    private int imagePos;

    private final LinkedBlockingQueue<UsbRequest> completed = new LinkedBlockingQueue<>();
    private final Set<UsbRequest> queued = new HashSet<>();

    private FingerprintReaderStandIn() {
        UsbInterface dataInterface = new UsbInterface(0, 0, "fingerprint", UsbConstants.USB_CLASS_VENDOR_SPEC, 0, 0);
        dataInterface.setEndpoints(new Parcelable[] {
                new UsbEndpoint(EP_STATE, UsbConstants.USB_ENDPOINT_XFER_INT, 64, 1),
                new UsbEndpoint(EP_IMAGE, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0),
                new UsbEndpoint(EP_COMMAND, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0),
                new UsbEndpoint(EP_REPLY, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "reader", 0x80, 50);
        configuration.setInterfaces(new Parcelable[] {dataInterface});
        device = new UsbDevice.Builder("/dev/bus/usb/001/002", VENDOR_ID, PRODUCT_ID,
                UsbConstants.USB_CLASS_PER_INTERFACE, 0, 0, "Stand-in", "Fingerprint reader", "1.00",
                new UsbConfiguration[] {configuration}, SERIAL, false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return SERIAL;
                    }
                });
    }

    /** Plugs the reader in: the USB manager of the context lists it, with permission granted. */
    public static FingerprintReaderStandIn attach(Context context) {
        FingerprintReaderStandIn reader = new FingerprintReaderStandIn();
        attached = reader;
        Shadows.shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(reader.device, true);
        return reader;
    }

    static FingerprintReaderStandIn attached() {
        return attached;
    }

    public UsbDevice getDevice() {
        return device;
    }

    synchronized int controlTransfer(int requestType, int request, int value, byte[] buffer, int offset, int length) {
        if (request != 4) {
            return length;
        }
        if ((requestType & UsbConstants.USB_DIR_IN) == 0) {
            registers.put(value, Arrays.copyOfRange(buffer, offset, offset + length));
            if (value == REGISTER_STATE && state() == STATE_CAPTURE) {
                imagePos = SCANNER_IMAGE.length - SCANNER_IMAGE.length % IMAGE_TRANSFER;
            }
        } else {
            byte[] stored = registers.getOrDefault(value, new byte[0]);
            Arrays.fill(buffer, offset, offset + length, (byte) 0);
            System.arraycopy(stored, 0, buffer, offset, Math.min(stored.length, length));
        }
        return length;
    }

    synchronized int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length) {
        switch (endpoint.getAddress()) {
            case EP_COMMAND:
                command.write(buffer, offset, length);
                answerCommand();
                return length;
            case EP_REPLY: {
                if (replyPos >= reply.length) {
                    return -1;
                }
                int n = Math.min(length, reply.length - replyPos);
                System.arraycopy(reply, replyPos, buffer, offset, n);
                replyPos += n;
                return n;
            }
            case EP_IMAGE: {
                if (state() != STATE_CAPTURE) {
                    return -1;
                }
                int n = Math.min(Math.min(length, IMAGE_TRANSFER), SCANNER_IMAGE.length - imagePos);
                System.arraycopy(SCANNER_IMAGE, imagePos, buffer, offset, n);
                imagePos = (imagePos + n) % SCANNER_IMAGE.length;
                return n;
            }
            default:
                return -1;
        }
    }

    /**
     * A state packet asked for completes at once; the image endpoint is read by bulk transfers only.
     * A request stays queued until requestWait returns it, and cannot be queued again before that.
     */
    synchronized boolean queue(UsbRequest request, UsbEndpoint endpoint, ByteBuffer buffer, int length) {
        if (!queued.add(request)) {
            return false;
        }
        if (endpoint.getAddress() == EP_STATE) {
            int state = state();
            int event = state == STATE_AWAIT_FINGER_ON ? 0x0101 : state == STATE_AWAIT_FINGER_OFF ? 0x0200 : 0x56AA;
            int n = Math.min(length, 64);
            for (int i = 0; i < n; i++) {
                buffer.put(i, (byte) (i == 0 ? event >> 8 : i == 1 ? event : 0));
            }
            buffer.position(n);
            completed.add(request);
        }
        return true;
    }

    UsbRequest requestWait() {
        try {
            return reaped(completed.take());
        } catch (InterruptedException e) {
            return null;
        }
    }

    UsbRequest requestWait(long timeout) throws TimeoutException {
        try {
            UsbRequest request = completed.poll(timeout, TimeUnit.MILLISECONDS);
            if (request == null) {
                throw new TimeoutException();
            }
            return reaped(request);
        } catch (InterruptedException e) {
            return null;
        }
    }

    private synchronized UsbRequest reaped(UsbRequest request) {
        queued.remove(request);
        return request;
    }

    private int state() {
        byte[] state = registers.get(REGISTER_STATE);
        return state == null || state.length == 0 ? 0 : state[0] & 0xFF;
    }

    /** Once a whole frame has come in on 0x03, its answer is what 0x84 gives next. */
    private void answerCommand() {
        byte[] frame = command.toByteArray();
        if (frame.length < 9) {
            return;
        }
        if ((frame[0] & 0xFF) != 0xEF || frame[1] != 0x01) {
            command.reset();
            return;
        }
        int length = 9 + ((frame[7] & 0xFF) << 8 | (frame[8] & 0xFF));
        if (frame.length < length) {
            return;
        }
        command.reset();
        replyPos = 0;
        switch (frame[9]) {
            case 8: // motor run: the thumbnail follows directly
                reply = image(32, 16);
                break;
            case 10: // grab one frame
                reply = image(256, 288);
                break;
            case 49: // capture at 220 dpi
                reply = image(256, 360);
                break;
            case 1: // capture raw
            case 2: // set LED
            case 19: // query name
            case 48: // cancel all
            case 50: // LED pulse
                reply = acknowledgement(frame, 0x00);
                break;
            default:
                reply = acknowledgement(frame, 0x01);
        }
    }

    private static byte[] acknowledgement(byte[] command, int status) {
        int sum = 0x07 + 0x03 + status;
        return new byte[] {(byte) 0xEF, 0x01, command[2], command[3], command[4], command[5],
                0x07, 0x00, 0x03, (byte) status, (byte) (sum >> 8), (byte) sum};
    }

    /** A grey image of concentric ridges, one byte per pixel, row by row. */
    private static byte[] image(int width, int height) {
        byte[] pixels = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                double r = Math.hypot(x - width / 2.0, (y - height / 2.0) * 0.8);
                pixels[y * width + x] = (byte) (128 + 96 * Math.sin(r / 2.0));
            }
        }
        return pixels;
    }

    /** The scanner's image: header (columns and rows little-endian at 2 and 4, no segments), then pixels. */
    private static byte[] scannerImage() {
        byte[] pixels = image(IMAGE_COLUMNS, IMAGE_ROWS);
        ByteBuffer image = ByteBuffer.allocate(64 + pixels.length).order(ByteOrder.LITTLE_ENDIAN);
        image.putShort((short) 0).putShort((short) IMAGE_COLUMNS).putShort((short) IMAGE_ROWS);
        image.position(64);
        image.put(pixels);
        return image.array();
    }
}
