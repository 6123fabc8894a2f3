/*
 * Checks that the CLUSTER run mode builds a sentinel pool and that string writes, reads and
 * deletes work through it. The run mode is recorded as CLUSTER in the shared environment map.
 */
package com.renlaria.redis.utils;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renlaria.redis.constant.RedisEnvConstants;
import com.renlaria.redis.tools.string.RedisStringUtil;

import redis.clients.jedis.JedisSentinelPool;

/** Runs in a JVM of its own (see the surefire settings), since the pool fields are static. */
public class RedisSentinelTest {

    @BeforeClass
    public static void clusterModel() {
        // The run mode is set before anything borrows a connection, because the pool is built from
        // the settings read at that point.
        System.setProperty("redis.runModel", "CLUSTER");
    }

    @Test
    public void lendsConnectionsThroughSentinel() {
        RedisStringUtil util = new RedisStringUtil();
        assertTrue(util.set("t:sentinel", "via-sentinel"));
        assertEquals("via-sentinel", util.get("t:sentinel"));
        assertEquals(1, util.delete("t:sentinel"));
        assertEquals("CLUSTER", RedisEnvConstants.getRedisEnvMap().get("RUN_MODEL"));
        // A sentinel pool, not the standalone one, backs the utilities in CLUSTER mode.
        assertTrue(RedisResourceInit.getRedisResourcePool() instanceof JedisSentinelPool);
    }
}
