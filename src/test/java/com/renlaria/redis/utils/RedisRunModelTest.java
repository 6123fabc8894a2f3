package com.renlaria.redis.utils;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renlaria.redis.tools.monitor.RedisMonitorUtil;

import redis.clients.jedis.Jedis;

/** An empty run model builds the standalone pool; runs in a JVM of its own. */
public class RedisRunModelTest {

    @BeforeClass
    public static void emptyRunModel() {
        System.setProperty("redis.runModel", "");
    }

    @Test
    public void lendsFromStandalonePoolForOtherRunModel() {
        Jedis jedis = RedisResourceInit.getRedisResource();
        assertNotNull(jedis);
        assertEquals(1, new RedisMonitorUtil().getNumActive());
        RedisResourceInit.returnRedisResouce(jedis);
    }
}
