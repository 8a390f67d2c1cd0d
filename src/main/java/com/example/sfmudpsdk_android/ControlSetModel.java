/*
 * Plain holder of a controller's gate-control settings, one public boolean per option. Each flag
 * defaults to false until set, and the 1/0 in each field comment gives the meaning of true and
 * false.
 */
package com.example.sfmudpsdk_android;

public class ControlSetModel {

	public boolean bInOut;				// 出入口类型（1：出口	0：入口）
	public boolean bTempConfirmKZ;				// 临时车确认控制（1：是	0：否）
	public boolean bMothConfirmKZ;				// 月车确认控制（）
	public boolean bSmallParking;				// 临时卡通道（1：是	0：否）
	public boolean bUEmptyCarDown;				// 未检测到空车降杆（1：是	0：否）
	public boolean bRoadGateShut;				// 过车关闸（）
	public boolean bIllegalGate;				// 逆向关闸（）

	@Override
	public String toString() {
		// Lists all seven flags in declaration order, so a newly added flag must also be added
		// here to show up in logs.
		return "ControlSetModel{" +
				"bInOut=" + bInOut +
				", bTempConfirmKZ=" + bTempConfirmKZ +
				", bMothConfirmKZ=" + bMothConfirmKZ +
				", bSmallParking=" + bSmallParking +
				", bUEmptyCarDown=" + bUEmptyCarDown +
				", bRoadGateShut=" + bRoadGateShut +
				", bIllegalGate=" + bIllegalGate +
				'}';
	}
}
