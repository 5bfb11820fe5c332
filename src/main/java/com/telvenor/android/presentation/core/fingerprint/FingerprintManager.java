package com.telvenor.android.presentation.core.fingerprint;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Opens the USB fingerprint scanner and runs a {@link FingerprintReader} on it for each scan.
 */
public class FingerprintManager {

    private final FingerprintCallback callback;
    private final FingerprintScanner scanner = new FingerprintScanner();
    private UsbDevice usbDevice;
    private Thread readerThread;

    /**
     * A reader keeps the handlers it was built with, and it runs until the finger is lifted. These
     * pass its messages on to the handlers of the latest connect, so a scan started from one
     * screen reaches the screen that asked last.
     */
    private final Relay imageRelay = new Relay();
    private final Relay statusRelay = new Relay();

    /**
     * @param callback Told the scanner's USB device name once the scanner is open
     */
    public FingerprintManager(FingerprintCallback callback) {
        this.callback = callback;
    }

    /**
     * Opens the scanner on the first call, then resets its flags and starts a reader unless one is
     * still waiting for a finger.
     *
     * @param context       The context
     * @param imageHandler  The Handler where scanned images are sent
     * @param statusHandler The Handler where status updates are sent
     */
    public void connect(Context context, Handler imageHandler, Handler statusHandler) {
        imageRelay.target = imageHandler;
        statusRelay.target = statusHandler;

        if (!isConnected()) {
            UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            usbDevice = findScanner(usbManager);
            UsbDeviceConnection connection = usbDevice == null ? null : usbManager.openDevice(usbDevice);
            if (connection == null) {
                sendError(statusHandler, "Fingerprint scanner not found");
                return;
            }
            connection.claimInterface(usbDevice.getInterface(0), true);
            scanner.setConnection(connection);
            callback.onResult(usbDevice.getDeviceName());
        }

        if (readerThread == null || !readerThread.isAlive()) {
            // the scanner powers off after a capture only once resetFlags has set ready again
            scanner.resetFlags(scanner.getConnection());
            readerThread = new Thread(new FingerprintReader(scanner, usbDevice, new FingerprintStatus(),
                    imageRelay, statusRelay, context));
            readerThread.start();
        }
    }

    public boolean isConnected() {
        return scanner.getConnection() != null;
    }

    /**
     * The scanner's interface 0 has its state endpoint first, an interrupt endpoint, and the image
     * endpoint second.
     */
    private UsbDevice findScanner(UsbManager usbManager) {
        if (usbManager == null) {
            return null;
        }
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (device.getInterfaceCount() > 0) {
                UsbInterface usbInterface = device.getInterface(0);
                if (usbInterface.getEndpointCount() > 1
                        && usbInterface.getEndpoint(0).getType() == UsbConstants.USB_ENDPOINT_XFER_INT) {
                    return device;
                }
            }
        }
        return null;
    }

    /**
     * Same bundle as the reader's own errors.
     */
    private void sendError(Handler handler, String message) {
        Message msg = handler.obtainMessage();
        Bundle b = new Bundle();
        b.putInt("status", FingerprintStatus.ERROR);
        b.putString("errorMessage", message);
        msg.setData(b);
        handler.sendMessage(msg);
    }

    private static class Relay extends Handler {
        private Handler target;

        Relay() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            if (target != null) {
                target.sendMessage(Message.obtain(msg));
            }
        }
    }
}
