/*
 * Declares native routines from native-lib, loaded when the class initializes, that build and
 * apply patches between installation packages.
 */
package com.syriren.utils;

public class Diffutils {

    static {
        System.loadLibrary("native-lib");
    }

    /**
     * 比对两个安装包，形成差异包。
     */
    public static native int generateDiffApk(String older_apk, String newer_apk, String outPatch);

    /**
     * 合并差异包，生成新的安装包。
     */
    public static native int mergeDiffApk(String oldAPK, String patch, String newApk);


}
