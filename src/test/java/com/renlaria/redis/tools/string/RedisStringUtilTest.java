/*
 * Exercises RedisStringUtil against a live Redis server with raw keys cleared before each test.
 * The tests cover string and byte-array reads, writes, set-if-absent, expiry, existence checks,
 * deletion and batch writes from maps and entity lists. Expiry is checked by reading the TTL
 * directly through a pooled connection.
 */
package com.renlaria.redis.tools.string;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import com.renlaria.redis.bean.CacheKeyValueByteEntity;
import com.renlaria.redis.bean.CacheKeyValueStringEntity;
import com.renlaria.redis.utils.RedisResourceInit;

import redis.clients.jedis.Jedis;

public class RedisStringUtilTest {

    private final RedisStringUtil util = new RedisStringUtil();

    @Before
    public void clean() {
        util.deleteByKeysOfString(Arrays.asList("t:s:a", "t:s:b", "t:s:c", "t:s:d", "t:s:e", "t:s:f"));
    }

    /**
     * Borrows a pooled connection and returns it in finally, so a failing TTL read does not leave
     * the pool one connection short.
     */
    private static long ttl(String key) {
        Jedis jedis = RedisResourceInit.getRedisResource();
        try {
            return jedis.ttl(key);
        } finally {
            RedisResourceInit.returnRedisResouce(jedis);
        }
    }

    @Test
    public void storesReadsExpiresAndDeletesStrings() {
        assertTrue(util.set("t:s:a", "1"));
        assertEquals("1", util.get("t:s:a"));
        // setnx returns 0 and keeps the old value when the key exists, and 1 when it creates the
        // key.
        assertEquals(0, util.setnx("t:s:a", "2"));
        assertEquals(1, util.setnx("t:s:b", "2"));
        // expire returns 1 when a timeout was set and 0 for a missing key.
        assertEquals(1, util.expire("t:s:a", 100));
        assertTrue(ttl("t:s:a") > 0);
        assertEquals(0, util.expire("t:s:none", 100));
        util.set("t:s:c", "3", 100);
        assertTrue(ttl("t:s:c") > 0);
        assertTrue(util.exists("t:s:b"));
        assertEquals(1, util.delete("t:s:b"));
        assertFalse(util.exists("t:s:b"));
        // A null key yields null rather than an exception.
        assertNull(util.get((String) null));
    }

    @Test
    public void storesReadsExpiresAndDeletesBytes() {
        byte[] a = "t:s:d".getBytes(), b = "t:s:e".getBytes();
        assertTrue(util.set(a, "1".getBytes()));
        assertArrayEquals("1".getBytes(), util.get(a));
        // Set-if-absent on the existing byte key leaves the stored 1 in place.
        util.setnx(a, "2".getBytes());
        assertArrayEquals("1".getBytes(), util.get(a));
        assertEquals(1, util.expire(a, 100));
        util.set(b, "3".getBytes(), 100);
        assertTrue(ttl("t:s:e") > 0);
        assertTrue(util.exists(b));
        assertEquals(1, util.delete(b));
        assertFalse(util.exists(b));
    }

    @Test
    public void writesBatchesAndDeletesByKeys() {
        Map<String, String> strings = new HashMap<String, String>();
        strings.put("t:s:a", "1");
        strings.put("t:s:b", "2");
        // A batch without seconds sets no expiry, so the TTL reads -1; the same map with 100
        // seconds then gives a positive TTL.
        util.setBatchToString(strings);
        assertEquals("2", util.get("t:s:b"));
        assertEquals(-1, ttl("t:s:b"));
        util.setBatchToString(strings, 100);
        assertTrue(ttl("t:s:a") > 0);
        // A byte[] map key uses identity, which is fine here because each entry is only iterated,
        // never looked up.
        Map<byte[], byte[]> bytes = new HashMap<byte[], byte[]>();
        bytes.put("t:s:c".getBytes(), "3".getBytes());
        util.setBatchToByte(bytes);
        assertEquals("3", util.get("t:s:c"));
        util.setBatchToByte(bytes, 100);
        assertTrue(ttl("t:s:c") > 0);
        util.deleteByKeysOfString(Arrays.asList("t:s:a", "t:s:b"));
        util.deleteByKeysOfByte(Arrays.asList("t:s:c".getBytes()));
        assertFalse(util.exists("t:s:a") || util.exists("t:s:b") || util.exists("t:s:c"));
    }

    @Test
    public void entityBatchesSkipMissingKeysAndValues() {
        // Of the four string entities only t:s:a is written, with its expiry: the empty value, the
        // empty key and the null value are all skipped.
        util.setBatchToString(Arrays.asList(new CacheKeyValueStringEntity("t:s:a", "1", 100),
                new CacheKeyValueStringEntity("t:s:b", "", 100), new CacheKeyValueStringEntity("", "x", 100),
                new CacheKeyValueStringEntity("t:s:c", null, 100)));
        assertEquals("1", util.get("t:s:a"));
        assertTrue(ttl("t:s:a") > 0);
        assertFalse(util.exists("t:s:b") || util.exists("") || util.exists("t:s:c"));
        // Byte entities differ: an empty array is still written and reads back as "", and only the
        // null value is skipped.
        util.setBatchToByte(Arrays.asList(new CacheKeyValueByteEntity("t:s:d".getBytes(), "4".getBytes(), 100),
                new CacheKeyValueByteEntity("t:s:e".getBytes(), new byte[0], 100),
                new CacheKeyValueByteEntity("t:s:f".getBytes(), null, 100)));
        assertEquals("4", util.get("t:s:d"));
        assertEquals("", util.get("t:s:e"));
        assertFalse(util.exists("t:s:f"));
    }
}
