/*
 * Checks the standalone setup built from the settings: borrowing and returning pooled connections,
 * the run mode recorded in the environment map, the cache area name every utility reports, and how
 * keys get the area prefix. The expected area name is backend.
 */
package com.renlaria.redis.utils;

import static org.junit.Assert.*;

import org.junit.Test;

import com.renlaria.redis.constant.RedisEnvConstants;
import com.renlaria.redis.tools.list.RedisListUtil;
import com.renlaria.redis.tools.monitor.RedisMonitorUtil;
import com.renlaria.redis.tools.set.RedisSetUtil;
import com.renlaria.redis.tools.sortedset.RedisSortedSetUtil;
import com.renlaria.redis.tools.string.RedisStringUtil;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

public class RedisResourceInitTest {

    @Test
    public void lendsAloneConnectionFromSettings() {
        Jedis jedis = RedisResourceInit.getRedisResource();
        assertEquals("PONG", jedis.ping());
        // In ALONE mode the pool is a JedisPool. Its active count goes from 1 to 0 when the
        // borrowed connection is returned.
        JedisPool pool = (JedisPool) RedisResourceInit.getRedisResourcePool();
        assertEquals(1, pool.getNumActive());
        RedisResourceInit.returnRedisResouce(jedis);
        assertEquals(0, pool.getNumActive());
        assertEquals("ALONE", RedisEnvConstants.getRedisEnvMap().get("RUN_MODEL"));
        // Every utility class reports the same area name as RedisResourceInit.
        assertEquals("backend", RedisResourceInit.getCacheAreaName());
        assertEquals("backend", new RedisStringUtil().getCacheAreaName());
        assertEquals("backend", new RedisListUtil().getCacheAreaName());
        assertEquals("backend", new RedisSetUtil().getCacheAreaName());
        assertEquals("backend", new RedisSortedSetUtil().getCacheAreaName());
        assertEquals("backend", new RedisMonitorUtil().getCacheAreaName());
    }

    @Test
    public void prefixesKeysWithAreaName() {
        // A blank area name is not used: the getter returns the name from the settings again.
        RedisResourceInit.cacheAreaName = " ";
        assertEquals("backend", RedisResourceInit.getCacheAreaName());
        // Keys are built as area name, :S:, then the given key. Byte keys come back as a String,
        // and string arrays are prefixed element by element.
        assertEquals("backend:S:42", RedisResourceInit.getKeyName("42"));
        assertArrayEquals(new String[] {"backend:S:a", "backend:S:b"},
                RedisResourceInit.getKeyName(new String[] {"a", "b"}));
        assertEquals("backend:S:k", RedisResourceInit.getKeyName("k".getBytes()));
        assertArrayEquals("backend:S:a".getBytes(), RedisResourceInit.getKeyNameToByte(new String[] {"a"})[0]);
        // Null arrays give null instead of an exception.
        assertNull(RedisResourceInit.getKeyName((String[]) null));
        assertNull(RedisResourceInit.getKeyNameToByte(null));
    }
}
