/*
 * Holds four version strings reported by a controller; the field comments say whether each slot is
 * the build, script, software or program version.
 */
package com.example.sfmudpsdk_android;

public class VersionModel {
    public String Version0;         // 构建程序版本
    public String Version1;         // 脚本文件版本
    public String Version2;         // 软件版本号
    public String Version3;         // 程序版本

    @Override
    public String toString() {
        return "VersionModel{" +
                "Version0='" + Version0 + '\'' +
                ", Version1='" + Version1 + '\'' +
                ", Version2='" + Version2 + '\'' +
                ", Version3='" + Version3 + '\'' +
                '}';
    }
}
