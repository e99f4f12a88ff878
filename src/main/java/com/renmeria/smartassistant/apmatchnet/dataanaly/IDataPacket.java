/*
 * Contract for building an outgoing frame by appending typed parameters, packing them and reading
 * back the encoded bytes.
 */
package com.renmeria.smartassistant.apmatchnet.dataanaly;

public interface IDataPacket {

	int addByteParam(byte value);
	int addShortParam(short value);
	int addIntParam(int value);
	int addLongParam(long value);
	int addStringParam(String value);
	int addArrayParam(byte[] vlaue);

	/**
	 * 打包数据
	 */
	int generateDataPacket();

	/**
	 * 获取数据包
	 */
	byte[] getDataPacket();

	int getDataCount();
}
