/*
 * Checksum helpers for the frame format: generateCheck hashes data with MD5 and reduces the
 * 16-byte digest to a 16-bit CRC, which DataAnalysisImpl compares with a frame's two checksum
 * bytes.
 */
package com.renmeria.smartassistant.apmatchnet.dataanaly;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 该类为辅助类
 * 内容为CRC16校验算法
 */
public class DataAuxiliaryUtil {

	/**
	 * 校验和生成算法
	 */
	public static short crc16(byte[] buffs) {
		short wCRCin = (short) 0xffff;                    // initial value
		// Polynomial applied most significant bit first, with no bit reflection and no final XOR.
		short wCPoly = (short) 0x1021;

		for (int j = 0; j < buffs.length; j ++) {
			// The byte is sign-extended before the shift, but the compound assignment narrows back
			// to short, so only bits 8 to 15 are affected.
			wCRCin ^= (buffs[j] << 8);

			for (int i = 0; i < 8; i++) {
				if ((wCRCin & 0x8000) != 0) {
					wCRCin = (short) ((wCRCin << 1) ^ wCPoly);
				} else {
					wCRCin = (short) (wCRCin << 1);
				}
			}
		}
		return (wCRCin);
	}

	/**
	 * 正确的校验和生成方法，输入原始数据，返回校验和
	 */
	public static short generateCheck(byte[] souData) {
		// -1 (0xFFFF) is returned only when MD5 is unavailable.
		short result = -1;
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
			// 获取MD5校验和
			byte[] md5Output = md5.digest(souData);
			result = DataAuxiliaryUtil.crc16(md5Output);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return result;
	}
}
