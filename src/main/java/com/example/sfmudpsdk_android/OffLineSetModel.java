package com.example.sfmudpsdk_android;

/**
 * Offline behaviour flags; true means the 1 value. SF0AutoKZ and SFChaneloffline correspond to
 * bits 4 and 5.
 */
public class OffLineSetModel {

	public boolean bTmpOffLine;				// 临时卡脱机控制（1：允许	0：禁止）
	public boolean bWhiteAutoKZ;				// 白名单车（1：是	0：否）
	public boolean b0AutoKZ;				// 手动控制（1：是	0：否）
	public boolean bTmpChinese;				// 临时卡中文显示（1：是	0：否）
	public boolean bMthNo;				// 月租车车位手动输入（1：允许	0：不允许）
	public boolean SF0AutoKZ;				// 微断3白名单自动控制（1：是	0：否） bit4
	public boolean SFChaneloffline;				// 车道脱机控制（1：是	0：否） bit5

	public OffLineSetModel() {}

	@Override
	public String toString() {
		return "OffLineSetModel{" +
				"bTmpOffLine=" + bTmpOffLine +
				", bWhiteAutoKZ=" + bWhiteAutoKZ +
				", b0AutoKZ=" + b0AutoKZ +
				", bTmpChinese=" + bTmpChinese +
				", bMthNo=" + bMthNo +
				", SF0AutoKZ=" + SF0AutoKZ +
				", SFChaneloffline=" + SFChaneloffline +
				'}';
	}
}
