/*
 * Contract for a frame decoder: bytes go in through addDataToBuff or analysisToBean, and a
 * registered callback hears of each complete frame, during which the typed getters read its
 * parameters in order.
 */
package com.renmeria.smartassistant.apmatchnet.dataanaly;

import com.renmeria.smartassistant.apmatchnet.bean.DeviceMatchBean;

public interface IDataAnalysis {

	void setAnalysisCompleteBackCall(AnalysisCompleteBackCall backCall);

	byte getByteParam();
	short getShortParam();
	int getIntParam();
	long getLongParam();
	String getStringParam();
	byte[] getArrayParam();
	void addDataToBuff(byte[] datas);

	void addDataToBuff(byte[] datas, int len);
	DeviceMatchBean analysisToBean(byte[] datas, int len);

	public interface AnalysisCompleteBackCall{

		/**
		 * 当数据解析完成的时候回调
		 * @param cmd 数据命令
		 * @param datas 解析得到的数据
		 */
		public void onDataAnalysisComplete(short cmd, byte[] datas);
	}

}
