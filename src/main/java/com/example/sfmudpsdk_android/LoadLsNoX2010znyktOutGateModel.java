/*
 * Exit-gate counterpart of the entry model, adding the fee in fen and the stay beyond 24 hours
 * split into days, hours and minutes. It has no toString, so logging prints only the class name
 * and hash.
 */
package com.example.sfmudpsdk_android;

public class LoadLsNoX2010znyktOutGateModel {
    public String strCPH;				// 车牌号[为空代表进入固定车]
    public int CYkDay; 					// 延期时间天数
    public int SFJE;					//  收取的费用(单位分,1元=100分)
    public int CCzkMoney;				// 出场卡金额
    public int iDay;			    	// [微断3-非微断为实际停车情况]大于24小时，大于的天数部分
    public int iHour;			    	// [微断3-非微断为实际停车情况]大于24小时，剩余小时数
    public int iMinutes;				// [微断3-非微断为实际停车情况]大于24小时，剩余分钟数部分
    public int iIDNoticeDay;			// [月租车有效]距离到期N天开始提醒(当临时车刷月场时提醒无效)
    public String strCardCW;			// 明确卡号
    public boolean bCtrlShowCW;			// 是否显示车位
    public ConstantClass.CarType CarTypeenum;			// 1月租车,2临时车,3储值车,4免费放行车(和微断3语音一致)
}
