/*
 * Names the logger that Redis utility errors go to; getValue is the logger name.
 */
package com.renlaria.redis.log;

/**
 * 日志名称
 */
public enum LoggerEnum {

    /** Redis工具类的错误日志 */
    REDIS_UTILS_ERROR("redis_utils_error");

    private final String value;

    LoggerEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
