/*
 * Holds one process-wide concurrent map of run-environment values. The getter returns the live map
 * itself, so callers read and write it directly.
 */
package com.renlaria.redis.constant;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Redis运行环境信息，如RedisResourceInit写入的RUN_MODEL
 */
public class RedisEnvConstants {

    private static final Map<String, String> redisEnvMap = new ConcurrentHashMap<String, String>();

    public static Map<String, String> getRedisEnvMap() {
        return redisEnvMap;
    }
}
