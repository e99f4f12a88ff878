/*
 * Stand-in for Espressif ESPTouch's EsptouchTask (SmartConfig provisioning), written from this app's
 * caller (ConnectA1_1_DeviceActivity). Not the real encoding: it sends the network's name and password
 * as a plain UTF-8 datagram
 *     ESPTOUCH\nssid=<ssid>\nbssid=<bssid>\npassword=<password>
 * every 500 ms to the target named by the system property "esptouch.target" (host:port, default
 * 127.0.0.1:18266; the multicast addresses of the real protocol are never used), and waits, until the
 * timeout passes or interrupt() is called, for a device's reply datagram sent back to the sending port:
 *     bssid=<device mac>\nip=<device ip>
 * (ip may be left out: the sender's address is taken then).
 */
package com.espressif.iot.esptouch;

import android.content.Context;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;

/**
 * Runs one blocking send-and-wait loop. Each pass sends the datagram, then waits up to 500 ms, or
 * the time left if less, for a reply. The first reply that parses to a non-empty bssid ends the
 * run as a success and is also handed to the listener. The Context argument is ignored, and a
 * timeout of 0 or less returns a failed result without sending. interrupt() from another thread
 * closes the socket so that a blocked receive ends, and the result then reports cancelled. A
 * target without a colon, such as "localhost", makes substring(0, -1) throw; that exception is
 * caught and gives a failed, uncancelled result.
 */
public class EsptouchTask implements IEsptouchTask {
    private static final int SEND_INTERVAL_MS = 500;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final String mSsid;
    private final String mBssid;
    private final String mPassword;
    private final int mTimeoutMs;
    private IEsptouchListener mListener;
    private volatile boolean mInterrupted;
    private volatile DatagramSocket mSocket;

    public EsptouchTask(String apSsid, String apBssid, String apPassword, int timeoutMillisecond, Context context) {
        if (apSsid == null || apSsid.isEmpty()) {
            throw new IllegalArgumentException("SSID can't be empty");
        }
        mSsid = apSsid;
        mBssid = apBssid;
        mPassword = apPassword == null ? "" : apPassword;
        mTimeoutMs = timeoutMillisecond;
    }

    @Override
    public void setEsptouchListener(IEsptouchListener listener) {
        mListener = listener;
    }

    @Override
    public void interrupt() {
        mInterrupted = true;
        DatagramSocket socket = mSocket;
        if (socket != null) {
            socket.close();
        }
    }

    @Override
    public IEsptouchResult executeForResult() {
        String target = System.getProperty("esptouch.target", "127.0.0.1:18266");
        int colon = target.lastIndexOf(':');
        byte[] payload = ("ESPTOUCH\nssid=" + mSsid + "\nbssid=" + mBssid + "\npassword=" + mPassword).getBytes(UTF8);
        long deadline = System.currentTimeMillis() + mTimeoutMs;
        try (DatagramSocket socket = new DatagramSocket()) {
            mSocket = socket;
            if (mInterrupted) {
                return new Result(false, null, null, true);
            }
            InetAddress host = InetAddress.getByName(target.substring(0, colon));
            int port = Integer.parseInt(target.substring(colon + 1));
            DatagramPacket out = new DatagramPacket(payload, payload.length, host, port);
            byte[] buf = new byte[512];
            while (!mInterrupted) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    break;
                }
                try {
                    socket.send(out);
                } catch (IOException e) {
                    // No one listening yet; keep trying until the timeout.
                }
                socket.setSoTimeout((int) Math.max(1, Math.min(SEND_INTERVAL_MS, left)));
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                try {
                    socket.receive(in);
                } catch (SocketTimeoutException e) {
                    continue;
                } catch (IOException e) {
                    // A refused send shows up here on some systems; keep trying.
                    continue;
                }
                Result result = parseReply(new String(in.getData(), 0, in.getLength(), UTF8), in.getAddress());
                if (result != null) {
                    if (mListener != null) {
                        mListener.onEsptouchResultAdded(result);
                    }
                    return result;
                }
            }
        } catch (IOException | RuntimeException e) {
            if (!mInterrupted) {
                return new Result(false, null, null, false);
            }
        } finally {
            mSocket = null;
        }
        return new Result(false, null, null, mInterrupted);
    }

    private static Result parseReply(String reply, InetAddress sender) {
        String bssid = null;
        InetAddress address = sender;
        for (String line : reply.split("\n")) {
            int eq = line.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = line.substring(0, eq).trim();
            String value = line.substring(eq + 1).trim();
            if ("bssid".equals(key)) {
                bssid = value;
            } else if ("ip".equals(key) && !value.isEmpty()) {
                try {
                    address = InetAddress.getByName(value);
                } catch (IOException e) {
                    return null;
                }
            }
        }
        return bssid == null || bssid.isEmpty() ? null : new Result(true, bssid, address, false);
    }

    private static class Result implements IEsptouchResult {
        private final boolean mSuc;
        private final String mBssid;
        private final InetAddress mAddress;
        private final boolean mCancelled;

        Result(boolean suc, String bssid, InetAddress address, boolean cancelled) {
            mSuc = suc;
            mBssid = bssid;
            mAddress = address;
            mCancelled = cancelled;
        }

        @Override
        public boolean isSuc() {
            return mSuc;
        }

        @Override
        public String getBssid() {
            return mBssid;
        }

        @Override
        public boolean isCancelled() {
            return mCancelled;
        }

        @Override
        public InetAddress getInetAddress() {
            return mAddress;
        }
    }
}
