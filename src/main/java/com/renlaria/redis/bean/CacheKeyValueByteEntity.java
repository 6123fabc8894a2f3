/*
 * Immutable holder for one batch cache write with a byte-array key, a byte-array value and an
 * expiry. The constructor keeps the given arrays by reference, and RedisStringUtil.setBatchToByte
 * takes a list of these.
 */
package com.renlaria.redis.bean;

/**
 * 批量写入缓存的一项：key、value和过期时间(秒)
 */
public class CacheKeyValueByteEntity {

    private final byte[] key;
    private final byte[] value;
    private final int expire;

    public CacheKeyValueByteEntity(byte[] key, byte[] value, int expire) {
        this.key = key;
        this.value = value;
        this.expire = expire;
    }

    public byte[] getKey() {
        return key;
    }

    public byte[] getValue() {
        return value;
    }

    public int getExpire() {
        return expire;
    }
}
