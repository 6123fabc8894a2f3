/*
 * Reads health figures for the shared Redis setup kept by RedisResourceInit. The pool methods
 * fetch the shared pool object and cast it according to runModel before asking for counts or the
 * closed flag. The remaining methods borrow one Jedis connection, run a single command on it and
 * hand the connection back to RedisResourceInit.
 */
package com.renlaria.redis.tools.monitor;

import com.renlaria.ed.logger.EDLogger;
import com.renlaria.ed.logger.LoggerManager;
import com.renlaria.redis.log.LoggerEnum;
import com.renlaria.redis.utils.RedisResourceInit;

import org.apache.commons.lang3.StringUtils;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisSentinelPool;

public class RedisMonitorUtil {
	private static final EDLogger log = LoggerManager.getLogger(LoggerEnum
			.REDIS_UTILS_ERROR.getValue());

	public String getCacheAreaName() {
		return RedisResourceInit.getCacheAreaName();
	}

	/**
	 * The pool object's type must match runModel. "CLUSTER" in any letter case means a
	 * JedisSentinelPool; any other value, null included, means a JedisPool. A mismatch throws
	 * ClassCastException at the cast.
	 */
	public int getNumActive() {
		Object object = RedisResourceInit.getRedisResourcePool();
		if (!StringUtils.equalsIgnoreCase(RedisResourceInit.runModel, "CLUSTER")) {
			JedisPool pool = (JedisPool) object;
			return pool.getNumActive();
		} else {
			JedisSentinelPool pool = (JedisSentinelPool) object;
			return pool.getNumActive();
		}
	}

	/**
	 * Counts callers blocked waiting for a free connection, using the same runModel-to-pool-type
	 * rule as getNumActive.
	 */
	public int getNumWaiters() {
		Object object = RedisResourceInit.getRedisResourcePool();
		if (!StringUtils.equalsIgnoreCase(RedisResourceInit.runModel, "CLUSTER")) {
			JedisPool pool = (JedisPool) object;
			return pool.getNumWaiters();
		} else {
			JedisSentinelPool pool = (JedisSentinelPool) object;
			return pool.getNumWaiters();
		}
	}

	/**
	 * True once the pool has been closed; the cast follows the same runModel rule as getNumActive.
	 */
	public boolean getPoolCloseStatus() {
		Object object = RedisResourceInit.getRedisResourcePool();
		if (!StringUtils.equalsIgnoreCase(RedisResourceInit.runModel, "CLUSTER")) {
			JedisPool pool = (JedisPool) object;
			return pool.isClosed();
		} else {
			JedisSentinelPool pool = (JedisSentinelPool) object;
			return pool.isClosed();
		}
	}

	/**
	 * Reports the database index selected on the borrowed connection.
	 */
	public Long getDb() {
		Jedis cluster = RedisResourceInit.getRedisResource();
		Long db = cluster.getDB();
		RedisResourceInit.returnRedisResouce(cluster);
		return db;
	}

	public Long getDbSize() {
		Jedis cluster = RedisResourceInit.getRedisResource();
		// The finally block returns the connection whether or not the command throws, and runs
		// after the result has been computed.
		try {
			return cluster.dbSize();
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Passes section to the INFO command, so only that part of the server report comes back.
	 */
	public String getInfo(String section) {
		Jedis cluster = RedisResourceInit.getRedisResource();
		try {
			return cluster.info(section);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Sends INFO with no section, so the server's default report is returned.
	 */
	public String getInfo() {
		Jedis cluster = RedisResourceInit.getRedisResource();
		try {
			return cluster.info();
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

}
