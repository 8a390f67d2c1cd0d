/*
 * Wraps one DatagramSocket that talks to a single fixed server. sendData resolves the host and
 * sends one datagram, and recvData waits up to the timeout for one reply. Failures are printed and
 * returned as -1 or null rather than thrown. After closeSocket, later sends return -1 and later
 * receives return null.
 */
package com.example.sfmudpsdk_android;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Arrays;

public class UdpSocket {

	DatagramSocket dSocket = null;
	private String serverIP = "";
	private int serverPort = 0;
	private int LocalPort = 0;
	private int soTimeOut = 500;
	private String TAG = "UdpSocket";
	
	public UdpSocket(String serverIP, int serverPort, int LocalPort) {
		super();
		this.serverIP = serverIP;
		this.serverPort = serverPort;
		this.LocalPort = LocalPort;
		try {
			// A LocalPort above 0 binds that port, so replies arrive on a known port; 0 or less
			// lets the system pick one.
			if(this.LocalPort>0){
				dSocket = new DatagramSocket(LocalPort);
				dSocket.setSoTimeout(this.soTimeOut);
			}
			else{
				dSocket = new DatagramSocket();
				dSocket.setSoTimeout(this.soTimeOut);
			}
			
		} catch (SocketException e) {
			// If creating the socket fails, dSocket stays null, so sendData returns -1 and
			// recvData returns null.
			e.printStackTrace();
		}
	}

	/**
	 * Stores the value even when no socket exists; a value of 0 makes recvData wait without limit.
	 */
	public void setSoTimeout(int TimeMs){
		this.soTimeOut = TimeMs;
		if(dSocket != null){
			try {
				dSocket.setSoTimeout(TimeMs);
			} catch (SocketException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns 0 on success and -1 on null input, an unknown host or a send error; the server name
	 * is looked up again on each call.
	 */
	public int sendData(byte[] data){
		if(dSocket == null || data == null){
			return -1;
		}
		
		InetAddress serverAddress = null;
		try {
			serverAddress = InetAddress.getByName(this.serverIP);
		} catch (UnknownHostException e1) {
			e1.printStackTrace();
			return -1;
		}
		DatagramPacket datagramPacket = new DatagramPacket(data, data.length, serverAddress, this.serverPort);
		try {
			dSocket.send(datagramPacket);
			return 0;
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	
	/**
	 * Prints nothing when data is empty or msg is null; otherwise each byte is printed in hex.
	 */
	public void show(byte[] data, String msg){
		if( (data == null) || (data.length<=0) || (msg == null)){
			return;
		}
		else{
			Log.i(this.TAG, "show:" + msg);
			System.out.println(msg);
			for (int i = 0; i < data.length; i++) {
				System.out.print(String.format(" 0x%x ", data[i]));
			}
			System.out.println();
		}
	}
	
	public byte[] recvData(){
		if(dSocket == null){ 
			return null;
		}
		// Replies longer than 1024 bytes are cut off at 1024.
		byte[] recvData = new byte[1024];
		DatagramPacket dPacket = new DatagramPacket(recvData, recvData.length);
		try {
			dSocket.receive(dPacket);
			// The copy trims the buffer to the datagram's real length, so a 12-byte reply gives a
			// 12-byte array; a timeout ends up in the catch and returns null.
			return Arrays.copyOf(dPacket.getData(), dPacket.getLength());
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} 
	}
	
	public void closeSocket(){
		if(dSocket != null){
			dSocket.close();
		}
	}
	
}
