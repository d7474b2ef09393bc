/*
 * Wraps a Properties table of SDK settings. Values go in either copied from a Properties object or
 * one at a time through put. They come out through getValue, which re-decodes them as UTF-8.
 */
package com.landeza.integrate.bean;

import java.io.UnsupportedEncodingException;
import java.util.Properties;

/**
 * sdk参数数据结构
 */
public class SDKConfigData {

    // sdk属性配置
    private Properties properties = new Properties();

    public SDKConfigData() {
        // 默认不需要添加属性.
    }

    public SDKConfigData(Properties p) {
        this();
        if (null != p) {
            // Copies only the keys the given table holds itself. A null table leaves this one
            // empty.
            for (Object obj : p.keySet()) {
                String key = obj.toString();
                this.put(key, p.getProperty(key));
            }
        }
    }

    /**
     * 查看是否包含这个属性
     *
     * @param key
     * @return
     */
    public boolean contains(String key) {
        return properties.containsKey(key);
    }

    /**
     * 根据key值获取对应属性值
     *
     * @param key
     * @return
     */
    public String getValue(String key) {
        if (properties.containsKey(key)) {
            try {
                // 默认属性编码方式为ISO-8859-1，使用utf-8解码
                return new String(properties.getProperty(key).getBytes("ISO-8859-1"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * 存放属性数据
     *
     * @param key   键
     * @param value 值
     */
    public void put(String key, String value) {
        properties.put(key, value);
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        sb.append("渠道配置数据为：");
        if (null != properties) {
            for (Object key : properties.keySet()) {
                sb.append(key.toString() + ":" + properties.getProperty(key.toString())).append("\n");
            }
        }

        return sb.toString();
    }
}
