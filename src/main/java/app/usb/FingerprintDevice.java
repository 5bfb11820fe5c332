package app.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.SystemClock;

/**
 * Fingerprint module over UsbDeviceLink: opens the attached reader, captures a thumb on a worker
 * thread and tells the handler given to initialize about each step.
 * <p>
 * Handler messages (what, arg1): 1 device state in arg1 (-2 fail, 0 ok, 1 attached, 2 detached,
 * 3 closed), 2 place the finger, 3 lift the finger, 5 capture done with the finger number in arg1
 * (the template is ready for generateTemplate), 7 image ready for getImage, 8 timeout.
 */
public class FingerprintDevice {

    private static final int MSG_DEVICE = 1;
    private static final int MSG_PLACE_FINGER = 2;
    private static final int MSG_LIFT_FINGER = 3;
    private static final int MSG_CAPTURE = 5;
    private static final int MSG_IMAGE = 7;
    private static final int MSG_TIMEOUT = 8;

    private static final int DEV_FAIL = -2;
    private static final int DEV_OK = 0;
    private static final int DEV_ATTACHED = 1;
    private static final int DEV_DETACHED = 2;
    private static final int DEV_CLOSE = 3;

    private static final int DEVICE_NONE = 0;
    private static final int DEVICE_USB = 1;

    // Commands go to the reader's default address 0xFFFFFFFF; UsbDeviceLink sends its timeout
    // argument as that address.
    private static final int ADDRESS = -1;
    private static final int POLL_INTERVAL = 100;

    // Full image: 256 x 360 grey pixels, read as image type 1 and written after a 1078-byte
    // bitmap header.
    private static final int IMAGE_TYPE_FULL = 1;
    private static final int IMAGE_SIZE = 92160;

    private final UsbDeviceLink link = new UsbDeviceLink();
    private Context context;
    private Handler handler;
    private BroadcastReceiver usbReceiver;

    private int deviceType = DEVICE_NONE;
    /**
     * Set once initialize has found the reader and kept across closeDevice/openDevice, so a
     * screen that closed the reader when stopped can open it again; linked says whether the USB
     * connection is open now.
     */
    private boolean open;
    private volatile boolean linked;
    private volatile boolean paused;

    private int timeout = 10000;
    private boolean continuous;
    private Thread captureThread;

    private final byte[] template = new byte[512];
    private int templateSize;
    private final byte[] image = new byte[1078 + IMAGE_SIZE];
    private int imageSize;

    /**
     * Closes a reader left open by an earlier initialize (a running capture stops at its next
     * poll) and forgets it.
     */
    public void reset() {
        if (linked) {
            linked = false;
            link.closeDevice();
        }
        open = false;
        deviceType = DEVICE_NONE;
        templateSize = 0;
        imageSize = 0;
        if (usbReceiver != null) {
            context.unregisterReceiver(usbReceiver);
            usbReceiver = null;
        }
    }

    /**
     * Finds and opens the reader; only a failure is reported here (DEV_FAIL), openDevice reports
     * DEV_OK. Attach and detach of USB devices are reported from then on.
     */
    public void initialize(Context ctx, Handler h) {
        context = ctx.getApplicationContext();
        handler = h;
        link.setContext(context);

        usbReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {
                    linked = false;
                    link.closeDevice();
                    open = false;
                    deviceType = DEVICE_NONE;
                    sendDeviceState(DEV_DETACHED);
                } else {
                    sendDeviceState(DEV_ATTACHED);
                }
            }
        };
        IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        context.registerReceiver(usbReceiver, filter);

        linked = link.identify() == 0;
        if (linked) {
            deviceType = DEVICE_USB;
            open = true;
        } else {
            link.closeDevice();
            sendDeviceState(DEV_FAIL);
        }
    }

    /**
     * Time in ms to wait for a finger once a capture has started.
     */
    public void setTimeout(int ms) {
        timeout = ms;
    }

    /**
     * With continuous set, a capture polls for a finger until one is placed or the timeout runs
     * out; otherwise it polls once.
     */
    public void setContinuous(boolean on) {
        continuous = on;
    }

    /**
     * 0 while no reader is open.
     */
    public int getDeviceType() {
        return deviceType;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Opens the USB connection again if closeDevice closed it, then reports DEV_OK, or DEV_FAIL
     * when the reader does not answer.
     */
    public void openDevice() {
        if (!linked) {
            linked = link.identify() == 0;
            if (!linked) {
                link.closeDevice();
            }
        }
        if (linked) {
            deviceType = DEVICE_USB;
            open = true;
        }
        sendDeviceState(linked ? DEV_OK : DEV_FAIL);
    }

    /**
     * Ends a running capture, closes the USB connection and reports DEV_CLOSE at once: a screen
     * closes the reader as it stops, and a posted message would reach it after it has gone.
     */
    public void closeDevice() {
        linked = false;
        link.closeDevice();
        if (handler != null) {
            handler.dispatchMessage(handler.obtainMessage(MSG_DEVICE, DEV_CLOSE, 0));
        }
    }

    /**
     * A running capture stops at its next poll, and no capture starts until resumeDevice.
     */
    public void pauseDevice() {
        paused = true;
    }

    public void resumeDevice() {
        paused = false;
    }

    /**
     * Starts a capture on a worker thread. Returns false while the reader is not open, is paused
     * or is still busy with a capture.
     */
    public boolean startCapture(final int finger) {
        if (!open || !linked || paused || (captureThread != null && captureThread.isAlive())) {
            return false;
        }
        captureThread = new Thread(new Runnable() {
            @Override
            public void run() {
                capture(finger);
            }
        });
        captureThread.start();
        return true;
    }

    /**
     * Copies the template of the last capture into buffer (512 bytes) and returns its size, 0 if
     * the reader sent none.
     */
    public int generateTemplate(byte[] buffer) {
        System.arraycopy(template, 0, buffer, 0, templateSize);
        return templateSize;
    }

    /**
     * Copies the last captured image, a grey bitmap file, into buffer (1078 + 92160 bytes) and
     * returns its size.
     */
    public int getImage(byte[] buffer) {
        System.arraycopy(image, 0, buffer, 0, imageSize);
        return imageSize;
    }

    /**
     * Polls the reader until a finger is on it (scan status 0), reads the full image, then the
     * template for the finger.
     */
    private void capture(int finger) {
        sendMessage(MSG_PLACE_FINGER, 0);
        long deadline = SystemClock.uptimeMillis() + timeout;
        int status = link.scan(0, ADDRESS);
        while (status != 0) {
            if (paused || !linked) {
                return;
            }
            if (status < 0) {
                sendDeviceState(DEV_FAIL);
                return;
            }
            if (!continuous || SystemClock.uptimeMillis() >= deadline) {
                sendMessage(MSG_TIMEOUT, 0);
                return;
            }
            SystemClock.sleep(POLL_INTERVAL);
            status = link.scan(0, ADDRESS);
        }

        byte[] raw = new byte[IMAGE_SIZE];
        int[] size = new int[1];
        if (!linked || link.readImage(IMAGE_TYPE_FULL, ADDRESS, raw, size) != 0) {
            if (linked) {
                sendDeviceState(DEV_FAIL);
            }
            return;
        }
        sendMessage(MSG_LIFT_FINGER, 0);
        link.buildBitmapHeader(IMAGE_TYPE_FULL, raw, image);
        imageSize = link.holderBmpSize[0];

        int[] templateLength = new int[1];
        templateSize = link.captureFrame(ADDRESS, finger, template, templateLength) == 0 ? templateLength[0] : 0;

        sendMessage(MSG_CAPTURE, finger);
        sendMessage(MSG_IMAGE, 0);
    }

    private void sendDeviceState(int state) {
        sendMessage(MSG_DEVICE, state);
    }

    private void sendMessage(int what, int arg1) {
        if (handler != null) {
            handler.obtainMessage(what, arg1, 0).sendToTarget();
        }
    }
}
