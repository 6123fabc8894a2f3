/*
 * Wraps Redis list commands (LSET, LINDEX, LINSERT, LLEN, pushes, pops, LRANGE, LREM, LTRIM,
 * RPOPLPUSH) in String and byte[] overloads that all follow one pattern. Each list method borrows
 * a Jedis connection from RedisResourceInit, runs a single command, and hands the connection back
 * in a finally block, so it goes back on success and on failure alike. Exceptions are not
 * rethrown: they are printed, logged through the shared error logger, and turned into a sentinel
 * (null for values and lists, -1 for counts, false for trim). The class keeps no state of its own
 * beyond that static logger, so any instance behaves like any other.
 */
package com.renlaria.redis.tools.list;

import com.renlaria.ed.logger.EDLogger;
import com.renlaria.ed.logger.LoggerManager;
import com.renlaria.redis.log.LoggerEnum;
import com.renlaria.redis.utils.RedisResourceInit;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import redis.clients.jedis.BinaryClient;
import redis.clients.jedis.Jedis;

public class RedisListUtil {

	/**
	 * Static and shared by every instance; it is the only field, so instances can be created
	 * freely without holding connections or other state.
	 */
	private final static EDLogger log = LoggerManager
			.getLogger(LoggerEnum.REDIS_UTILS_ERROR.getValue());

	/**
	 * Delegates to RedisResourceInit and reads nothing from this class, so it reports whatever
	 * area that helper is configured with.
	 */
	public String getCacheAreaName() {
		return RedisResourceInit.getCacheAreaName();
	}

	/**
	 * 根据下标设置列表的值
	 * */
	public String set(String key, long index, String value) {
		// Starts as null so the finally block can still run if borrowing the connection itself
		// throws; the same holds in every method below.
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// LSET accepts negative indexes counted from the tail (-1 is the last element); an
			// out-of-range index or missing key makes Redis reply with an error, which lands in
			// the catch and yields null instead of "OK".
			return cluster.lset(key, index, value);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",	e);
			return null;
		} finally {
			// Runs after the return value has been computed, so the command's result is already in
			// hand before the connection is handed back.
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * 根据下标设置列表的值
	 * */
	public String set(byte[] key, long index, byte[] value) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// Byte form of the same LSET call; the bytes are sent as given, so it also works for
			// values that are not text.
			return cluster.lset(key, index, value);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",	e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}
	
	/**
	 * 获取存储在key处的队列的0基索引元素
	 * @return 	该指数下的元素，或不在范围内时nil。
	 * */
	public String getByIndex(String key, long index) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// LINDEX also counts negative indexes from the tail, so index -1 on [a, b, c] returns
			// c; an index past either end returns null, which cannot be told apart from the null
			// of a caught failure.
			return cluster.lindex(key, index);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",	e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}
	
	/**
	 * 获取存储在key处的队列的0基索引元素
	 * @return 	该指数下的元素，或不在范围内时nil。
	 * */
	public byte[] getByIndex(byte[] key, long index) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// Same lookup as the String form, returning the raw bytes, or null both when out of
			// range and on failure.
			return cluster.lindex(key, index);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",	e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * 在存储在key处的列表中在枢轴之前或之后插入值。
	 * */
	public long insert(String key, BinaryClient.LIST_POSITION where, String targetElement,String insertValue) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// LINSERT places insertValue just before or after the first element equal to
			// targetElement; it returns the new length, 0 if the key is absent, and -1 if the
			// pivot is not found, so -1 here means either no pivot or a caught failure.
			return cluster.linsert(key, where, targetElement, insertValue);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set",	e);
			return -1L;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	public long insert(byte[] key, BinaryClient.LIST_POSITION where,byte[] targetElement, byte[] insertValue) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// Binary LINSERT with the same return rules: new length, 0 for a missing key, -1 for a
			// missing pivot or a failure.
			return cluster.linsert(key, where, targetElement, insertValue);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", e);
			return -1L;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}
	
	/**
	 * 返回存储在key中的列表长度。
	 * */
	public long length(String key) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// LLEN returns 0 for a missing key, so only -1 marks a failure and 0 is a normal
			// answer.
			return cluster.llen(key);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when length data from Redis cache",e);
			return -1L;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * 返回存储在key中的列表长度
	 * */
	public long length(byte[] key) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.llen(key);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when length data from Redis cache",e);
			return -1L;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * 删除并获得第一个元素中的列表存储在键。
	 * */
	public String lpop(String key) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// LPOP removes from the head; on an empty or missing list it returns null, the same
			// value the catch returns.
			return cluster.lpop(key);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when pop data from Redis cache", e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * 删除并获得第一个元素中的列表存储在键。
	 * */
	public byte[] lpop(byte[] key) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// Byte form of the head pop; a null result again covers both an empty list and a
			// failure.
			return cluster.lpop(key);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when pop data from Redis cache", e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * 将值插入存储在key的列表的头部，如果key不存在,则先创建列表
	 * @return 返回添加后存储在key中的列表的长度。
	 * */
	public long lpush(String key, String... values) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// Values are pushed one after another onto the head, so lpush("k", "a", "b", "c") on
			// an empty key leaves [c, b, a] and returns 3.
			return cluster.lpush(key, values);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when pop data from Redis cache", e);
			return -1L;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * 将值插入存储在key的列表的头部，如果key不存在,则先创建列表
	 * @return 返回添加后存储在key中的列表的长度。
	 * */
	public long lpush(byte[] key, byte[]... values) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// Same head push for raw bytes; the list ends up holding the values in reverse
			// argument order.
			return cluster.lpush(key, values);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when pop data from Redis cache", e);
			return -1L;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}
	
	/**
	 * 仅在key已存在并保持列表时，才向key添加一个元素,
	 * 如果key不存在,无法创建列表
	 * @return 返回添加后存储在key中的列表的长度。
	 * */
	public long lpushx(String key, String... values) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// LPUSHX pushes only onto an existing list and returns 0 without creating the key when
			// it is absent, so 0 means nothing was added.
			return cluster.lpushx(key, values);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when pop data from Redis cache", e);
			return -1L;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}


	/**
	 * 仅在key已存在并保持列表时，才向key添加一个元素,
	 * 如果key不存在,无法创建列表
	 * @return 返回添加后存储在key中的列表的长度。
	 * */
	public long lpushx(byte[] key, byte[]... values) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// Byte form of LPUSHX: 0 for an absent key, -1 for a failure, otherwise the new
			// length.
			return cluster.lpushx(key, values);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when pop data from Redis cache", e);
			return -1L;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}
	
	/**
	 * 返回存储在key中的指定范围的元素。
	 */
	public List<String> find(String key, long start, long end) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// Both bounds are inclusive and may be negative, so find(k, 0, 2) yields up to three
			// elements and find(k, 0, -1) the whole list; a missing key gives an empty list, while
			// null signals a failure.
			return cluster.lrange(key, start, end);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when find data from Redis cache", e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}

	}

	/**
	 * 返回存储在key中的指定范围的元素。
	 */
	public List<byte[]> find(byte[] key, long start, long end) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// Byte form of LRANGE with the same inclusive bounds; an empty list and null keep
			// their separate meanings.
			return cluster.lrange(key, start, end);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when pop data from Redis cache", e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * 如果count为零，则列表的值设置为值相同的所有元素被删除。
	 * 如果计数为正，则从头到尾移动，移除等于 值的计数元素。
	 * 如果计数为负，则从尾到头移动，移除等于 值的计数元素。
	 * @param count // 移除元素的个数
	 * @param value // 要移除的值
	 * @return 返回被删除的元素的数量。
	 */
	public long rem(String key, int count, String value) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// The int count is passed straight to LREM, so with [x, y, x, x], count 2 removes the
			// first two x from the head, -2 removes the last two, and 0 removes all three,
			// returning 2, 2 and 3.
			return cluster.lrem(key, count, value);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when rem data from Redis cache", e);
			return -1;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * @param key // 列表的key
	 * @param count // 移除元素的个数
	 * @param value // 要移除的值
	 * @return 返回被删除的元素的数量。
	 */
	public long rem(byte[] key, int count, byte[] value) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// Binary LREM with the same count rules; elements are compared by their exact bytes.
			return cluster.lrem(key, count, value);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when rem data from Redis cache", e);
			return -1L;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * 裁剪存储在key中的列表，以便下一次指定的元素仅包含指定的区间的元素,both start and end inclusive.
	 * 如果开始超出列表的范围，或者开始大于结束，则结果是空列表，并且键也被删除。
	 * 如果结束超出了列表的末尾，那么Redis将把它作为列表的最后一个元素 。
	 * @param start // 列表开始的索引
	 * @param end // 包含的结束范围，表示结束的索引
	 * @return  成功返回true，否则就是false
	 */
	public boolean trim(String key, long start, long end) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// LTRIM replies "OK" even when the range is empty and the key gets deleted, so trim(k,
			// 0, 99) keeps at most the first 100 elements and still reports true.
			String exec_res = cluster.ltrim(key, start, end);
			// equalsIgnoreCase gives false for a null reply, so any reply other than OK becomes
			// false without a NullPointerException.
			if (!StringUtils.equalsIgnoreCase("OK", exec_res)) {
				return false;
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when rem data from Redis cache", e);
			return false;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * 裁剪存储在key中的列表，以便下一次指定的元素仅包含指定的区间的元素, both start and end inclusive. 
	 */
	public boolean trim(byte[] key, long start, long end) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// The binary LTRIM still returns its status as a String, so the same OK check applies
			// here.
			String exec_res = cluster.ltrim(key, start, end);
			if (!StringUtils.equalsIgnoreCase("OK", exec_res)) {
				return false;
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when rem data from Redis cache", e);
			return false;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * 删除并返回存储在key中的列表的最后一个元素。
	 * @return 当key不存在时，返回nil，否则，返回列表的最后一个元素
	 */
	public String rpop(String key) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// RPOP takes from the tail, so pushing with rpush and popping with lpop, or pushing
			// with lpush and popping with rpop, gives first-in-first-out order.
			return cluster.rpop(key);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when rpop data from Redis cache", e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * 删除并返回存储在key中的列表的最后一个元素。
	 * @return 当key不存在时，返回nil，否则，返回列表的最后一个元素
	 */
	public byte[] rpop(byte[] key) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// Byte form of the tail pop; null means an empty or missing list or a failure.
			return cluster.rpop(key);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when rpop data from Redis cache", e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * 自动删除并获取源列表的最后一个元素，原子地将它插入并作为目标列表的第一个元素返回。 
	 */
	public String rpoppush(String srckey, String dstkey) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// RPOPLPUSH moves the tail of srckey to the head of dstkey in one step and returns the
			// moved element; with srckey equal to dstkey it rotates the list, turning [a, b, c]
			// into [c, a, b].
			return cluster.rpoplpush(srckey, dstkey);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when rpop data from Redis cache", e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}
	
	/**
	 * 自动删除并获取源列表的最后一个元素，原子地将它插入并作为目标列表的第一个元素返回。
	 */
	public byte[] rpoppush(byte[] srckey, byte[] dstkey) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// Byte form of the move; null comes back both when srckey is empty and when a failure
			// is caught.
			return cluster.rpoplpush(srckey, dstkey);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when rpop data from Redis cache", e);
			return null;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * 将值插入存储在key的列表的尾部。
	 * @return 返回后推操作后列表的长度。
	 */
	public long rpush(String key, String... values) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// Values are appended in argument order, so rpush("k", "a", "b") on an empty key
			// leaves [a, b] and returns 2; a missing key is created first.
			return cluster.rpush(key, values);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when rpush data from Redis cache", e);
			return -1L;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * 将所有指定的值插入到存储在key中的列表的尾部。
	 * @return 执行后列表的长度。
	 */
	public long rpush(byte[] key, byte[]... values) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// Binary tail push, keeping argument order and returning the new length or -1.
			return cluster.rpush(key, values);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when pop data from Redis cache", e);
			return -1L;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}
	
	/**
	 * 只有当key已经存在并且持有列表时，插入值到存储在key的列表的尾部。
	 * 与 rpush 相反, 当key还不存在时, 不会进行任何操作。
	 * @return 执行后列表的长度。
	 */
	public long rpushx(String key, String... values) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// RPUSHX appends only when the key already holds a list; for an absent key it returns
			// 0 and creates nothing.
			return cluster.rpushx(key, values);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when pop data from Redis cache", e);
			return -1L;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}

	/**
	 * 只有当key已经存在并且持有列表时，插入值到存储在key的列表的尾部。
	 * @return 执行后列表的长度。
	 */
	public long rpushx(byte[] key, byte[]... values) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// Byte form of RPUSHX with the same results: 0 for an absent key, -1 for a failure,
			// otherwise the new length.
			return cluster.rpushx(key, values);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error occured when pop data from Redis cache", e);
			return -1L;
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
	}
}
