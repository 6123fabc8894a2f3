/*
 * Wraps the Redis sorted-set commands ZADD, ZCARD, ZCOUNT, ZINCRBY, the ZRANGE family with its
 * score and reverse forms, ZRANK, ZREM and its range forms, ZSCORE, ZUNIONSTORE and ZINTERSTORE,
 * each in String and byte[] overloads. Every wrapper borrows a Jedis connection from the static
 * RedisResourceInit helper, issues one command and hands the connection back in a finally block,
 * so no connection is held between calls and instances carry no state of their own. An exception
 * is printed, logged through the shared error logger and turned into a sentinel result: -1 for the
 * add, card and count methods, -1.0 for incrby and null for every other command. Callers check for
 * these sentinels rather than catching exceptions.
 */
package com.renlaria.redis.tools.sortedset;

import com.renlaria.ed.logger.EDLogger;
import com.renlaria.ed.logger.LoggerManager;
import com.renlaria.redis.log.LoggerEnum;
import com.renlaria.redis.utils.RedisResourceInit;

import java.util.Map;
import java.util.Set;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.Tuple;
import redis.clients.jedis.ZParams;
import redis.clients.jedis.params.sortedset.ZAddParams;

/**
 * set數據集合操作
 * 
 * 
 */
public class RedisSortedSetUtil {

	/**
	 * Shared by all instances. Every catch block below writes its failure here with the exception
	 * attached, in addition to printing the stack trace to standard error.
	 */
	private static final EDLogger log = LoggerManager
			.getLogger(LoggerEnum.REDIS_UTILS_ERROR.getValue());
	/**
	 * Redis reads a score bound that starts with this character as exclusive, so callers of the
	 * String or byte[] bound overloads can prefix it to a number. For example, rangeBySocre(key,
	 * SOCRE_OPEN_INTERVAL + "1", "5") selects members with 1 < score <= 5, while a plain "1" would
	 * also include a score of exactly 1.
	 */
	public static final String SOCRE_OPEN_INTERVAL = "(";
	
	/**
	 * 构造函数
	 */
	public RedisSortedSetUtil() {
		
	}
	
	/**
	 * 获取当前Redis缓存区域名称
	 * @return 返回当前Redis缓存区域名称
	 */
	public String getCacheAreaName() {
		// Pure delegation to the static helper. The instance holds no state, so any instance
		// reports the same area name.
		return RedisResourceInit.getCacheAreaName();
	}

	/**
	 * 添加数据
	 * 
	 * @param key
	 *            Redis键
	 * @param scoreMembers
	 *            字典对
	 */
	public Long add(String key, Map<String, Double> scoreMembers) {
		// Starts as null so the finally block has something to pass back even when borrowing
		// itself throws; in that case null is what gets handed back.
		Jedis cluster = null;
		try {
			// A connection is borrowed afresh on every call. The same steps repeat in each
			// overload below: borrow, run one command, catch, then return the connection in
			// finally.
			cluster = RedisResourceInit.getRedisResource();
			// ZADD with a score per member. The result counts only members that were newly added,
			// so re-adding an existing member with a new score updates the score but adds 0 to the
			// count. Example: a set holding {a:1} plus the map {a:2, b:3} returns 1, and a ends
			// with score 2.
			return cluster.zadd(key, scoreMembers);
		} catch (Exception e) {
			// Any failure lands here and is not rethrown, including a failure to borrow a
			// connection.
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			// -1 can never be a real ZADD count, so it marks failure for callers of the add
			// methods.
			return -1L;
		} finally {
			// Runs on success and on failure alike, so the borrowed connection is handed back
			// before the value from try or catch reaches the caller.
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary form of the map add. Key and members go to Redis as the given bytes, with no text
	 * conversion done in this class.
	 */
	public Long add(byte[] key, Map<byte[], Double> scoreMembers) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zadd(key, scoreMembers);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return -1L;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Single-member add. Returns 1 when the member is new, 0 when only its score changed, and -1
	 * on failure.
	 */
	public Long add(String key, Double score, String member) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zadd(key, score, member);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return -1L;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary twin of the single-member add, with the same 1, 0 or -1 results.
	 */
	public Long add(byte[] key, Double score, byte[] member) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zadd(key, score, member);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return -1L;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * ZAddParams attaches ZADD options such as NX, XX or CH. With CH the result also counts
	 * members whose score changed, so the example {a:1} plus {a:2, b:3} yields 2 instead of 1.
	 */
	public Long add(String key, Map<String, Double> scoreMembers,
			ZAddParams params) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zadd(key, scoreMembers, params);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return -1L;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary map add with ZADD options. It uses the same -1 failure marker as the other add
	 * overloads.
	 */
	public Long add(byte[] key, Map<byte[], Double> scoreMembers,
			ZAddParams params) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zadd(key, scoreMembers, params);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return -1L;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Single-member add with options. With XX and an absent member nothing is written and the
	 * result is 0.
	 */
	public Long add(String key, Double score, String member, ZAddParams params) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zadd(key, score, member, params);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return -1L;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary single-member add with options, giving the same results as the String form.
	 */
	public Long add(byte[] key, Double score, byte[] member, ZAddParams params) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zadd(key, score, member, params);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return -1L;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Returns the number of members. A key that does not exist gives 0, which stays distinct from
	 * the -1 failure marker.
	 */
	public Long card(String key) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zcard(key);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return -1L;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary ZCARD: 0 for a missing key and -1 on failure.
	 */
	public Long card(byte[] key) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zcard(key);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return -1L;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Counts members whose score lies between the bounds. Bounds are inclusive unless prefixed
	 * with SOCRE_OPEN_INTERVAL, and "-inf" and "+inf" are accepted. Example: with scores 1, 2 and
	 * 3, min "(1" and max "3" counts 2.
	 */
	public Long count(String key, String min, String max) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zcount(key, min, max);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return -1L;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary ZCOUNT. The bounds take the same textual forms, given as bytes.
	 */
	public Long count(byte[] key, byte[] min, byte[] max) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zcount(key, min, max);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return -1L;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Adds increment to the member's score and returns the new score. A missing member is created
	 * with the increment as its score. Example: a at 1.0 with increment 2.5 returns 3.5; a
	 * negative increment lowers the score.
	 */
	public Double incrby(String key, double increment, String member) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zincrby(key, increment, member);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			// Failure here yields -1.0 rather than null, unlike the range, rank and score methods.
			return -1.0;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary ZINCRBY, with the same -1.0 result on failure.
	 */
	public Double incrby(byte[] key, double increment, byte[] member) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zincrby(key, increment, member);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return -1.0;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Returns members by ascending-score index, with both ends inclusive; negative indexes count
	 * from the end. Example: {a:1, b:2, c:3} with 0, 1 gives a and b, and with 0, -1 gives all
	 * three.
	 */
	public Set<String> range(String key, long start, long end) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrange(key, start, end);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			// From this method on, a failure returns null instead of a negative number.
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary ZRANGE with the same inclusive and negative-index rules.
	 */
	public Set<byte[]> range(byte[] key, long start, long end) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrange(key, start, end);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Returns members with min <= score <= max in ascending order. Double bounds cannot be
	 * exclusive; the String overloads with SOCRE_OPEN_INTERVAL can.
	 */
	public Set<String> rangeBySocre(String key, double min, double max) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrangeByScore(key, min, max);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary key with inclusive double bounds; members come back as raw bytes.
	 */
	public Set<byte[]> rangeBySocre(byte[] key, double min, double max) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrangeByScore(key, min, max);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary bounds accept the same text forms as the String overload, such as "(1" or "-inf",
	 * given as bytes.
	 */
	public Set<byte[]> rangeBySocre(byte[] key, byte[] min, byte[] max) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrangeByScore(key, min, max);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * String bounds allow exclusive limits and infinities: min "(2" with max "+inf" selects every
	 * member scoring above 2.
	 */
	public Set<String> rangeBySocre(String key, String min, String max) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrangeByScore(key, min, max);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * offset and count map to the LIMIT clause: the first offset matches are skipped and at most
	 * count are returned. Example: with 25 matches, offset 20 and count 10 return the last 5.
	 */
	public Set<String> rangeBySocre(String key, String min, String max,
			int offset, int count) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrangeByScore(key, min, max, offset, count);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary key and double bounds, with the same LIMIT paging.
	 */
	public Set<byte[]> rangeBySocre(byte[] key, double min, double max,
			int offset, int count) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrangeByScore(key, min, max, offset, count);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary bounds with LIMIT paging.
	 */
	public Set<byte[]> rangeBySocre(byte[] key, byte[] min, byte[] max,
			int offset, int count) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrangeByScore(key, min, max, offset, count);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * String key and double bounds with LIMIT paging. A page past the last match comes back from
	 * Redis as an empty result, so null here still means failure.
	 */
	public Set<String> rangeBySocre(String key, double min, double max,
			int offset, int count) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrangeByScore(key, min, max, offset, count);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Like rangeBySocre, but each Tuple carries the member together with its score, which saves a
	 * separate score call per member.
	 */
	public Set<Tuple> rangeBySocreWith(String key, double min, double max) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrangeByScoreWithScores(key, min, max);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Scored variant with textual bounds, allowing SOCRE_OPEN_INTERVAL and infinities.
	 */
	public Set<Tuple> rangeBySocreWith(String key, String min, String max) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrangeByScoreWithScores(key, min, max);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary key, double bounds, paged, with scores.
	 */
	public Set<Tuple> rangeBySocreWith(byte[] key, double min, double max,
			int offset, int count) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrangeByScoreWithScores(key, min, max, offset, count);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary bounds, paged, with scores.
	 */
	public Set<Tuple> rangeBySocreWith(byte[] key, byte[] min, byte[] max,
			int offset, int count) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrangeByScoreWithScores(key, min, max, offset, count);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * String key, double bounds, paged, with scores.
	 */
	public Set<Tuple> rangeBySocreWith(String key, double min, double max,
			int offset, int count) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrangeByScoreWithScores(key, min, max, offset, count);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Textual bounds, paged, with scores.
	 */
	public Set<Tuple> rangeBySocreWith(String key, String min, String max,
			int offset, int count) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrangeByScoreWithScores(key, min, max, offset, count);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary key, inclusive double bounds, unpaged, with scores.
	 */
	public Set<Tuple> rangeBySocreWith(byte[] key, double min, double max) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrangeByScoreWithScores(key, min, max);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary textual bounds, unpaged, with scores.
	 */
	public Set<Tuple> rangeBySocreWith(byte[] key, byte[] min, byte[] max) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrangeByScoreWithScores(key, min, max);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Returns the zero-based position of the member in ascending score order; {a:1, b:2, c:3}
	 * gives 0 for a and 2 for c. For a missing member Redis sends nil and Jedis yields null, the
	 * same value this method returns on failure.
	 */
	public Long rank(String key, String member) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrank(key, member);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary ZRANK with the same results.
	 */
	public Long rank(byte[] key, byte[] member) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrank(key, member);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Removes the listed members and returns how many were present. Absent members are ignored, so
	 * removing a and z from {a, b} returns 1.
	 */
	public Long delete(String key, String... members) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrem(key, members);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary ZREM, counting removed members the same way.
	 */
	public Long delete(byte[] key, byte[]... members) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrem(key, members);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Removes by ascending-score index, ends inclusive, with negative indexes counted from the
	 * end. 0, 0 drops the lowest-scored member, and 0, -3 keeps only the top two. Returns the
	 * number removed.
	 */
	public Long deleteByRange(String key, long start, long end) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zremrangeByRank(key, start, end);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary rank-range removal.
	 */
	public Long deleteByRange(byte[] key, long start, long end) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zremrangeByRank(key, start, end);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Removes by member order, which is meaningful when members share one score. Bounds start with
	 * "[" for inclusive or "(" for exclusive, and "-" or "+" mean unbounded. Example: "[b" with
	 * "(d" removes b and c from a, b, c, d.
	 */
	public Long deleteByLex(String key, String min, String max) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zremrangeByLex(key, min, max);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary lexical removal; the bounds carry the same prefix characters as bytes.
	 */
	public Long deleteByLex(byte[] key, byte[] min, byte[] max) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zremrangeByLex(key, min, max);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Removes members whose score falls in a textual range, which accepts SOCRE_OPEN_INTERVAL and
	 * infinities. "-inf" with "(0" removes every member scoring below 0.
	 */
	public Long deleteBySocre(String key, String start, String end) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zremrangeByScore(key, start, end);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Score-range removal with inclusive double bounds.
	 */
	public Long deleteBySocre(String key, double start, double end) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zremrangeByScore(key, start, end);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary key, with the textual bounds given as bytes.
	 */
	public Long deleteBySocre(byte[] key, byte[] start, byte[] end) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zremrangeByScore(key, start, end);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary key with inclusive double bounds.
	 */
	public Long deleteBySocre(byte[] key, double start, double end) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zremrangeByScore(key, start, end);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Returns the position counted from the highest score down: {a:1, b:2, c:3} gives 0 for c and
	 * 2 for a. For one member, rank plus revRank equals the set size minus 1.
	 */
	public Long revRank(String key, String member) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrevrank(key, member);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary ZREVRANK, which also yields null for an absent member.
	 */
	public Long revRank(byte[] key, byte[] member) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrevrank(key, member);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Returns an index range in descending score order: 0, 2 gives the three highest-scored
	 * members, highest first.
	 */
	public Set<String> revRange(String key, long start, long end) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrevrange(key, start, end);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary ZREVRANGE with the same descending indexing.
	 */
	public Set<byte[]> revRange(byte[] key, long start, long end) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrevrange(key, start, end);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Descending index range with each score in its Tuple; 0, 9 gives a top-ten list together with
	 * its values.
	 */
	public Set<Tuple> revRangeWithScore(String key, long start, long end) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrevrangeWithScores(key, start, end);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary descending index range with scores.
	 */
	public Set<Tuple> revRangeWithScore(byte[] key, long start, long end) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrevrangeWithScores(key, start, end);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Takes max before min, the reverse of rangeBySocre; bounds passed in ascending order select
	 * nothing. Example: max "+inf" with min "(5" returns members scoring above 5, highest first.
	 */
	public Set<String> revRangeByScore(String key, String max, String min) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrevrangeByScore(key, max, min);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Inclusive double bounds, max first.
	 */
	public Set<String> revRangeByScore(String key, double max, double min) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrevrangeByScore(key, max, min);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary key with double bounds, max first.
	 */
	public Set<byte[]> revRangeByScore(byte[] key, double max, double min) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrevrangeByScore(key, max, min);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary textual bounds, max first.
	 */
	public Set<byte[]> revRangeByScore(byte[] key, byte[] max, byte[] min) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrevrangeByScore(key, max, min);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Textual bounds, max first, with LIMIT applied to the descending order, so offset 0 and count
	 * 3 give the three highest in range.
	 */
	public Set<String> revRangeByScore(String key, String max, String min,
			int offset, int count) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrevrangeByScore(key, max, min, offset, count);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Double bounds, max first, paged.
	 */
	public Set<String> revRangeByScore(String key, double max, double min,
			int offset, int count) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrevrangeByScore(key, max, min, offset, count);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary key, double bounds, max first, paged.
	 */
	public Set<byte[]> revRangeByScore(byte[] key, double max, double min,
			int offset, int count) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrevrangeByScore(key, max, min, offset, count);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary bounds, max first, paged.
	 */
	public Set<byte[]> revRangeByScore(byte[] key, byte[] max, byte[] min,
			int offset, int count) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrevrangeByScore(key, max, min, offset, count);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Descending score range, max first, with each member's score in its Tuple.
	 */
	public Set<Tuple> revRangeByScoreWithScores(String key, String max,
			String min) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrevrangeByScoreWithScores(key, max, min);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary bounds, max first, with scores.
	 */
	public Set<Tuple> revRangeByScoreWithScores(byte[] key, byte[] max,
			byte[] min) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrevrangeByScoreWithScores(key, max, min);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary key, inclusive double bounds, max first, with scores.
	 */
	public Set<Tuple> revRangeByScoreWithScores(byte[] key, double max,
			double min) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrevrangeByScoreWithScores(key, max, min);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * String key, inclusive double bounds, max first, with scores.
	 */
	public Set<Tuple> revRangeByScoreWithScores(String key, double max,
			double min) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrevrangeByScoreWithScores(key, max, min);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Textual bounds, max first, paged, with scores: the page is cut from the descending order.
	 */
	public Set<Tuple> revRangeByScoreWithScores(String key, String max,
			String min, int offset, int count) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrevrangeByScoreWithScores(key, max, min, offset,
					count);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary bounds, max first, paged, with scores.
	 */
	public Set<Tuple> revRangeByScoreWithScores(byte[] key, byte[] max,
			byte[] min, int offset, int count) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrevrangeByScoreWithScores(key, max, min, offset,
					count);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary key, double bounds, max first, paged, with scores.
	 */
	public Set<Tuple> revRangeByScoreWithScores(byte[] key, double max,
			double min, int offset, int count) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrevrangeByScoreWithScores(key, max, min, offset,
					count);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * String key, double bounds, max first, paged, with scores.
	 */
	public Set<Tuple> revRangeByScoreWithScores(String key, double max,
			double min, int offset, int count) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zrevrangeByScoreWithScores(key, max, min, offset,
					count);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Returns the member's score, or null when the member or key is absent; null is also the
	 * failure result.
	 */
	public Double score(String key, String member) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zscore(key, member);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary ZSCORE, with the same null cases.
	 */
	public Double score(byte[] key, byte[] member) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zscore(key, member);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Writes the union of the source sets to dstkey, replacing whatever dstkey held. Scores of a
	 * member found in several sources are summed, and the result is the size of the new set.
	 * Example: {a:1} and {a:2, b:1} store {a:3, b:1} and return 2.
	 */
	public Long unionStore(String dstkey, String... sets) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zunionstore(dstkey, sets);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Binary union, which also overwrites dstkey.
	 */
	public Long unionStore(byte[] dstkey, byte[]... sets) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zunionstore(dstkey, sets);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * ZParams sets per-source weights and the aggregate, SUM, MIN or MAX. With weights 2 and 1,
	 * the example above stores a as 1*2 + 2*1 = 4.
	 */
	public Long unionStore(byte[] dstkey, ZParams zParams, byte[]... sets) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zunionstore(dstkey, zParams, sets);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * String union with weights and aggregate.
	 */
	public Long unionStore(String dstkey, ZParams zParams, String... sets) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zunionstore(dstkey, zParams, sets);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Stores only members present in every source, with scores summed by default. {a:1, b:2} and
	 * {a:3} store {a:4} and return 1.
	 */
	public Long interStore(byte[] dstkey, byte[]... sets) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zinterstore(dstkey, sets);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * String intersection with default summing.
	 */
	public Long interStore(String dstkey, String... sets) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zinterstore(dstkey, sets);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * Intersection with weights and aggregate. With AGGREGATE MIN, the example above stores a with
	 * score 1.
	 */
	public Long interStore(byte[] dstkey, ZParams params, byte[]... sets) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zinterstore(dstkey, params, sets);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * String intersection with weights and aggregate.
	 */
	public Long interStore(String dstkey, ZParams params, String... sets) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.zinterstore(dstkey, params, sets);			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",
					e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	

}
