/*
 * Checks the device packet format by building packets with DataPacketImpl and reading them back
 * with DataAnalysisImpl. The reading is done two ways: a one-shot parse into DeviceMatchBean, and
 * a stream whose complete packets are passed to a callback. The tests cover the fields of a device
 * announcement, a packet with damaged check bytes, a packet split across two inputs, and the path
 * and port fields that follow the announcement fields.
 */
package com.renmeria.smartassistant.apmatchnet;

import com.renmeria.smartassistant.apmatchnet.bean.DeviceMatchBean;
import com.renmeria.smartassistant.apmatchnet.dataanaly.impl.DataAnalysisImpl;
import com.renmeria.smartassistant.apmatchnet.dataanaly.impl.DataPacketImpl;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The device packet protocol that G1 discovery and soft-AP provisioning rest on. */
public class DataAnalysisTest {

    private static byte[] announce(String id, byte type, short version) {
        // Builds an announcement with command 0x0102: an id string, a type byte, a version short
        // and a last byte set to 1; generateDataPacket runs before getDataPacket reads the bytes.
        DataPacketImpl packet = new DataPacketImpl((short) 0x0102);
        packet.addStringParam(id);
        packet.addByteParam(type);
        packet.addShortParam(version);
        packet.addByteParam((byte) 1);
        packet.generateDataPacket();
        return packet.getDataPacket();
    }

    @Test
    public void builtPacketParsesBackToTheDevice() {
        byte[] bytes = announce("G1-0001", (byte) 3, (short) 1017);
        DeviceMatchBean bean = new DataAnalysisImpl().analysisToBean(bytes, bytes.length);
        assertEquals(0x0102, bean.cmd);
        assertEquals("G1-0001", bean.id);
        assertEquals(3, bean.type);
        assertEquals(1017, bean.version);
    }

    @Test
    public void corruptedCheckIsIgnoredAndStreamResyncs() {
        byte[] good = announce("A1-77", (byte) 3, (short) 1);
        byte[] bad = good.clone();
        // XOR with 0x5A changes the fourth byte from the end, so the stream must drop this packet
        // without calling the callback.
        bad[bad.length - 4] ^= 0x5A;
        List<String> seen = new ArrayList<>();
        DataAnalysisImpl analysis = new DataAnalysisImpl((cmd, datas) -> seen.add(cmd + ":" + datas.length));
        analysis.addDataToBuff(bad);
        assertEquals(0, seen.size());
        // a split packet is completed by the next datagram
        analysis.addDataToBuff(java.util.Arrays.copyOf(good, 6));
        analysis.addDataToBuff(java.util.Arrays.copyOfRange(good, 6, good.length));
        assertEquals(1, seen.size());
    }

    @Test
    public void secondGenerationGatewayCarriesConnectionFields() {
        // Command 2 carries the four announcement fields, then a 0 byte, a 1 byte, the path "/ws"
        // and port 1800.
        DataPacketImpl packet = new DataPacketImpl((short) 2);
        packet.addStringParam("G1-9");
        packet.addByteParam((byte) 2);
        packet.addShortParam((short) 1019);
        packet.addByteParam((byte) 0);
        packet.addByteParam((byte) 1);
        packet.addStringParam("/ws");
        packet.addShortParam((short) 1800);
        packet.generateDataPacket();
        byte[] bytes = packet.getDataPacket();
        DeviceMatchBean bean = new DataAnalysisImpl().analysisToBean(bytes, bytes.length);
        assertEquals("/ws", bean.path);
        assertEquals(1800, bean.port);
        // Three zero bytes parse to a bean with no id instead of throwing.
        assertNull(new DataAnalysisImpl().analysisToBean(new byte[3], 3).id);
    }
}
