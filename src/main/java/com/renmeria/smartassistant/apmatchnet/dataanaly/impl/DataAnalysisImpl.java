/*
 * Reassembles and decodes framed messages from a byte stream. Incoming bytes are appended to a
 * list buffer that is scanned for frames laid out as AA BB, a two-byte length, a body, a two-byte
 * checksum and CC DD. A frame is accepted only if generateCheck over the bytes from the length
 * field up to the checksum matches the checksum. An accepted frame's parameter area is copied to
 * paramDatas with the cursor at 0, and the getters then read its length-prefixed parameters one
 * after another. Scanned bytes are dropped from the front of the buffer, while an incomplete frame
 * at its end is kept for the next call.
 */
package com.renmeria.smartassistant.apmatchnet.dataanaly.impl;

import com.renmeria.smartassistant.apmatchnet.bean.DeviceMatchBean;
import com.renmeria.smartassistant.apmatchnet.dataanaly.DataAuxiliaryUtil;
import com.renmeria.smartassistant.apmatchnet.dataanaly.IDataAnalysis;

import java.util.ArrayList;
import java.util.List;

public class DataAnalysisImpl implements IDataAnalysis {

	private AnalysisCompleteBackCall backCall;

	/**
	 * Parameter area of the frame being handled; set only while the callback runs or the bean is
	 * being filled, null otherwise.
	 */
	private byte[] paramDatas;

	/**
	 * Read cursor into paramDatas, advanced past each parameter's two length bytes and its value.
	 */
	private short dataIndex = 0;
	private short rxNumber = 0;

	private short t_data_len = 0;
	private short t_data_index = 0;

	/**
	 * Bytes received and not yet discarded; a partial frame at the end waits here for more input.
	 */
	private List<Byte> dataBuffs = new ArrayList<>();

	public DataAnalysisImpl() {
		super();
	}

	public DataAnalysisImpl(AnalysisCompleteBackCall backCall) {
		this(); // 先调用自己的构造函数，在执行本构造函数内的代码
		this.backCall = backCall;
	}

	/**
	 * Same effect as setAnalysisCompleteBackCall.
	 */
	public void setBackCall(AnalysisCompleteBackCall backCall) {
		this.backCall = backCall;
	}

	/**
	 * 设置数据解析完成后的回调
	 * @param backCall
     */
	@Override
	public void setAnalysisCompleteBackCall(AnalysisCompleteBackCall backCall) {
		this.backCall = backCall;
	}

	/**
	 * Peeks at the big-endian two-byte length at the cursor without moving it. Returns 0 when
	 * there is no parameter area, fewer than two bytes remain, or the length exceeds the bytes
	 * after the prefix, so a real zero-length parameter looks the same as the end. E.g. {00 01 05}
	 * at cursor 0 gives 1.
	 */
	public int getNextParaLen() {
		int i = 0;
		if ((paramDatas != null) && (paramDatas.length != 0) && (dataIndex + 1 < paramDatas.length)) {
			short lenH = (short) (paramDatas[dataIndex] & 0xff);
			short lenL = (short) (paramDatas[dataIndex+1] & 0xff);
			i = (lenH << 8) | lenL;
			if (i > paramDatas.length - dataIndex - 2) {
				i = 0;
			}
		}
		return i;
	}

	@Override
	public byte getByteParam() {
		byte p = 0;
		// Throws instead of returning a default, so callers must read in the frame's order and
		// types; on success the cursor moves 3 bytes.
		int nextParaLen = getNextParaLen();
		if (nextParaLen == 0) {
			throw new RuntimeException("已经没有参数了");
		}else if (nextParaLen != 1) {
			throw new RuntimeException("该参数不是byte型");
		}else {
			dataIndex+=2;
			p = (byte) ((paramDatas[dataIndex++]&0xff)  << 0);
		}
		return p;
	}

	@Override
	public short getShortParam() {
		short p = 0;
		// Big-endian: bytes 04 0B give 1035; the cursor moves 4.
		int nextParaLen = getNextParaLen();
		if (nextParaLen == 0) {
			throw new RuntimeException("已经没有参数了");
		}else if (nextParaLen != 2) {
			throw new RuntimeException("该参数不是short型");
		}else {
			dataIndex+=2;
			int p1 = (paramDatas[dataIndex++]&0xff) <<  8;
			int p2 = (paramDatas[dataIndex++]&0xff) <<  0;
			p = (short) (p1 | p2);
		}
		return p;
	}

	@Override
	public int getIntParam() {
		int p = 0;
		// Assembled big-endian from four bytes; the cursor moves 6.
		int nextParaLen = getNextParaLen();
		if (nextParaLen == 0) {
			throw new RuntimeException("已经没有参数了");
		}else if (nextParaLen != 4) {
			throw new RuntimeException("该参数不是int型");
		}else {
			dataIndex+=2;
			int p1 = (paramDatas[dataIndex++]&0xff) << 24;
			int p2 = (paramDatas[dataIndex++]&0xff) << 16;
			int p3 = (paramDatas[dataIndex++]&0xff) << 8;
			int p4 = (paramDatas[dataIndex++]&0xff) << 0;
			p = p1 | p2 | p3 | p4;
		}
		return p;
	}

	@Override
	public long getLongParam() {
		long p = 0;
		int nextParaLen = getNextParaLen();
		if (nextParaLen == 0) {
			throw new RuntimeException("已经没有参数了");
		}else if (nextParaLen != 8 || dataIndex + 2 + 8 > paramDatas.length) {
			throw new RuntimeException("该参数不是long型");
		}else {
			dataIndex+=2;
			long p1 = ((long) (paramDatas[dataIndex++]&0xff)) << 56;
			long p2 = ((long) (paramDatas[dataIndex++]&0xff)) << 48;
			long p3 = ((long) (paramDatas[dataIndex++]&0xff)) << 40;
			long p4 = ((long) (paramDatas[dataIndex++]&0xff)) << 32;
			long p5 = ((long) (paramDatas[dataIndex++]&0xff)) << 24;
			// These three are shifted as int, which cannot overflow since each is at most
			// 0xFF0000, and are then widened to long.
			long p6 = (paramDatas[dataIndex++]&0xff) << 16;
			long p7 = (paramDatas[dataIndex++]&0xff) << 8;
			long p8 = (paramDatas[dataIndex++]&0xff) << 0;
			p = p1 | p2 | p3 | p4 | p5 | p6 | p7 | p8;
		}
		return p;
	}

	@Override
	public String getStringParam() {
		// Unlike the numeric getters, the end of the parameters yields null instead of an
		// exception, and any positive length is accepted.
		int nextParaLen = getNextParaLen();
		if (nextParaLen == 0) {
			return null;
		}else {

			dataIndex+=2;
			byte[] tempBuff = new byte[nextParaLen];
			for (int i = 0; i < nextParaLen; i++) {
				tempBuff[i] = paramDatas[dataIndex++];
			}
			// Decoded with the platform default charset.
			return new String(tempBuff);
		}
	}

	@Override
	public byte[] getArrayParam() {

		// Returns a new array holding the next parameter's bytes, or null at the end.
		int nextParaLen = getNextParaLen();
		if (nextParaLen == 0) {
			return null;
		}else {
			dataIndex+=2;
			byte[] tempBuff = new byte[nextParaLen];
			for (int i = 0; i < nextParaLen; i++) {
				tempBuff[i] = paramDatas[dataIndex++];
			}
			return tempBuff;
		}
	}

	@Override
	public void addDataToBuff(byte[] datas) {
		addDataToBuff(datas, datas.length);
	}

	@Override
	public void addDataToBuff(byte[] datas, int len) {
		// 增加进来的数据里面
		for (int i = 0; i < len; i++) {
			// Only the first len bytes are appended, so a reused receive buffer can be passed with
			// the datagram's length.
			dataBuffs.add(datas[i]);
		}

		int buffLenght = dataBuffs.size();
		// 在数据中找出有效的数据包
		int i  = 0; // 被list使用的下标
		int j; // 被byte使用的下标
		// The smallest frame is 15 bytes (header 2, length 2, offsets 4 to 8, command 2, checksum
		// 2, tail 2), so scanning stops when fewer remain, and those bytes stay buffered.
		for (i = 0; (i < buffLenght)&&((buffLenght - i) >= (8+7)); i++) {
			short headH = (short) (dataBuffs.get(i).byteValue()&0xff);
			short headL = (short) (dataBuffs.get(i+1).byteValue()&0xff);
			if ((headH == 0xAA) && (headL == 0xBB)) {
				short len1 = (short) (dataBuffs.get(i+2).byteValue()&0xff);
				short len2 = (short) (dataBuffs.get(i+3).byteValue()&0xff);
				// The length field counts all but 8 bytes of the frame. E.g. 0x000A gives an
				// 18-byte frame with parameters at offsets 11 to 13, the checksum at 14 to 15 and
				// CC DD at 16 to 17. The sum is cast to short, so a field above 32759 wraps
				// negative and the next check skips it.
				short dataPackLen = (short) ((len1<<8 | len2) + 8);

				if (dataPackLen < (8+7)) {
					continue;
				}

				// A frame that runs past the buffered bytes stops the scan with i on its header,
				// so the header and everything after it are kept for the next call.
				if (dataPackLen > (buffLenght - i)) {
					break;
				}

				short dataEnd1 = (short) (dataBuffs.get(i+dataPackLen-2).byteValue()&0xff);
				short dataEnd2 = (short) (dataBuffs.get(i+dataPackLen-1).byteValue()&0xff);
				if ((dataEnd1 == 0xCC) && (dataEnd2 == 0xDD)) {
					// Covers frame length minus 6 bytes starting at the length field, i.e.
					// everything between header and checksum; for an 18-byte frame that is offsets
					// 2 to 13.
					byte[] md5SouData = new byte[dataPackLen-6]; // 除去包头、校验和、包尾的一个包数据
					for (j = 0; j < (dataPackLen-6); j ++) {
						md5SouData[j] = dataBuffs.get(i+2+j); // 获得校验和的数据部分内容
					}
					short result = DataAuxiliaryUtil.generateCheck(md5SouData);
					short resultH = (short) ((result >> 8)&0xff);
					short resultL = (short) ((result >> 0)&0xff);

					short check1 = (short) (dataBuffs.get(i+dataPackLen-4).byteValue()&0xff);
					short check2 = (short) (dataBuffs.get(i+dataPackLen-3).byteValue()&0xff);
					// On a mismatch, as with a bad tail, i just advances one byte, so the rest of
					// this candidate is rescanned for another header.
					if ((resultH == check1) && (resultL == check2)) {

						// Offsets 4 to 8 are checksummed but not read here; the command is the
						// big-endian value at offsets 9 and 10.
						short cmd1 = (short) (dataBuffs.get(i+9).byteValue()&0xff);
						short cmd2 = (short) (dataBuffs.get(i+10).byteValue()&0xff);
						short cmd = (short) (cmd1<<8 | cmd2);

						short dataLen = (short) (dataPackLen - (8+7));
						paramDatas = new byte[dataLen];
						// Reset so the callback's getters start at the first parameter.
						dataIndex = 0;
						for (j = 0; j < dataLen; j++) {
							paramDatas[j] = dataBuffs.get(i+11+j);
						}
						// have completed to analysis a stand data packets
						if (backCall != null) {
							// Called synchronously while paramDatas is set; the field is cleared
							// right after, so parameters can be read only inside the callback.
							backCall.onDataAnalysisComplete(cmd, paramDatas);
						}
						paramDatas = null;
						dataIndex = 0;
						// Together with the loop's i++, this moves i to the first byte after the
						// frame.
						i += (dataPackLen-1);

					}
				}
			}

		}
		// Drops the first i bytes, i.e. everything scanned or consumed. Removal runs from the
		// highest index down so earlier indices don't shift, and the int argument selects
		// List.remove(int) rather than remove(Object).
		for (j = i - 1; j >= 0; j--) {
			dataBuffs.remove(j);
		}
	}

	/**
	 * Scans the same shared buffer as addDataToBuff, but decodes each valid frame into the
	 * returned bean instead of calling back. With several frames the last one's values win; with
	 * none the bean keeps its defaults (cmd 0, null id). A getter that throws on a mismatched
	 * parameter propagates out before the buffer is trimmed and paramDatas cleared.
	 */
	@Override
	public DeviceMatchBean analysisToBean(byte[] datas, int len) {
		DeviceMatchBean deviceMatchBean = new DeviceMatchBean();
		// 增加进来的数据里面
		for (int i = 0; i < len; i++) {
			dataBuffs.add(datas[i]);
		}

		int buffLenght = dataBuffs.size();
		// 在数据中找出有效的数据包
		int i  = 0; // 被list使用的下标
		int j; // 被byte使用的下标
		for (i = 0; (i < buffLenght)&&((buffLenght - i) >= (8+7)); i++) {
			short headH = (short) (dataBuffs.get(i).byteValue()&0xff);
			short headL = (short) (dataBuffs.get(i+1).byteValue()&0xff);
			if ((headH == 0xAA) && (headL == 0xBB)) {
				short len1 = (short) (dataBuffs.get(i+2).byteValue()&0xff);
				short len2 = (short) (dataBuffs.get(i+3).byteValue()&0xff);
				short dataPackLen = (short) ((len1<<8 | len2) + 8);

				if (dataPackLen < (8+7)) {
					continue;
				}

				if (dataPackLen > (buffLenght - i)) {
					break;
				}

				short dataEnd1 = (short) (dataBuffs.get(i+dataPackLen-2).byteValue()&0xff);
				short dataEnd2 = (short) (dataBuffs.get(i+dataPackLen-1).byteValue()&0xff);
				if ((dataEnd1 == 0xCC) && (dataEnd2 == 0xDD)) {
					byte[] md5SouData = new byte[dataPackLen-6]; // 除去包头、校验和、包尾的一个包数据
					for (j = 0; j < (dataPackLen-6); j ++) {
						md5SouData[j] = dataBuffs.get(i+2+j); // 获得校验和的数据部分内容
					}
					short result = DataAuxiliaryUtil.generateCheck(md5SouData);
					short resultH = (short) ((result >> 8)&0xff);
					short resultL = (short) ((result >> 0)&0xff);

					short check1 = (short) (dataBuffs.get(i+dataPackLen-4).byteValue()&0xff);
					short check2 = (short) (dataBuffs.get(i+dataPackLen-3).byteValue()&0xff);
					if ((resultH == check1) && (resultL == check2)) {

						short cmd1 = (short) (dataBuffs.get(i+9).byteValue()&0xff);
						short cmd2 = (short) (dataBuffs.get(i+10).byteValue()&0xff);
						short cmd = (short) (cmd1<<8 | cmd2);

						short dataLen = (short) (dataPackLen - (8+7));
						paramDatas = new byte[dataLen];
						dataIndex = 0;
						for (j = 0; j < dataLen; j++) {
							paramDatas[j] = dataBuffs.get(i+11+j);
						}

						deviceMatchBean.cmd = cmd;
						// Fixed order: id string, type byte, version short, user byte; each call
						// must match the frame's layout.
						deviceMatchBean.id = getStringParam();
						deviceMatchBean.type = getByteParam();
						deviceMatchBean.version = getShortParam();
						deviceMatchBean.user = getByteParam();

						// 类型为0x02且版本大于1018时还有连接类型、path、port
						if (deviceMatchBean.type == 2 && deviceMatchBean.version > 1018) {
							// Read only for type 2 with version above 1018, e.g. version 1019
							// reads these three and 1018 does not.
							deviceMatchBean.addType = getByteParam();
							deviceMatchBean.path = getStringParam();
							deviceMatchBean.port = getShortParam();
						}

						paramDatas = null;
						dataIndex = 0;
						i += (dataPackLen-1);

					}
				}
			}

		}
		for (j = i - 1; j >= 0; j--) {
			dataBuffs.remove(j);
		}
		return deviceMatchBean;
	}

}
