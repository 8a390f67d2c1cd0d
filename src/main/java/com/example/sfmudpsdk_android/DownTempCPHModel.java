/*
 * Carries one temporary-plate record to send down: plate, entry time as text, and the operation
 * code 1 or 2.
 */
package com.example.sfmudpsdk_android;

public class DownTempCPHModel {
	public String strCPH;			// 	车牌号
	public String strInTime;		// 	入场时间
	public int iOptType;			// 	操作类型:1- 管理主机删除2- 车管系统删除

	@Override
	public String toString() {
		return "DownTempCPHModel{" +
				"strCPH='" + strCPH + '\'' +
				", strInTime='" + strInTime + '\'' +
				", iOptType=" + iOptType +
				'}';
	}
}
