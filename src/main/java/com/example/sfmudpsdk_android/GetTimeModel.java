/*
 * Holds a controller clock reading: a weekday number, and the time as text in the form shown
 * below.
 */
package com.example.sfmudpsdk_android;

public class GetTimeModel {
    public int iWeek;			// 	星期，1到7对应星期日到星期日
    public String strTime;		// 	时间，例如:"2017-07-07 12:50:20"

    @Override
    public String toString() {
        return "GetTimeModel{" +
                "iWeek=" + iWeek +
                ", strTime='" + strTime + '\'' +
                '}';
    }
}
