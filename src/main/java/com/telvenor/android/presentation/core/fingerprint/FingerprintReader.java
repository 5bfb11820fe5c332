package com.telvenor.android.presentation.core.fingerprint;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.nio.ByteBuffer;

/**
 * Polls the fingerprint scanner and reports status updates and scanned images.
 */
public class FingerprintReader implements Runnable {

    /**
     * The reader thread runs until the scanner reports that the finger was lifted, the interface
     * lacks the two endpoints or the reader gives a null response.
     */
    private FingerprintScanner device;
    private UsbDevice usbDevice;

    private Handler callbackHandler;
    private Handler handler;

    private FingerprintStatus status;

    private boolean running;

    /**
     * @param device            The Fingerprint scanner device
     * @param usbDevice         The USB device of the scanner
     * @param status            The {@link FingerprintStatus}
     * @param inHandler         The Handler where scanned images are sent
     * @param callbackHandler   The Handler where status updates are sent
     * @param ctx               The context
     */
    public FingerprintReader(FingerprintScanner device, UsbDevice usbDevice, FingerprintStatus status, Handler inHandler, Handler callbackHandler, Context ctx) {

        this.device = device;
        this.usbDevice = usbDevice;
        this.status = status;
        this.handler = inHandler;
        this.callbackHandler = callbackHandler;
        running = true;
    }

    /**
     * Images and status notification
     */
    private void sendImage(FingerprintImage image) {
        final byte[] jpg = image.toJpeg();
        final byte[] pgm = image.getImageData();

        final String strImage = image.toHex(pgm);

        /* scan completed */
        setStatus(FingerprintStatus.SUCCESS);

        Message msg = handler.obtainMessage();
        Bundle b = new Bundle();
        b.putInt("status", this.status.getStatus());
        b.putByteArray("img", jpg);
        b.putByteArray("pgm", pgm);
        b.putString("strpgm", strImage);
        msg.setData(b);

        /* send image */
        handler.sendMessage(msg);
    }

    /**
     * Status updates are optional: with no callbackHandler they are only kept in status.
     * "errorMessage" is added only for ERROR.
     */
    private void sendStatus() {
        if (callbackHandler != null) {
            Message msg = callbackHandler.obtainMessage();
            Bundle b = new Bundle();
            b.putInt("status", this.status.getStatus());
            if (this.status.getStatus() == FingerprintStatus.ERROR) {
                b.putString("errorMessage", this.status.getMessage());
            }
            msg.setData(b);

            /* send status update */
            callbackHandler.sendMessage(msg);
        }
    }

    private void setStatus(int status) {
        this.status.setStatus(status);
        this.sendStatus();
    }

    private void setError(int status, String message) {
        this.status.setError(status, message);
        this.sendStatus();
    }

    @Override
    public void run() {
        // Endpoint 0 delivers 64-byte state packets and endpoint 1 image chunks of up to 16384
        // bytes.
        ByteBuffer b1 = ByteBuffer.allocate(64); // State
        ByteBuffer b2 = ByteBuffer.allocate(16384); // Rest

        UsbRequest urStatus = new UsbRequest();
        UsbRequest urImage = new UsbRequest();

        UsbInterface usbInterface = usbDevice.getInterface(0);

        UsbEndpoint endpoint = null;
        UsbEndpoint endpoint1 = null;

        // With fewer than two endpoints the requests are never initialized and endpoint1 stays
        // null, so no image is read.
        if (usbInterface != null && usbInterface.getEndpointCount() > 1) {
            endpoint = usbInterface.getEndpoint(0);
            endpoint1 = usbInterface.getEndpoint(1);

            urStatus.initialize(device.getConnection(), endpoint);
            urImage.initialize(device.getConnection(), endpoint1);

        } else {
            running = false;
        }

        boolean statusQueued = false;
        boolean imageQueued = false;
        while (running) {
            // Each request is queued again once requestWait() has returned it; requestWait()
            // returns whichever completes first, and only state packets are handled.
            if ((statusQueued || (statusQueued = urStatus.queue(b1, 64)))
                    && (imageQueued || (imageQueued = urImage.queue(b2, 16384)))) {
                UsbRequest req = device.getConnection().requestWait();

                if (req != null) {
                    if (req.equals(urImage)) {
                        imageQueued = false;
                    }
                    if (req.equals(urStatus)) {
                        statusQueued = false;
                        // ByteBuffer reads big-endian by default, so 0x56aa means the first byte
                        // is 0x56 and the second 0xaa. Unknown codes are ignored.
                        switch (b1.getShort(0)) {
                            case 0x56aa:
                                setStatus(FingerprintStatus.SCANNER_POWERED_ON);
                                device.powerOn();
                                setStatus(FingerprintStatus.READY_TO_SCAN);
                                break;
                            case 0x0101:
                                setStatus(FingerprintStatus.FINGER_DETECTED);
                                if (endpoint1 != null) {
                                    sendImage(device.readImage(endpoint1));
                                }
                                setStatus(FingerprintStatus.SCANNER_POWERED_OFF);
                                break;
                            case 0x0200:
                                setStatus(FingerprintStatus.FINGER_LIFTED);
                                device.powerOff();
                                setStatus(FingerprintStatus.SUCCESS);
                                // Ends the loop after this pass; the requests are closed below.
                                running = false;
                                break;
                        }
                    }
                } else {
                    setError(FingerprintStatus.ERROR, "Null response from the reader");
                    running = false;
                }
            }

            // Polls every 100 ms. Interrupts are swallowed, so only running = false stops the
            // thread.
            try {
                Thread.sleep(100);
            } catch (InterruptedException ignore) {
                // Ignore
            }
        }

        urStatus.close();
        urImage.close();
    }

}
