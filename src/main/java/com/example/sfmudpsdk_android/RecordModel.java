package com.example.sfmudpsdk_android;

/**
 * One record read from the controller. Which fields are filled depends on iDataType. iRecordType
 * and sRecordType carry the same login/logout meaning, as a number and as text.
 */
public class RecordModel {
	public int iDataType;									// 数据类型:1:月租车余额	2:月租车停车记录
	public int iRecordType;									// 记录类型：0登陆 1登出
	public String sRecordType;								// 记录类型:0-登陆 1-退出",
	public String sCardNO;									// 卡号：非 16 进制字符串"
	public int iCardType;									// 卡类型：见 2.1.1 定义"
	public String sCPH;										// 车牌号"
	public String dInTime;									// 入场时间
	public String dOutTime;									// 出场时间
	public int iSFJE;										// 收费金额
	public int iYE;											// 余额
	public int iDG;											// 低位低 8 位
	public int iDZ;											// 底部间距
	/**
	 * Dictionary code from 0 to 5, not a count.
	 */
	public int iCKJ;										// 出口机上车下车信号，字典定义如下：
	                                                        // 0- 重置
	                                                        // 1- 车走	车入
	                                                        // 2- 车来	车入
	                                                        // 3- 车走	车出
	                                                        // 4- 车来	车出
	                                                        // 5- 车到位
	public String sOther;									// 操作员名称


	@Override
	public String toString() {
		return "RecordModel{" +
				"iDataType=" + iDataType +
				", iRecordType=" + iRecordType +
				", sRecordType='" + sRecordType + '\'' +
				", sCardNO='" + sCardNO + '\'' +
				", iCardType=" + iCardType +
				", sCPH='" + sCPH + '\'' +
				", dInTime='" + dInTime + '\'' +
				", dOutTime='" + dOutTime + '\'' +
				", iSFJE=" + iSFJE +
				", iYE=" + iYE +
				", iDG=" + iDG +
				", iDZ=" + iDZ +
				", iCKJ=" + iCKJ +
				", sOther='" + sOther + '\'' +
				'}';
	}
}
