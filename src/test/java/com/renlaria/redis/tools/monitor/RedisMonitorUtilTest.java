package com.renlaria.redis.tools.monitor;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import com.renlaria.redis.tools.string.RedisStringUtil;
import com.renlaria.redis.utils.RedisResourceInit;

import redis.clients.jedis.Jedis;

public class RedisMonitorUtilTest {

    private final RedisMonitorUtil util = new RedisMonitorUtil();

    @Test
    public void countsConnectionsOfTheLivePool() {
        Jedis held = RedisResourceInit.getRedisResource();
        assertEquals(1, util.getNumActive());
        assertEquals(0, util.getNumWaiters());
        assertFalse(util.getPoolCloseStatus());
        RedisResourceInit.returnRedisResouce(held);
        assertEquals(0, util.getNumActive());
    }

    @Test
    public void readsServerState() {
        RedisStringUtil strings = new RedisStringUtil();
        strings.deleteByKeysOfString(Arrays.asList("t:m:a", "t:m:b"));
        long before = util.getDbSize();
        strings.set("t:m:a", "1");
        strings.set("t:m:b", "2");
        assertEquals(before + 2, util.getDbSize().longValue());
        strings.deleteByKeysOfString(Arrays.asList("t:m:a", "t:m:b"));
        assertEquals(Long.valueOf(0), util.getDb());
        assertTrue(util.getInfo("server").contains("redis_version:"));
        assertTrue(util.getInfo().contains("# Keyspace"));
    }
}
