/*
 * Holds request parameters in insertion order for NetUtil, storing null values as empty strings.
 */
package com.syriren.utils.Net;

import java.util.LinkedHashMap;

/**
 * 请求参数,按加入顺序发送
 */
public class NetParamas {
    final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value == null ? "" : value);
    }
}
