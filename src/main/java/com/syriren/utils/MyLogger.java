/*
 * Debug logging helpers that write to logcat under the "[WE]" tag, and only while
 * HttpConfig.DEBUGABLE is true. Each line is prefixed with a caller description that
 * getFunctionName builds by walking the current stack to the first frame outside Thread and this
 * class; i additionally splits long messages into 3072-character pieces, each logged with the same
 * prefix.
 */
package com.syriren.utils;

import android.util.Log;

import com.syriren.config.HttpConfig;

/**
 * 对日志等级以及开关进行控制的类 - 方便用于打印堆栈信息
 */
public class MyLogger {

    private static final boolean logFlag = true;
    public static final String tag = "[WE]";

    /**
     * Static, so constructing any MyLogger replaces the name in the prefix of every later log
     * call, from any class.
     */
    private static String userName = "dev";//使用者姓名


    public MyLogger(String userName) {
        MyLogger.userName = userName;
    }

    /*
     * 函数功能： 获取堆栈中第一个非logger的调用者的函数名和类名
     */
    private static String getFunctionName() {
        String result = null;
        StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
        if (stacks != null) {
            // Frames are scanned from the top; skipping native, Thread and MyLogger frames leaves
            // the code that called the logger as the first match. The result stays null only if no
            // frame qualifies.
            for (StackTraceElement stack : stacks) {
                if (stack.isNativeMethod()/*ignore native methods*/
                        || stack.getClassName().equals(Thread.class.getName()) /*ignore methods of Thread*/
                        || stack.getClassName().equals(MyLogger.class.getName()) /*ignore method in this class*/) {
                    continue;
                } else {
                    // Produces a prefix shaped like "@user@ [ thread: File.java:line method ]".
                    result = "@" + userName + "@ [ " + Thread.currentThread().getName() + ": " + stack.getFileName() + ":" + stack.getLineNumber() + " " + stack.getMethodName() + " ]";
                    break;
                }
            }
        }
        return result;
    }

    /**
     * The log level i
     */
    public static void i(String msg) {

        if (HttpConfig.DEBUGABLE) {
            String famessagehis = getFunctionName();
            // 字符数小于等于显示的最大字符数
            int maxLogSize = 3072;
            if (famessagehis != null) {
                long length = msg.length();
                if (length <= maxLogSize) {
                    Log.i(tag, famessagehis + " - " + msg);
                } else {
                    // Peels off 3072-character chunks while the rest is longer; for example 7000
                    // characters log as 3072 and 3072 here, then the remaining 856 on the line
                    // below.
                    for (; msg.length() > maxLogSize; ) {
                        String logContent = msg.substring(0, maxLogSize);
                        msg = msg.substring(maxLogSize);
                        Log.i(tag, famessagehis + " - " + logContent);
                    }
                    Log.i(tag, famessagehis + " - " + msg);
                }
            } else {
                // Reached only when no caller frame was found, so the prefix prints as "null".
                Log.i(tag, famessagehis + " - " + msg.toString());
            }
        }
    }

    /**
     * The log level d
     */
    public static void d(String str) {
        if (HttpConfig.DEBUGABLE) {
            String famessagehis = getFunctionName();
            if (famessagehis != null) {
                Log.d(tag, famessagehis + " - " + str);
            } else {
                Log.d(tag, str.toString());
            }
        }
    }

    /**
     * The log level v
     */
    public static void v(String str) {
        if (HttpConfig.DEBUGABLE) {
            String famessagehis = getFunctionName();
            if (famessagehis != null) {
                Log.v(tag, famessagehis + " - " + str);
            } else {
                Log.v(tag, str.toString());
            }
        }
    }

    /**
     * The log level w
     */
    public static void w(String str) {
        if (HttpConfig.DEBUGABLE) {
            String famessagehis = getFunctionName();
            if (famessagehis != null) {
                Log.w(tag, famessagehis + " - " + str);
            } else {
                Log.w(tag, str.toString());
            }

        }
    }

    /**
     * The log level e
     */
    public static void e(String str) {
        if (HttpConfig.DEBUGABLE) {
            String famessagehis = getFunctionName();
            if (famessagehis != null) {
                Log.e(tag, famessagehis + " - " + str);
            } else {
                Log.e(tag, str.toString());
            }
        }
    }
}
