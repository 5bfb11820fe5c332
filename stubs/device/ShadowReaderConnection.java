// Part of the stand-in for the USB fingerprint reader: carries the transfers of the app's
// UsbDeviceConnection to the attached FingerprintReaderStandIn.
package stubs.device;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.TimeoutException;

@Implements(UsbDeviceConnection.class)
public class ShadowReaderConnection {

    @Implementation
    protected boolean claimInterface(UsbInterface intf, boolean force) {
        return true;
    }

    @Implementation
    protected boolean releaseInterface(UsbInterface intf) {
        return true;
    }

    @Implementation
    protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int length, int timeout) {
        return controlTransfer(requestType, request, value, index, buffer, 0, length, timeout);
    }

    @Implementation
    protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int offset, int length, int timeout) {
        FingerprintReaderStandIn reader = FingerprintReaderStandIn.attached();
        return reader == null ? -1 : reader.controlTransfer(requestType, request, value, buffer, offset, length);
    }

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        return bulkTransfer(endpoint, buffer, 0, length, timeout);
    }

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
        FingerprintReaderStandIn reader = FingerprintReaderStandIn.attached();
        return reader == null ? -1 : reader.bulkTransfer(endpoint, buffer, offset, length);
    }

    @Implementation
    protected UsbRequest requestWait() {
        FingerprintReaderStandIn reader = FingerprintReaderStandIn.attached();
        return reader == null ? null : reader.requestWait();
    }

    @Implementation
    protected UsbRequest requestWait(long timeout) throws TimeoutException {
        FingerprintReaderStandIn reader = FingerprintReaderStandIn.attached();
        return reader == null ? null : reader.requestWait(timeout);
    }
}
