/*
 * Confirms that utility calls turn a connection failure into a failure value and a SEVERE record
 * on the Redis error logger, not an exception. The connection settings are pointed at a port where
 * nothing listens.
 */
package com.renlaria.redis.utils;

import static org.junit.Assert.*;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renlaria.redis.log.LoggerEnum;
import com.renlaria.redis.tools.string.RedisStringUtil;

/** Points the settings at a closed port on this machine; runs in a JVM of its own. */
public class RedisFailureTest {

    @BeforeClass
    public static void noServer() throws Exception {
        // Binding port 0 gets a free port from the system; the socket closes when the try ends, so
        // the port is left with no listener. The system property overrides the port from the file.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("redis.port", String.valueOf(socket.getLocalPort()));
        }
    }

    @Test
    public void helperLogsAndReturnsFailureValue() {
        final List<LogRecord> records = new ArrayList<LogRecord>();
        // Collects every record sent to the Redis error logger so the test can check the level of
        // the last one.
        Logger.getLogger(LoggerEnum.REDIS_UTILS_ERROR.getValue()).addHandler(new Handler() {
            public void publish(LogRecord record) {
                records.add(record);
            }
            public void flush() {
            }
            public void close() {
            }
        });
        // With no server reachable, borrowing returns null, and a write returns false after
        // logging at SEVERE.
        assertNull(RedisResourceInit.getRedisResource());
        assertFalse(new RedisStringUtil().set("t:none", "v"));
        assertFalse(records.isEmpty());
        assertEquals(Level.SEVERE, records.get(records.size() - 1).getLevel());
    }
}
