/*
 * Immutable holder for one batch cache write with a string key, a string value and an expiry.
 * RedisStringUtil.setBatchToString takes a list of these and skips entries whose key or value is
 * null or empty.
 */
package com.renlaria.redis.bean;

/**
 * 批量写入缓存的一项：key、value和过期时间(秒)
 */
public class CacheKeyValueStringEntity {

    private final String key;
    private final String value;
    private final int expire;

    public CacheKeyValueStringEntity(String key, String value, int expire) {
        this.key = key;
        this.value = value;
        this.expire = expire;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public int getExpire() {
        return expire;
    }
}
