/*
 * Drives an attached USB device found by vendor and product id. Commands are framed as 0xEF 0x01
 * packets carrying a 4-byte address, a payload and a 16-bit sum, then sent over one of three
 * transports chosen by deviceType. The UVC path announces each transfer with a vendor control
 * request and then moves raw bulk data; the other two wrap every transfer in a 31-byte command
 * block and a 13-byte status block in mass-storage bulk-only style. Public commands fill a small
 * payload, buildCommand adds identifier and length, sendCommand frames and sends it, and most then
 * read a 64-byte reply that receiveFrame and parseResponse turn into a status code. setContext,
 * then probe or identify, must run first, since they set the shared connection, endpoints, packet
 * sizes and deviceType.
 */
package app.usb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Low-level USB transport and command framing for the attached device.
 */
@SuppressLint("NewApi")
public class UsbDeviceLink {

	
	/**
	 * One-element holder that buildBitmapHeader fills with the total BMP byte count: 74806 for
	 * type 0 or 93238 for type 1.
	 */
	public int[] holderBmpSize = new int[1];

    /**
     * Transport selectors set by findDevice; sendFrameData, readData and readImageData switch on
     * them, and any other value makes those return -1.
     */
    private static final int DEVICE_TYPE_UVC = 0x00;
    private static final int DEVICE_TYPE_KXW = 0x01;
    private static final int DEVICE_TYPE_SONIX5640 = 0x02;

    /**
     * Max packet sizes of the bulk endpoints, set in openInterface; the block readers and writers
     * split transfers by them through 512-byte scratch buffers, so each must not exceed 512.
     */
    private int inPacketSize;
    private int outPacketSize;

    private UsbManager usbManager = null;
    private UsbDevice usbDevice = null;
    private UsbDeviceConnection connection = null;
    private UsbEndpoint inEndpoint = null;
    private UsbEndpoint outEndpoint = null;
    private Context context = null;
    /**
     * Stays UVC until findDevice matches a device of another kind.
     */
    private int deviceType = DEVICE_TYPE_UVC;

    /**
     * First payload byte of each command; buildCommand only accepts packet identifiers 1, 2 or 8
     * in front of them, and every caller here uses 1.
     */
    private static final int CMD_SET_LED = 2;
    private static final int CMD_MOTOR_RUN = 8;
    private static final int CMD_LED_PULSE_SET = 50;
    private static final int CMD_CAPTURE_TEMPLATE = 19;
    private static final int CMD_CANCEL_ALL = 48;
    private static final int CMD_CAPTURE_220dpi = 49;
    private static final int CMD_CAPTURE_RAW = 1;
    private static final int CMD_IMAGE_GRAB_ONE_FRAME = 10;

    /**
     * Frames a packet made by buildCommand and sends it; the address argument becomes the frame's
     * 4-byte address field, which callers fill from their timeout parameter (so -1 sends FF FF FF
     * FF). Returns true only if the transport reports 0.
     */
    private boolean sendCommand(int address, byte[] data) {
        int lengths[] = new int[1];
        byte sendBuf[] = new byte[370];

        // Length comes from the packet's own length bytes plus 3. Example for setMode: the length
        // field is 4, so length = 7, and buildFrame produces 7 + 6 = 13 bytes on the wire.
        int length = getFrameLength(data);
        if (length > 350) {
            return false;
        }

        boolean result = buildFrame(address, data, length, sendBuf, lengths);
        if (!result) {
            return false;
        }

        // sendBuf holds 370 bytes, and this keeps the framed size within the limit the framing
        // path allows.
        if (lengths[0] > 350) {
            return false;
        }

        int iret = sendFrameData(sendBuf, lengths[0]);
        if (iret != 0) {
            return false;
        }

        return true;
    }

    /**
     * Takes a payload extracted by parseFrame, where byte 0 is the reply's identifier and bytes
     * 1..2 its length. A wrong identifier gives -3; with identifier 7 the first byte after the
     * length is returned as the device's status, for example 0 for a reply 07 00 03 00.
     */
    private int parseResponse(byte source, byte[] data) {
        if (data[0] != source) {
            return -3;
        } else {
            getFrameLength(data);
            if (source == 7) {
                return data[3];
            }
            return 0;
        }
    }

    private void copyBytes(byte[] dest, int destPos, byte[] source, int sourcePos, int len) {
        for (int i = 0; i < len; ++i) {
            dest[destPos + i] = source[sourcePos + i];
        }
    }

    private void clearBuffer(byte[] buffer, int len) {
        for (int i = 0; i < len; ++i) {
            buffer[i] = 0;
        }
    }

    /**
     * Reads up to len bytes from the bulk IN endpoint; returns the byte count from
     * UsbDeviceConnection (negative on failure), or -1 when no connection is open.
     */
    @SuppressLint("NewApi")
	private int bulkIn(byte[] data, int len, int timeout) {
        if (connection != null) {
            int length = connection.bulkTransfer(inEndpoint, data, len, timeout);
            return length;
        }
        return -1;
    }

    /**
     * Always reports true, so closeDevice and release always return 0; the connection field is
     * left set after closing.
     */
    @SuppressLint("NewApi")
	private boolean closeConnection() {
        if (connection != null) {
            connection.close();
        }
        return true;
    }
    /**
     * Thin wrapper over UsbDeviceConnection.controlTransfer that returns -1 when no connection
     * exists.
     */
    @SuppressLint("NewApi")
	private int controlTransfer(int requestType, int request, int value, int index, byte[] buffer,
            int length, int timeout) {
        if (connection != null) {
            int ei = connection.controlTransfer(requestType, request, value, index, buffer, length, timeout);
            return ei;
        }
        return -1;
    }

    /**
     * Needs setContext first. Scans the attached devices, keeps the first that matches a known id
     * pair, and records its transport in deviceType; the result is true once usbDevice is set.
     */
    @SuppressLint("NewApi")
	private boolean findDevice() {
        if (context == null) {
            return false;
        }
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            return false;
        }
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();

        // Known vendor/product id pairs and the transport each one uses
        while (deviceIterator.hasNext()) {
            UsbDevice device = deviceIterator.next();
            // The break ends the scan at the first match, so if two supported devices are
            // attached, iteration order decides which one is used.
            if (device.getVendorId() == 1107 && device.getProductId() == 36869) {
                deviceType = DEVICE_TYPE_UVC;
                usbDevice = device;
                break;
            }
            if (device.getVendorId() == 8201 && device.getProductId() == 30264) {
                deviceType = DEVICE_TYPE_KXW;
                usbDevice = device;
                break;
            }
            if (device.getVendorId() == 8457 && device.getProductId() == 30264) {
                deviceType = DEVICE_TYPE_KXW;
                usbDevice = device;
                break;
            }
            if (device.getVendorId() == 1155 && device.getProductId() == 22304) {
                deviceType = DEVICE_TYPE_SONIX5640;
                usbDevice = device;
                break;
            }
        }
        return usbDevice != null;
    }

    /**
     * Opens usbDevice, closing any earlier connection first so only one is held. Claims interface
     * 0 and picks its bulk endpoints; needs findDevice to have succeeded, since it uses usbManager
     * and usbDevice.
     */
    @SuppressLint("NewApi")
	private boolean openInterface() {
        if (connection != null) {
            connection.close();
            connection = null;
        }
        connection = usbManager.openDevice(usbDevice);
        if (connection == null) {
            return false;
        }

        UsbInterface dataInterface = usbDevice.getInterface(0);

        // Passing true forces the claim, disconnecting a kernel driver bound to the interface.
        connection.claimInterface(dataInterface, true);

        for (int i = 0; i < dataInterface.getEndpointCount(); i++) {
            // Type 2 is a bulk endpoint; direction 128 is device-to-host (IN) and 0 is
            // host-to-device (OUT). A later endpoint of the same kind replaces an earlier one.
            if (dataInterface.getEndpoint(i).getType() == 2) {
                if (dataInterface.getEndpoint(i).getDirection() == 128) {
                    inEndpoint = dataInterface.getEndpoint(i);
                } else if (dataInterface.getEndpoint(i).getDirection() == 0) {
                    outEndpoint = dataInterface.getEndpoint(i);
                }
            }
        }

        // Both endpoints must have been found here, because a missing one leaves its field null.
        inPacketSize = inEndpoint.getMaxPacketSize();
        outPacketSize = outEndpoint.getMaxPacketSize();

        return true;
    }

    /**
     * Reads len bytes as whole max-size packets plus one short remainder, copying each through a
     * 512-byte scratch buffer into data. Example: len 13 with 64-byte packets gives 0 full blocks
     * and one 13-byte transfer. Transfer results are not checked, so it returns 0 whenever a
     * connection exists and -1 otherwise.
     */
    @SuppressLint("NewApi")
	private int readBulkBlocks(byte[] data, int len, int timeout) {
        if (connection != null) {
            int blockCount = len / inPacketSize;
            int remainder = len % inPacketSize;

            int offset = 0;
            byte[] tempBuffer = new byte[512];

            int i = 0;
            for (i = 0; i < blockCount; i++) {
                connection.bulkTransfer(inEndpoint, tempBuffer, inPacketSize, timeout);
                System.arraycopy(tempBuffer, 0, data, offset, inPacketSize);
                offset += inPacketSize;
            }

            if (remainder > 0) {
                connection.bulkTransfer(inEndpoint, tempBuffer, remainder, timeout);
                System.arraycopy(tempBuffer, 0, data, offset, remainder);
            }
            return 0;
        }
        return -1;
    }

    /**
     * Mirror of readBulkBlocks for the OUT endpoint: copies each packet-sized slice into a
     * 512-byte scratch buffer and sends it. Returns 0 whenever a connection exists, whatever the
     * transfers report, and -2 otherwise.
     */
    @SuppressLint("NewApi")
	private int writeBulkBlocks(byte[] data, int len, int timeout) {
        if (connection != null) {
            int blockCount = len / outPacketSize;
            int remainder = len % outPacketSize;

            int offset = 0;

            byte[] tempData = new byte[512];

            int i = 0;
            for (i = 0; i < blockCount; i++) {
                System.arraycopy(data, offset, tempData, 0, outPacketSize);
                connection.bulkTransfer(outEndpoint, tempData, outPacketSize, timeout);
                offset += outPacketSize;
            }

            if (remainder > 0) {
                System.arraycopy(data, offset, tempData, 0, remainder);
                connection.bulkTransfer(outEndpoint, tempData, remainder, timeout);
            }
            return 0;
        }
        return -2;
    }

    /**
     * Checks the 0xEF 0x01 header of a received frame and copies the identifier, length bytes and
     * payload (from byte 6) into pFrame, storing the copied count in lpLen. Returns false, with
     * lpLen 0, on a bad header or a length that would overrun either buffer.
     */
    private boolean parseFrame(byte[] buffer, int index, byte[] pFrame, int lpLen[]) {
        int valSize = 0;
        int b1;
        int b2;

        lpLen[0] = 0;

        // Java bytes are signed, so 256 is added to negatives to get the 0..255 value; 0xEF
        // arrives as -17.
        if (buffer[0] < 0) {
            b1 = 256 + buffer[0];
        } else {
            b1 = buffer[0];
        }

        if (buffer[1] < 0) {
            b2 = 256 + buffer[1];
        } else {
            b2 = buffer[1];
        }

        if (b1 != 0xEF) {
            return false;
        }

        if (b2 != 1) {
            return false;
        }

        if (buffer[7] < 0) {
            b1 = 256 + buffer[7];
        } else {
            b1 = buffer[7];
        }

        if (buffer[8] < 0) {
            b2 = 256 + buffer[8];
        } else {
            b2 = buffer[8];
        }
        // Bytes 7..8 hold a big-endian length; 00 03 gives 3.
        valSize = (b1 << 8) & 0x0000ff00;
        valSize += b2;

        // The extra 1 covers the identifier byte at offset 6 together with the length bytes, so a
        // length of 3 copies 4 bytes: identifier, the two length bytes' positions shift, and so on
        // up to offset 9.
        valSize += 1;

        if (valSize > pFrame.length || valSize + 6 > buffer.length) {
            return false;
        }

        int i;
        for (i = 0; i < valSize; i++) {
            pFrame[i] = buffer[i + 6];
        }

        lpLen[0] = valSize;
        return true;
    }

    /**
     * Writes the frame header 0xEF 0x01 and the address big-endian, copies length - 2 bytes of
     * pdata, then appends their unsigned sum as two big-endian bytes; lpoutlen gets length + 6.
     * Example: pdata 01 00 04 02 05 with length 7 gives sum 12, so the frame ends 00 0C and is 13
     * bytes long.
     */
    private boolean buildFrame(int address, byte[] pdata, int length, byte[] pOut, int[] lpoutlen) {
        lpoutlen[0] = 0;
        // 346 + 6 keeps the frame within the 352-byte limit sendCommand checks.
        if (length > 346) {
            return false;
        }

        pOut[0] = (byte) 0xEF;
        pOut[1] = (byte) 0x01;

        pOut[2] = (byte) ((address >> 24) & 0xff);
        pOut[3] = (byte) ((address >> 16) & 0xff);
        pOut[4] = (byte) ((address >> 8) & 0xff);
        pOut[5] = (byte) (address & 0xff);

        int j;
        int checkSum;
        int k;

        checkSum = 0;

        j = 0;
        k = 6;
        // The length passed in includes the two checksum bytes, so only length - 2 data bytes are
        // summed and copied.
        while (j < length - 2) {
            // Bytes are added as unsigned values, so a payload byte of 0x80 adds 128 to the sum.
            checkSum += pdata[j] & 0xff;

            pOut[k] = pdata[j];

            ++j;
            ++k;
        }

        // Only the low 16 bits of the sum are sent.
        pOut[k] = (byte) ((checkSum >> 8) & 0xff);
        pOut[k + 1] = (byte) (checkSum & 0xff);

        lpoutlen[0] = length + 6;
        return true;
    }

    /**
     * Writes the packet identifier, a big-endian length equal to commandPacketLen + 2, and then
     * len bytes from commandPacket. It returns len + 3, or 0 for an out-of-range length or an
     * identifier other than 1, 2 or 8. Callers ignore the result.
     */
    private int buildCommand(byte[] sendBuf, int commandNo, int commandPacketLen,
            byte[] commandPacket) {
        int len;
        int ret;
        int i;

        ret = 0;

        if (commandPacketLen < 0) {
            return ret;
        }
        if (commandPacketLen > 350) {
            return ret;
        }

        if (commandNo == 1 || commandNo == 2 || commandNo == 8) {
        } else {
            return 0;
        }

        // The +2 counts the checksum that buildFrame appends. The two extra bytes copied from
        // commandPacket fall outside the length - 2 bytes that buildFrame sends, so commandPacket
        // must hold commandPacketLen + 2 bytes.
        len = commandPacketLen + 2;

        sendBuf[0] = (byte) commandNo;
        sendBuf[1] = (byte) ((len >> 8) & 0xff);
        sendBuf[2] = (byte) (len & 0xff);

        if (len > 0) {
            for (i = 0; i < len; i++) {
                sendBuf[3 + i] = commandPacket[i];
            }
        }

        // Example for queryName: commandPacketLen 5 gives len 7, and the packet 01 00 07 13 n0 n1
        // n2 n3 is sent as a 16-byte frame.
        ret = len + 3;
        return ret;
    }

    /**
     * Reads nsize raw bytes into a 1024-byte buffer through the active transport, then extracts
     * the reply payload into pData. nsize must not exceed 1024, and pData receives at most its own
     * length.
     */
    private boolean receiveFrame(byte[] pData, int nsize, int timeout) {
        byte bytePacket[] = new byte[1024];
        int ret;
        int dwretLen[] = new int[1];

        ret = 0;
        // A timeout of 0 means 10000 ms. Only the SONIX5640 path of readData uses the timeout
        // passed in; the other paths use a fixed 10000 ms.
        if (timeout != 0) {
            ret = readData(bytePacket, nsize, timeout);
            if (ret != 0) {
                return false;
            }
        } else {
            ret = readData(bytePacket, nsize, 10000);
            if (ret != 0) {
                return false;
            }
        }

        if (!parseFrame(bytePacket, nsize, pData, dwretLen)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the packet's big-endian length field plus 3, matching the identifier and two length
     * bytes written by buildCommand.
     */
    private int getFrameLength(byte[] packet) {
        int dataLen;

        // Signed bytes are used here, so the result matches the length field only while byte 2 is
        // below 0x80.
        dataLen = (packet[1] * 256) + packet[2];

        dataLen++;
        dataLen += 2;

        return dataLen;
    }

    private boolean closeLink() {
        return closeConnection();
    }

    /**
     * Sends len bytes after a fixed 50 ms pause. Returns 0 on success and a negative code
     * otherwise.
     */
    private int sendFrameData(byte[] buffer, int len) {
        SystemClock.sleep(50);

        switch (deviceType) {
            case DEVICE_TYPE_UVC: {
                // Request type 192 is a vendor device-to-host control request; request 0 carries
                // the coming bulk length in wValue before the data is written. Its result is not
                // checked, so only the bulk write's status is returned.
                controlTransfer(192, 0, len, 0, new byte[10], 10, 10000);

                int ret = 0;
                ret = writeBulkBlocks(buffer, len, 10000);
                return ret;
            }

            case DEVICE_TYPE_KXW: {
                // Builds a bulk-only transport command block: bytes 0..3 are the signature, bytes
                // 4..7 a fixed tag, bytes 8..11 the data length, byte 12 the direction flags, byte
                // 13 the LUN, byte 14 the command length (10) and byte 15 the first command byte.
                // Only 31 of the 33 bytes are sent.
                byte[] cbw = new byte[33];
                byte[] csw = new byte[16];

                int i = 0;
                for (i = 0; i < 33; i++) {
                    cbw[i] = 0;
                }

                // Command block wrapper: "USBC" signature, tag, then data length at bytes 8..11
                cbw[0] = 'U';
                cbw[1] = 'S';
                cbw[2] = 'B';
                cbw[3] = 'C';

                cbw[4] = (byte) 0xb0;
                cbw[5] = (byte) 0xfa;
                cbw[6] = 'i';
                cbw[7] = (byte) 0x86;

                cbw[8] = 0;
                cbw[9] = 0;
                cbw[10] = 0;
                cbw[11] = 0;

                // Flags 0 mark a host-to-device data phase.
                cbw[12] = 0;

                cbw[13] = 0;
                cbw[14] = 10;
                cbw[15] = (byte) 0x86;

                for (i = 0; i < 16; i++) {
                    csw[i] = 0;
                }

                // The data length is stored little-endian; len 13 gives 0D 00 00 00.
                cbw[8] = (byte) (len & 0x000000ff);
                cbw[9] = (byte) ((len & 0x0000ff00) >> 8);
                cbw[10] = (byte) ((len & 0x00ff0000) >> 16);
                cbw[11] = (byte) ((len & 0xff000000) >> 24);

                int ret = 0;
                ret = writeBulkBlocks(cbw, 31, 10000);
                if (ret != 0) {
                    return -1;
                }
                ret = writeBulkBlocks(buffer, len, 10000);
                if (ret != 0) {
                    return -1;
                }

                // The 13-byte status block echoes the tag, with the status in byte 12. The return
                // of this read is not checked, since the contents are inspected below instead.
                ret = readBulkBlocks(csw, 13, 10000);

                // Byte 3 must be 'S' and the status must be 0. Rewriting byte 3 to 'C' lets the
                // 8-byte comparison below match the command block's signature as well as its tag.
                if (csw[3] == 'S' && csw[12] == 0) {
                    csw[3] = 'C';
                } else {
                    return -1;
                }

                // Status wrapper must echo the command wrapper's signature and tag
                for (i = 0; i < 8; i++) {
                    if (csw[i] != cbw[i]) {
                        return -1;
                    }
                }
                return 0;
            }

            // Same exchange as the KXW path, but the status block's tag is not compared.
            case DEVICE_TYPE_SONIX5640: {
                byte[] cbw = new byte[33];
                byte[] csw = new byte[16];
                int i = 0;
                for (i = 0; i < 33; i++) {
                    cbw[i] = 0;
                }

                cbw[0] = 'U';
                cbw[1] = 'S';
                cbw[2] = 'B';
                cbw[3] = 'C';

                cbw[4] = (byte) 0xb0;
                cbw[5] = (byte) 0xfa;
                cbw[6] = 'i';
                cbw[7] = (byte) 0x86;

                cbw[8] = 0;
                cbw[9] = 0;
                cbw[10] = 0;
                cbw[11] = 0;

                cbw[12] = 0;

                cbw[13] = 0;
                cbw[14] = 10;
                cbw[15] = (byte) 0x86;

                for (i = 0; i < 16; i++) {
                    csw[i] = 0;
                }

                cbw[8] = (byte) (len & 0x000000ff);
                cbw[9] = (byte) ((len & 0x0000ff00) >> 8);
                cbw[10] = (byte) ((len & 0x00ff0000) >> 16);
                cbw[11] = (byte) ((len & 0xff000000) >> 24);

                int ret = 0;
                ret = writeBulkBlocks(cbw, 31, 10000);
                if (ret != 0) {
                    return -1;
                }
                ret = writeBulkBlocks(buffer, len, 10000);
                if (ret != 0) {
                    return -1;
                }

                ret = readBulkBlocks(csw, 13, 10000);

                if (csw[3] == 'S' && csw[12] == 0) {
                    csw[3] = 'C';
                } else {
                    return -1;
                }
                return 0;
            }

            default:
                return -1;
        }
    }

    /**
     * Reads len bytes of response data through the active transport into buffer, returning 0 on
     * success and -1 otherwise.
     */
    private int readData(byte[] buffer, int len, int timeout) {
        switch (deviceType) {
            case DEVICE_TYPE_UVC: {
                // Vendor control request 1 announces the read length in wValue before the bulk
                // read. Any non-negative count, including a short one, counts as success.
                controlTransfer(192, 1, len, 0, new byte[10], 10, 10000);

                int ret = 0;
                ret = bulkIn(buffer, len, 10000);
                if (ret >= 0) {
                    return 0;
                } else {
                    return -1;
                }
            }

            case DEVICE_TYPE_KXW: {
                byte[] cbw = new byte[33];
                byte[] csw = new byte[16];

                int i = 0;
                for (i = 0; i < 33; i++) {
                    cbw[i] = 0;
                }

                cbw[0] = 'U';
                cbw[1] = 'S';
                cbw[2] = 'B';
                cbw[3] = 'C';

                cbw[4] = (byte) 0xb0;
                cbw[5] = (byte) 0xfa;
                cbw[6] = 'i';
                cbw[7] = (byte) 0x86;

                cbw[8] = 0;
                cbw[9] = 0;
                cbw[10] = 0;
                cbw[11] = 0;

                // Flags 0x80 mark a device-to-host data phase, and byte 15 differs from the write
                // command block.
                cbw[12] = (byte) 0x80;

                cbw[13] = 0;
                cbw[14] = (byte) 0x0A;
                cbw[15] = (byte) 0x85;

                for (i = 0; i < 16; i++) {
                    csw[i] = 0;
                }

                cbw[8] = (byte) (len & 0x000000ff);
                cbw[9] = (byte) ((len & 0x0000ff00) >> 8);
                cbw[10] = (byte) ((len & 0x00ff0000) >> 16);
                cbw[11] = (byte) ((len & 0xff000000) >> 24);

                int ret = 0;
                ret = writeBulkBlocks(cbw, 31, 10000);
                if (ret < 0) {
                    return -1;
                }
                // buffer must hold len bytes, since readBulkBlocks copies whole packets into it.
                ret = readBulkBlocks(buffer, len, 10000);
                if (ret < 0) {
                    return -1;
                }
                // Only the tag bytes 4..7 are compared, because the status signature differs from
                // the command signature in byte 3.
                readBulkBlocks(csw, 13, 10000);
                if (csw[3] == 'S' && csw[12] == 0) {
                    // Tag bytes must match the command wrapper
                    for (i = 4; i < 8; i++) {
                        if (csw[i] != cbw[i]) {
                            return -1;
                        }
                    }
                    return 0;
                }
                return -1;
            }

            // Unlike the other paths, this one passes the caller's timeout to every transfer and
            // does not check the tag.
            case DEVICE_TYPE_SONIX5640: {
                byte[] cbw = new byte[33];
                byte[] csw = new byte[16];
                int i = 0;
                for (i = 0; i < 33; i++) {
                    cbw[i] = 0;
                }

                cbw[0] = 'U';
                cbw[1] = 'S';
                cbw[2] = 'B';
                cbw[3] = 'C';

                cbw[4] = (byte) 0xb0;
                cbw[5] = (byte) 0xfa;
                cbw[6] = 'i';
                cbw[7] = (byte) 0x86;

                cbw[8] = 0;
                cbw[9] = 0;
                cbw[10] = 0;
                cbw[11] = 0;

                cbw[12] = (byte) 0x80;

                cbw[13] = 0;
                cbw[14] = (byte) 0x0A;
                cbw[15] = (byte) 0x85;

                for (i = 0; i < 16; i++) {
                    csw[i] = 0;
                }

                cbw[8] = (byte) (len & 0x000000ff);
                cbw[9] = (byte) ((len & 0x0000ff00) >> 8);
                cbw[10] = (byte) ((len & 0x00ff0000) >> 16);
                cbw[11] = (byte) ((len & 0xff000000) >> 24);

                int ret = 0;
                ret = writeBulkBlocks(cbw, 31, timeout);
                if (ret < 0) {
                    return -1;
                }
                ret = readBulkBlocks(buffer, len, timeout);
                if (ret < 0) {
                    return -1;
                }
                readBulkBlocks(csw, 13, timeout);
                if (csw[3] == 'S' && csw[12] == 0) {
                    return 0;
                }
                return -1;
            }
            default:
                return -1;
        }
    }

    /**
     * Reads a whole image of len bytes in fixed chunks: 8 for UVC and KXW, 2 for SONIX5640. It
     * returns 0 or -1 based on the last chunk's result alone. Bytes beyond a multiple of the chunk
     * count are not read.
     */
    private int readImageData(byte[] buffer, int len) {
        switch (deviceType) {
            case DEVICE_TYPE_UVC: {
                byte nextcmd[] = new byte[10];
                int nTime = 10000;
                // 73728 / 8 = 9216 and 92160 / 8 = 11520 bytes per chunk. A single control request
                // announces the full length, followed by eight bulk reads.
                int nBlockSize = len / 8;

                byte[] tempBuf = new byte[nBlockSize];

                int i, k;
                int ret = 0;

                ret = controlTransfer(192, 1, len, 0, nextcmd, 10, nTime);

                for (i = 0; i < 8; i++) {
                    ret = bulkIn(tempBuf, nBlockSize, nTime);
                    k = nBlockSize * i;
                    for (int j = 0; j < nBlockSize; j++) {
                        buffer[k + j] = tempBuf[j];
                    }
                }

                if (ret >= 0) {
                    return 0;
                } else {
                    return -1;
                }
            }

            case DEVICE_TYPE_KXW: {
                int ret = 0;
                int nTime = 10000;
                int nBlockSize = len / 8;

                byte[] tempBuf = new byte[nBlockSize];

                int i, k;
                int j = 0;

                for (i = 0; i < 8; i++) {
                    // Each chunk is a separate command-block exchange through readData.
                    ret = readData(tempBuf, nBlockSize, nTime);
                    k = nBlockSize * i;
                    for (j = 0; j < nBlockSize; j++) {
                        buffer[k + j] = tempBuf[j];
                    }
                }

                if (ret >= 0) {
                    return 0;
                } else {
                    return -1;
                }
            }

            case DEVICE_TYPE_SONIX5640: {
                int ret = 0;
                int nTime = 50000;
                // Two halves with a 50000 ms timeout: 36864 or 46080 bytes for the two image
                // sizes.
                int nBlockSize = len / 2;

                byte[] tempBuf = new byte[nBlockSize];

                int i, k;
                int j = 0;

                for (i = 0; i < 2; i++) {
                    ret = readData(tempBuf, nBlockSize, nTime);
                    k = nBlockSize * i;
                    for (j = 0; j < nBlockSize; j++) {
                        buffer[k + j] = tempBuf[j];
                    }
                }

                if (ret >= 0) {
                    return 0;
                } else {
                    return -1;
                }
            }
            default:
                return -1;
        }
    }

    /**
     * Locates the device and opens it, failing if either step fails.
     */
    private boolean initDevice() {
        boolean hr = findDevice();
        if (!hr) {
            return false;
        }

        hr = openInterface();
        if (!hr) {
            return false;
        }

        return true;
    }

    /**
     * Must be set before probe or identify, since findDevice returns false while the context is
     * null.
     */
    public void setContext(Context ctx) {
        context = ctx;
    }

    public int release() {
        int iret = closeDevice();
        return iret;
    }
    /**
     * Returns 0 whenever closeLink does, which is always.
     */
    public int closeDevice() {
        boolean iret = closeLink();
        if (iret) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Sends CMD_SET_LED with the mode byte and waits for a reply. Returns -1 if sending fails, -2
     * if no valid reply frame arrives, -3 for an unexpected reply identifier, or otherwise the
     * device's status byte. The timeout argument is sent as the frame address.
     */
    public int setMode(int timeout, int mode) {
        int iret;
        byte packet[] = new byte[10];
        byte commandPacket[] = new byte[350];
        byte frame[] = new byte[350];

    	clearBuffer(commandPacket, 350);
    	clearBuffer(frame, 350);

        packet[0] = CMD_SET_LED;
        packet[1] = (byte) (mode);

        // A payload of 2 bytes: command code and mode.
        buildCommand(commandPacket, 1, 2, packet);

        boolean bl = sendCommand(timeout, commandPacket);
        if (!bl) {
            return -1;
        }

        // Reads a 64-byte reply, which receiveFrame parses into frame.
        bl = receiveFrame(frame, 64, 10000);
        if (!bl) {
            return -2;
        }

        iret = parseResponse((byte) 7, frame);
        return iret;
    }

    /**
     * Same exchange as setMode, sending CMD_LED_PULSE_SET with the flag byte; the return codes are
     * the same.
     */
    public int setParam(int timeout, int flag) {
        int iret;
        byte packet[] = new byte[10];
        byte commandPacket[] = new byte[350];
        byte frame[] = new byte[350];

    	clearBuffer(commandPacket, 350);
    	clearBuffer(frame, 350);    	

        packet[0] = CMD_LED_PULSE_SET;
        packet[1] = (byte) (flag);

        buildCommand(commandPacket, 1, 2, packet);

        boolean bl = sendCommand(timeout, commandPacket);
        if (!bl) {
            return -1;
        }

        bl = receiveFrame(frame, 64, 10000);
        if (!bl) {
            return -2;
        }

        iret = parseResponse((byte) 7, frame);
        return iret;

    }

    /**
     * Sends the one-byte CMD_CAPTURE_RAW command and returns the reply status, with setMode's
     * error codes; timeout becomes the frame address.
     */
    public int startScan(int timeout) {
        int iret;
        byte packet[] = new byte[10];
        byte commandPacket[] = new byte[350];
        byte frame[] = new byte[350];

    	clearBuffer(commandPacket, 350);
    	clearBuffer(frame, 350);

        packet[0] = CMD_CAPTURE_RAW;
        buildCommand(commandPacket, 1, 1, packet);


        boolean bl = sendCommand(timeout, commandPacket);
        if (!bl) {
            return -1;
        }

        bl = receiveFrame(frame, 64, 10000);
        if (!bl) {
            return -2;
        }

        iret = parseResponse((byte) 7, frame);
        return iret;
    }

    /**
     * Sends the one-byte CMD_CANCEL_ALL command, with setMode's error codes.
     */
    public int stopScan(int timeout) {
        int iret;
        byte packet[] = new byte[10];
        byte commandPacket[] = new byte[350];
        byte frame[] = new byte[350];

    	clearBuffer(commandPacket, 350);
    	clearBuffer(frame, 350);

        packet[0] = CMD_CANCEL_ALL;
        buildCommand(commandPacket, 1, 1, packet);

        boolean bl = sendCommand(timeout, commandPacket);
        if (!bl) {
            return -1;
        }

        bl = receiveFrame(frame, 64, 10000);
        if (!bl) {
            return -2;
        }

        iret = parseResponse((byte) 7, frame);
        return iret;
    }

    /**
     * Writes a BMP header. Width at bytes 18..21 is 256 and height at 22..25 is 288 (type 0) or 360
     * (type 1), at 8 bits per pixel. A 256-entry gray palette fills bytes 54..1077, and pixel data
     * starts at 1078 (0x0436, matching bytes 10..11). Example: 256 x 288 = 73728 pixels, so type 0
     * gives a total of 74806 bytes. out must hold at least 1078 plus 73728 or 92160 bytes.
     */
    public int buildBitmapHeader(int type, byte[] in, byte[] out) {
        int i;
        int iret = 0;
        int value;

        // The header and palette occupy the first 1078 bytes; clearing them leaves unset header
        // fields at zero.
        clearBuffer(out, 1078);

        out[0] = 0x42;
        out[1] = 0x4D;

        out[10] = 0x36;
        out[11] = 0x04;

        // 40 is the size of the BITMAPINFOHEADER that follows the 14-byte file header.
        out[14] = 40;

        // One color plane at bytes 26..27 and 8 bits per pixel at bytes 28..29, so each pixel is a
        // palette index.
        out[26] = 0x01;
        out[28] = 0x08;

        out[18] = 0x00;
        out[19] = 0x01;
        out[20] = 0x00;
        out[21] = 0x00;

        // Little-endian 20 01 is 0x0120 = 288; type 1 later changes byte 22 to 0x68, giving 0x0168
        // = 360.
        out[22] = 0x20;
        out[23] = 0x01;
        out[24] = 0x00;
        out[25] = 0x00;

        // Grayscale palette
        value = 0;
        // 256 entries of blue, green, red and reserved, all equal to the index, so pixel value v
        // shows as gray level v.
        for (i = 54; i < 1078; i += 4) {
            out[i] = (byte) value;
            out[i + 1] = (byte) value;
            out[i + 2] = (byte) value;
            out[i + 3] = 0x00;

            ++value;
        }

        // Any type other than 0 is treated as the 360-row image. in must hold 73728 or 92160
        // bytes.
        if (type == 0) {
            holderBmpSize[0] = 73728 + 1078;
            copyBytes(out, 54 + 1024, in, 0, 73728);
        } else {
            out[22] = 0x68;
            holderBmpSize[0] = 92160 + 1078;
            copyBytes(out, 54 + 1024, in, 0, 92160);

        }
        return iret;
    }

    /**
     * Finds and opens the device, then sends queryName with three fixed 4-byte names in turn, at
     * address -1. Returns 0 as soon as one yields status 0, -2 if the device cannot be opened, and
     * -1 otherwise.
     */
    public int probe() {
        boolean bl;
        int iret;
        byte cmdname[] = new byte[4];
        bl = initDevice();
        if (!bl) {
            return -2;
        }

        cmdname[0] = 'x';
        cmdname[1] = 'p';
        cmdname[2] = 'b';
        cmdname[3] = 'e';

        iret = queryName(-1, cmdname);
        if (iret == 0)
            return 0;

        cmdname[0] = 'x';
        cmdname[1] = 'i';
        cmdname[2] = 'a';
        cmdname[3] = 'o';

        iret = queryName(-1, cmdname);
        if (iret == 0)
            return 0;

        cmdname[0] = 0;
        cmdname[1] = 0;
        cmdname[2] = 0;
        cmdname[3] = 0;

        iret = queryName(-1, cmdname);
        if (iret == 0)
            return 0;

        return -1;
    }

    /**
     * finger must be 1..3, otherwise -4 is returned before anything is sent. Sends CMD_MOTOR_RUN
     * and, without reading a reply frame, reads 512 bytes straight into thumbbuffer, returning
     * readData's result or -1 if sending fails.
     */
    public int captureFrame(int timeout, int finger, byte[] thumbbuffer, int thumbsize[]) {
        int iret;
        byte cmd[] = new byte[10];
        byte commandPacket[] = new byte[350];
        byte frame[] = new byte[350];

    	clearBuffer(commandPacket, 350);
    	clearBuffer(frame, 350);

        if (finger < 1 || finger > 3)
            return -4;

        cmd[0] = CMD_MOTOR_RUN;
        cmd[1] = (byte) finger;

        buildCommand(commandPacket, 1, 2, cmd);

        boolean bl = sendCommand(timeout, commandPacket);
        if (!bl) {
            return -1;
        }

        // 32 * 16 = 512. thumbsize is set before the read, so it holds 512 even when the read
        // fails, and thumbbuffer must hold at least 512 bytes.
        thumbsize[0] = 32 * 16;
        iret = readData(thumbbuffer, thumbsize[0], 10000);
        return iret;
    }

    /**
     * Sends CMD_IMAGE_GRAB_ONE_FRAME and reads the image directly, with no reply frame. size gets
     * 73728 = 256 x 288, matching BMP type 0; data must hold that many bytes.
     */
    public int readPreview(int timeout, byte[] data, int size[]) {
        int iret;
        byte cmd[] = new byte[10];
        byte commandPacket[] = new byte[350];
        byte frame[] = new byte[350];

    	clearBuffer(commandPacket, 350);
    	clearBuffer(frame, 350);

        cmd[0] = CMD_IMAGE_GRAB_ONE_FRAME;
        buildCommand(commandPacket, 1, 1, cmd);

        boolean bl = sendCommand(timeout, commandPacket);
        if (!bl) {
            return -1;
        }

        size[0] = 73728;
        iret = readImageData(data, 73728);

        return iret;
    }

    /**
     * Sends CMD_CAPTURE_220dpi and reads 92160 = 256 x 360 bytes, matching BMP type 1; data must
     * hold that many bytes.
     */
    public int readFullImage(int timeout, byte[] data, int size[]) {
        int iret;
        byte cmd[] = new byte[10];
        byte commandPacket[] = new byte[350];
        byte frame[] = new byte[350];

    	clearBuffer(commandPacket, 350);
    	clearBuffer(frame, 350);

        cmd[0] = CMD_CAPTURE_220dpi;
        buildCommand(commandPacket, 1, 1, cmd);

        boolean bl = sendCommand(timeout, commandPacket);
        if (!bl) {
            return -1;
        }

        size[0] = 92160;
        iret = readImageData(data, 92160);

        return iret;
    }

    /**
     * Sends CMD_CAPTURE_TEMPLATE followed by the first four bytes of name, so name needs at least
     * four bytes. Returns the reply status with setMode's error codes.
     */
    public int queryName(int timeout, byte[] name) {
        int iret;
        byte cmd[] = new byte[10];
        byte commandPacket[] = new byte[350];
        byte frame[] = new byte[350];

    	clearBuffer(commandPacket, 350);
    	clearBuffer(frame, 350);

        cmd[0] = CMD_CAPTURE_TEMPLATE;
        cmd[1] = name[0];
        cmd[2] = name[1];
        cmd[3] = name[2];
        cmd[4] = name[3];

        buildCommand(commandPacket, 1, 5, cmd);

        boolean bl = sendCommand(timeout, commandPacket);
        if (!bl) {
            return -1;
        }

        // The 1000 ms timeout only takes effect on the SONIX5640 transport.
        bl = receiveFrame(frame, 64, 1000);
        if (!bl) {
            return -2;
        }

        iret = parseResponse((byte) 7, frame);
        return iret;
    }

    /**
     * request 0 selects setMode and anything else setParam. Both are sent to address -1, and
     * timeout is not used.
     */
    public int configure(int request, int timeout, int value) {
        if (request == 0) {
            return setMode(-1, value);
        }
        return setParam(-1, value);
    }

    /**
     * request 0 starts and anything else stops; timeout is passed on and ends up as the frame
     * address.
     */
    public int scan(int request, int timeout) {
        if (request == 0) {
            return startScan(timeout);
        }
        return stopScan(timeout);
    }

    /**
     * request 0 reads the 73728-byte preview and anything else the 92160-byte full image.
     */
    public int readImage(int request, int timeout, byte[] data, int size[]) {
        if (request == 0) {
            return readPreview(timeout, data, size);
        }
        return readFullImage(timeout, data, size);
    }

    public int identify() {
        return probe();
    }

	
}
