// Part of the stand-in for the USB fingerprint reader: carries the app's UsbRequests (queued on the
// reader's state endpoint) to the attached FingerprintReaderStandIn.
package stubs.device;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbRequest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.nio.ByteBuffer;

@Implements(UsbRequest.class)
public class ShadowReaderRequest {

    @RealObject
    private UsbRequest realRequest;

    private UsbEndpoint endpoint;

    @Implementation
    protected boolean initialize(UsbDeviceConnection connection, UsbEndpoint endpoint) {
        this.endpoint = endpoint;
        return true;
    }

    @Implementation
    protected UsbEndpoint getEndpoint() {
        return endpoint;
    }

    @Implementation
    protected boolean queue(ByteBuffer buffer, int length) {
        FingerprintReaderStandIn reader = FingerprintReaderStandIn.attached();
        return reader != null && endpoint != null && reader.queue(realRequest, endpoint, buffer, length);
    }

    @Implementation
    protected boolean queue(ByteBuffer buffer) {
        return queue(buffer, buffer.remaining());
    }

    @Implementation
    protected void close() {
        endpoint = null;
    }
}
