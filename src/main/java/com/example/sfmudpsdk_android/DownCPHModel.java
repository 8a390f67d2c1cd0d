package com.example.sfmudpsdk_android;

/**
 * Pass record sent down to a controller. The card type is held as the enum, but the operation type
 * stays a raw int from the code list on iOptType.
 */
public class DownCPHModel {
	public String strCardNO;			// 	物理卡号
	public String strCPH;				// 	车牌号
	public ConstantClass.CarType carTypeEnum;				// 	通行卡类型:0x00 – 月租车1x00 – 临时车2x00 – 操作员3x00 – 免费车4×00 – 储值车
	public String strStartTime;			// 	起始时间
	public String strEndTime;			// 	截止时间
	public int iOptType;				// 	操作类型:1- 管理主机添加通行卡,并进行信息同步2- 车管系统补卡3- 车管系统黑名单4- 更新储值5- 月租延期6- 车管系统修改7- 添加到控制器数据库中(此功能需要控制器端具有修改功能)
	public boolean bBlacklistCPH;				// 	是否黑名单 false：非黑名单	ture：黑名单

	@Override
	public String toString() {
		return "DownCPHModel{" +
				"strCardNO='" + strCardNO + '\'' +
				", strCPH='" + strCPH + '\'' +
				", carTypeEnum=" + carTypeEnum +
				", strStartTime='" + strStartTime + '\'' +
				", strEndTime='" + strEndTime + '\'' +
				", iOptType=" + iOptType +
				", bBlacklistCPH=" + bBlacklistCPH +
				'}';
	}
}
