/*
 * Builds one outgoing binary frame in a growable byte list. The constructor writes the 0xAA 0xBB
 * head, a two-byte length placeholder, five fixed parameter bytes and a big-endian command ID.
 * Each add method appends a two-byte big-endian length followed by the value bytes.
 * generateDataPacket then fills in the length, appends a two-byte check from
 * DataAuxiliaryUtil.generateCheck and adds the 0xCC 0xDD tail. Parameters must be added before
 * generation, which runs at most once, and getDataPacket triggers it if needed before copying the
 * list out.
 */
package com.renmeria.smartassistant.apmatchnet.dataanaly.impl;

import com.renmeria.smartassistant.apmatchnet.dataanaly.DataAuxiliaryUtil;
import com.renmeria.smartassistant.apmatchnet.dataanaly.IDataPacket;

import java.util.ArrayList;
import java.util.List;

public class DataPacketImpl implements IDataPacket{
    private final static short PACKET_HEAD = -21829;
    private final static short PACKET_EDN = -13091;

    /**
     * Set once the check and tail have been appended, so a second generateDataPacket or
     * getDataPacket call does not append them again.
     */
    private boolean isGenerate = false;

    private List<Byte> dataBuff = new ArrayList<>();

    /**
     * After construction the list holds 11 bytes: head at 0-1, length slots at 2-3, parameter
     * bytes at 4-8 and the command ID at 9-10.
     */
    public DataPacketImpl(short serverID){
        //构造数据的协议头
        dataBuff.add((byte)0xAA);
        dataBuff.add((byte)0xBB);
        //数据的总长度
        dataBuff.add((byte)0);
        dataBuff.add((byte)0);

        //构造协议参数
        dataBuff.add((byte)0);
        dataBuff.add((byte)0);
        dataBuff.add((byte)0);
        dataBuff.add((byte)0);
        dataBuff.add((byte)1);
        //命令ID 占用两个字节
        dataBuff.add((byte)(serverID>>8));
        dataBuff.add((byte)(serverID>>0));
    }

    /**
     *
     * @param strDatas
     * @return 返回当前的数据的长度
     */
    @Override
    public int addStringParam(String strDatas){
        int currentIndex;
        // A null or empty string appends nothing, not even a zero length, so the packet carries no
        // field for it.
        if(strDatas==null || "".equals(strDatas)){
        }else{
            // getBytes() uses the platform default charset, and the prefix counts encoded bytes
            // rather than characters; only the low 16 bits of that count are written.
            byte[] strByteArray = strDatas.getBytes();

            dataBuff.add((byte)(strByteArray.length>>8));
            dataBuff.add((byte)(strByteArray.length>>0));
            for(int i=0;i<strByteArray.length;i++){
                dataBuff.add(strByteArray[i]);
            }
        }
        // The extra 4 bytes are the check and tail still to come, so this is the frame size after
        // generation; for example, a fresh 11-byte packet plus the string "ab" grows to 15 bytes
        // and returns 19.
        currentIndex = dataBuff.size()+4;
        return currentIndex;
    }

    /**
     *
     * @param datas
     * @return 返回当前数据的长度
     */
    @Override
    public int addArrayParam(byte[] datas){
        int currentIndex;
        // A null array also appends nothing and only reports the projected size.
        if(datas==null){
            currentIndex = dataBuff.size()+4;
        }else {
            dataBuff.add((byte)(datas.length>>8));
            dataBuff.add((byte)(datas.length>>0));
            for(int i=0;i<datas.length;i++){
                dataBuff.add(datas[i]);
            }
            currentIndex = dataBuff.size()+4;
        }
        return currentIndex;
    }

    /**
     * 四个字节长度
     * @param intData
     * @return 返回当前数据的长度
     */
    @Override
    public int addIntParam(int intData){
        //长度类型
        dataBuff.add((byte)(0));
        // A fixed length of 4 marks the field, and the int follows most significant byte first.
        dataBuff.add((byte)(4));
        //数据的值
        dataBuff.add((byte)(intData>>24));
        dataBuff.add((byte)(intData>>16));
        dataBuff.add((byte)(intData>>8));
        dataBuff.add((byte)(intData>>0));
        return dataBuff.size()+4;
    }

    /**
     * 两个字节的长度
     * @param shortData
     * @return
     */
    @Override
    public int addShortParam(short shortData){
        //长度类型
        dataBuff.add((byte)(0));
        dataBuff.add((byte)(2));
        //数据的值
        dataBuff.add((byte)(shortData>>8));
        dataBuff.add((byte)(shortData>>0));
        return dataBuff.size()+4;
    }

    /**
     * 一个字节的长度
     * @param byteData
     * @return
     */
    @Override
    public int addByteParam(byte byteData){
        //长度类型
        dataBuff.add((byte)(0));
        dataBuff.add((byte)(1));
        //数据的值
        dataBuff.add((byte)(byteData>>0));
        return dataBuff.size()+4;
    }

    /**
     * Same layout as the other fixed-size fields: a length of 8, then the long most significant
     * byte first.
     */
    @Override
    public int addLongParam(long longData){
        //长度类型
        dataBuff.add((byte)(0));
        dataBuff.add((byte)(8));
        //数据的值
        dataBuff.add((byte)((longData>>56)&0xff));
        dataBuff.add((byte)((longData>>48)&0xff));
        dataBuff.add((byte)((longData>>40)&0xff));
        dataBuff.add((byte)((longData>>32)&0xff));
        dataBuff.add((byte)((longData>>24)&0xff));
        dataBuff.add((byte)((longData>>16)&0xff));
        dataBuff.add((byte)((longData>>8)&0xff));
        dataBuff.add((byte)((longData>>0)&0xff));
        return dataBuff.size()+4;
    }

    @Override
    public int generateDataPacket() {
        if(!isGenerate){
            // This counts everything after the head and the length slots; with 17 bytes built,
            // dLength is 13.
            short dLength = (short)(dataBuff.size()-4);
            dataBuff.set(2,(byte)((dLength>>8)&0xff));
            dataBuff.set(3,(byte)((dLength>>0)&0xff));

            // The check covers the length field plus the body, meaning index 2 to the current end,
            // which is dLength+2 bytes (15 in the example above).
            byte[] md5SouData = new byte[dLength+2];
            for(int i=0;i<dLength+2;i++){
                md5SouData[i] = dataBuff.get(i + 2).byteValue();
            }
            short checkResult = DataAuxiliaryUtil.generateCheck(md5SouData);

            dataBuff.add((byte)((checkResult>>8)&0xff));
            dataBuff.add((byte)((checkResult>>0)&0xff));

            //协议尾
            dataBuff.add((byte)(0XCC));
            dataBuff.add((byte)(0XDD));
            isGenerate = true;
        }
        // In the 17-byte example the frame is now 21 bytes, which matches the size the add methods
        // projected.
        return dataBuff.size();
    }

    @Override
    public int getDataCount() {
        // Before generation the 4 pending check and tail bytes are counted too, so the result is
        // the same before and after generation.
        return !isGenerate?dataBuff.size()+4:dataBuff.size();
    }

    @Override
    public byte[] getDataPacket() {
        if(!isGenerate){
            generateDataPacket();
        }
        // Each call fills a new array, so a caller changing the returned bytes does not change the
        // list.
        byte[] dataBytes = new byte[dataBuff.size()];
        for(int i=0;i<dataBuff.size();i++){
            dataBytes[i] = dataBuff.get(i).byteValue();
        }
        return dataBytes;
    }

}
