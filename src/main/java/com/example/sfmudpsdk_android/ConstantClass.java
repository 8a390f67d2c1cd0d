/*
 * Declares the car-type and voice-prompt enums; CarType types the models' car fields.
 */
package com.example.sfmudpsdk_android;

public class ConstantClass {

	public enum CarType {Month,Temp,Free,Store,MonthTemp}
	public enum VoiceEnum {WelCome,Overstayed,Invalid,Alreadyadmission,Noadmission,Alreadyappeared}



}
