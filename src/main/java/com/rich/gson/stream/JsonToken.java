package com.rich.gson.stream;

/**
 * Token kinds; END_DOCUMENT signals that no further tokens remain in the input.
 */
public enum JsonToken {

    /**
     * 代表数组的开始
     */
    BEGIN_ARRAY,

    /**
     * 代表数组的结束
     */
    END_ARRAY,

    /**
     * 代表对象的开始
     */
    BEGIN_OBJECT,

    /**
     * 标记一个对象的结束
     */
    END_OBJECT,

    /**
     * 代表一个键名
     */
    NAME,

    /**
     * 代表字符串
     */
    STRING,

    /**
     * 代表数值
     */
    NUMBER,

    /**
     * 代表布尔值
     */
    BOOLEAN,

    /**
     * 代表空值
     */
    NULL,

    /**
     * 指示文档结束
     */
    END_DOCUMENT;
}
