/*
 * Checks RedisMonitorUtil against the live pool and server: it counts active and waiting
 * connections, reads the key count, database and INFO text, and confirms that connections are
 * returned when a command fails. Server command failures are produced by removing permissions from
 * the server's default user over a raw socket.
 */
package com.renlaria.redis.tools.monitor;

import static org.junit.Assert.*;

import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;

import com.renlaria.redis.constant.RedisConfig;
import com.renlaria.redis.tools.string.RedisStringUtil;
import com.renlaria.redis.utils.RedisResourceInit;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.exceptions.JedisDataException;

public class RedisMonitorUtilTest {

    private final RedisMonitorUtil util = new RedisMonitorUtil();

    @Test
    public void countsConnectionsOfTheLivePool() {
        // Holding one borrowed connection must show exactly one active, so nothing else may hold a
        // connection from the pool during this test.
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
        // The key count is read before the writes, because other keys may exist; two new keys must
        // raise it by exactly 2.
        long before = util.getDbSize();
        strings.set("t:m:a", "1");
        strings.set("t:m:b", "2");
        assertEquals(before + 2, util.getDbSize().longValue());
        strings.deleteByKeysOfString(Arrays.asList("t:m:a", "t:m:b"));
        // The connection is expected to be on database index 0.
        assertEquals(Long.valueOf(0), util.getDb());
        assertTrue(util.getInfo("server").contains("redis_version:"));
        assertTrue(util.getInfo().contains("# Keyspace"));
    }

    @Test
    public void handsConnectionBackWhenCommandFails() throws Exception {
        // Revoking dbsize and info makes the server reject those commands, so each call below must
        // throw JedisDataException.
        acl("-dbsize -info");
        try {
            for (Callable<?> call : Arrays.<Callable<?>>asList(util::getDbSize, util::getInfo, () -> util.getInfo("server"))) {
                try {
                    call.call();
                    fail();
                } catch (JedisDataException expected) {
                }
            }
        } finally {
            // Permissions are restored in finally, so a failed assertion cannot leave the shared
            // server denying these commands to later tests.
            acl("+dbsize +info");
        }
        // Zero active connections after three thrown exceptions shows that each failing call still
        // handed its connection back.
        assertEquals(0, util.getNumActive());
    }

    /** Jedis 2.9.0 has no ACL command, so the rules go to the server as an inline command. */
    private static void acl(String rules) throws Exception {
        // Opens a plain socket to the configured host and port, outside the pool, sends one inline
        // command and expects a reply starting with '+', which marks success.
        try (Socket socket = new Socket(RedisConfig.loadHost(), RedisConfig.loadPort())) {
            socket.getOutputStream().write(("ACL SETUSER default " + rules + "\r\n").getBytes());
            assertEquals('+', socket.getInputStream().read());
        }
    }
}
