package com.renlaria.redis.tools.set;

import com.renlaria.ed.logger.EDLogger;
import com.renlaria.ed.logger.LoggerManager;
import com.renlaria.redis.log.LoggerEnum;
import com.renlaria.redis.utils.RedisResourceInit;

import java.util.List;
import java.util.Set;

import redis.clients.jedis.Jedis;

/**
 * <p>
 * 集合类型类似于 key 指针，value 为一个集合。该集合中的每一个值均为唯一的，且为无序形式，类似于key-set(String,
 * byte[])。您可以对一个集合中的多个成员给出操作，如增加、删除、统计总数、是否被包含、交集、并集、差集和随机取出多个等操作。
 * 
 */

public class RedisSetUtil {

	/**
	 * Every method below follows one pattern: borrow a connection, run a single set command, and
	 * return the connection in finally. Exceptions are logged and not rethrown, so callers see
	 * only a failure value. That value differs by method: -1 for set, length, interStore, move,
	 * rem and unionStore. It is null for diff, diffStore, inter, getAll, randiomPop, pop,
	 * randMember and union, and false for contain.
	 */
	private static final EDLogger log = LoggerManager.getLogger(LoggerEnum.REDIS_UTILS_ERROR.getValue());

	public String getCacheAreaName() {
		return RedisResourceInit.getCacheAreaName();
	}

	/**
	 * <p>
	 * 函数描述：将一条或多条新成员加入Set中。 <br>
	 * 函数参数：
	 * <li>
	 * key：Set的唯一标识。
	 * <li>
	 * members：待加入到Set中的成员。可批量push一个或多个成员。
	 * <p>
	 * 返回值说明：
	 * <li>
	 * 成功：返回值为被成功添加进Set的成员数量，已存在的成员不计入
	 * <li>
	 * 失败：返回-1，如当Key已存在但Key的数据类型不是Set类型时
	 * </p>
	 */
	public long set(String key, String... members) {
		// cluster starts as null so the finally block still compiles and runs when borrowing
		// throws. In that case the value passed back is still null.
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// sadd counts only members new to the set. Adding "a", "a", "b" to a set that already
			// holds "b" returns 1.
			return cluster.sadd(key, members);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return -1;
	}

	/**
	 * <p>
	 * 函数描述：将一条或多条新成员加入Set中。 <br>
	 * 函数参数：
	 * <li>
	 * key ：Set的唯一标识。
	 * <li>
	 * members ：待加入到Set中的成员。
	 * <p>
	 * 返回值说明：
	 * <li>
	 * 成功：返回值为被成功添加进Set的成员数量，已存在的成员不计入
	 * <li>
	 * 失败：返回-1，如当Key已存在但Key的数据类型不是Set类型时
	 * </p>
	 * 
	 */
	public long set(byte[] key, byte[]... members) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.sadd(key, members);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return -1;
	}

	/**
	 * <p>
	 * 函数描述：返回一个Set中的成员数量。 <br>
	 * 函数参数：
	 * <li>
	 * key：Set的唯一标识。
	 * <p>
	 * 返回值说明：
	 * <li>
	 * 成功：返回值为Set中的成员数量
	 * <li>
	 * 失败：返回-1，如当Key已存在但Key的数据类型不是Set类型时
	 * </p>
	 * 
	 */
	public long length(String key) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// scard returns 0 for a missing key, so 0 means empty or absent, while -1 means the
			// call failed.
			return cluster.scard(key);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return -1;

	}

	/**
	 * <p>
	 * 函数描述：返回一个Set中的成员数量。 <br>
	 * 参数说明：
	 * <li>
	 * key：Set的唯一标识。
	 * <p>
	 * 返回值说明：
	 * <li>
	 * 成功：返回值为Set中的成员数量。
	 * <li>
	 * 失败：返回-1，如当Key已存在但Key的数据类型不是Set类型时
	 * </p>
	 * 
	 */
	public long length(byte[] key) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.scard(key);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return -1;

	}

	/**
	 * <p>
	 * 函数描述：返回第一个Set相对于其余Set的差集成员。 <br>
	 * 函数参数： <li> keys：Set的唯一标识。
	 * <p>
	 * 返回值说明：
	 * <li> 成功：差集成员。
	 * <li> 失败：返回null，如当有Key已存在但Key的数据类型不是Set类型时
	 * </p>
	 * 
	 */
	public Set<String> diff(String... keys) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// The result is the first key minus all the others, so key order matters, and a
			// missing key counts as empty. With {a,b,c} first and {b} second the result is {a,c};
			// swapping them gives an empty set.
			return cluster.sdiff(keys);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return null;
	}

	/**
	 * <p>
	 * 函数描述：返回第一个Set相对于其余Set的差集成员 <br>
	 * 函数参数：
	 * <li>keys：Set的唯一标识
	 * <p>
	 * 返回值说明：
	 * <li> 成功：差集成员。
	 * <li> 失败：返回null，如当有Key已存在但Key的数据类型不是Set类型时
	 * </p>
	 * 
	 */
	public Set<byte[]> diff(byte[]... keys) {
		// The returned byte[] members compare by identity, not content, so looking up a member in
		// this set needs an array-aware comparison.
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.sdiff(keys);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return null;
	}

	/**
	 * <p>
	 * 函数描述：求第一个Set相对于其余Set的差集，并将结果保存到dstkey中 <br>
	 * 函数参数：
	 * <li>dstkey：保存结果的Set的唯一标识
	 * <li>keys：Set数组
	 * <p>
	 * 返回值说明：
	 * <li>
	 * 成功：保存在dstkey中的成员数量
	 * <li>
	 * 失败：返回null，如当有Key已存在但Key的数据类型不是Set类型时
	 * </p>
	 * 
	 */
	public Long diffStore(String dstkey, String... keys) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// dstkey is overwritten with the difference. On failure this overload gives null, not
			// the -1 that interStore and unionStore give.
			return cluster.sdiffstore(dstkey, keys);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return null;

	}

	/**
	 * <p>
	 * 函数描述：求第一个Set相对于其余Set的差集，并将结果保存到dstkey中 <br>
	 * 函数参数：
	 * <li>dstkey：保存结果的Set的唯一标识
	 * <li>keys：Set数组
	 * <p>
	 * 返回值说明：
	 * <li>
	 * 成功：保存在dstkey中的成员数量。
	 * <li>
	 * 失败：返回null，如当有Key已存在但Key的数据类型不是Set类型时
	 * </p>
	 * 
	 */
	public Long diffStore(byte[] dstkey, byte[]... keys) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.sdiffstore(dstkey, keys);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return null;

	}

	/**
	 * <p>
	 * 查看多个Set的成员的交集 <br>
	 * 函数描述：返回交集成员 <br>
	 * 函数参数：
	 * <li>keys：Set的唯一标识
	 * <p>
	 * 返回值说明：
	 * <li>
	 * 成功：交集成员
	 * <li> 失败：返回null，如当有Key已存在但Key的数据类型不是Set类型时
	 * </p>
	 * 
	 */
	public Set<String> inter(String... keys) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// If any key is missing, the intersection is empty.
			return cluster.sinter(keys);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return null;

	}

	/**
	 * <p>
	 * 查看多个Set的成员的交集 <br>
	 * 函数描述：返回交集成员 <br>
	 * 函数参数：
	 * <li>keys：Set的唯一标识
	 * <p>
	 * 返回值说明：
	 * <li>
	 * 成功：交集成员.
	 * <li>
	 * 失败：返回null，如当有Key已存在但Key的数据类型不是Set类型时.
	 * </p>
	 * 
	 */
	public Set<byte[]> inter(byte[]... keys) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.sinter(keys);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return null;
	}

	/**
	 * <p>
	 * 函数描述：求多个Set的交集，并将结果保存到dstkey中 <br>
	 * 函数参数：
	 * <li>dstkey：保存结果的Set的唯一标识
	 * <li>keys：Set数组
	 * <p>
	 * 返回值说明：
	 * <li> 成功：保存在dstkey中的交集成员数量. 
	 * <li> 失败：返回-1，如当有Key已存在但Key的数据类型不是Set类型时.
	 * </p>
	 * 
	 */
	public Long interStore(String dstkey, String... keys) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// dstkey is overwritten with the intersection. When the intersection is empty, dstkey
			// is removed rather than left as an empty set, and 0 is returned.
			return cluster.sinterstore(dstkey, keys);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return -1L;
	}

	/**
	 * <p>
	 * 函数描述：求多个Set的交集，并将结果保存到dstkey中 <br>
	 * 参数说明：
	 * <li>dstkey：保存结果的Set的唯一标识
	 * <li>keys：Set数组
	 * <p>
	 * 返回值说明：
	 * <li> 成功：保存在dstkey中的交集成员数量. 
	 * <li>失败：返回-1，如当有Key已存在但Key的数据类型不是Set类型时.
	 * </p>
	 * 
	 */
	public Long interStore(byte[] dstkey, byte[]... keys) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.sinterstore(dstkey, keys);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return -1L;

	}

	/**
	 * <p>
	 * 查看一个成员是否存在于Set中 <br>
	 * 函数描述：判断成员是否属于本Key的集合内 <br>
	 * 函数参数：
	 * <li>key：Set的唯一标识
	 * <li>member：待查找的成员
	 * <p>
	 * 返回值说明：
	 * <li> 成功：true 属于该Key的集合中；false 不属于该Key的集合中 
	 * <li> 失败：返回false，如当Key已存在但Key的数据类型不是Set类型时
	 * </p>
	 * 
	 */
	public Boolean contain(String key, String member) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// false comes back both for a non-member and for a failed call, so the two cannot be
			// told apart from this result.
			return cluster.sismember(key, member);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return false;
	}

	/**
	 * <p>
	 * 查看一个成员是否存在于Set中 <br>
	 * 函数描述：判断成员是否属于本Key的集合内 <br>
	 * 函数参数：
	 * <li>key：Set的唯一标识
	 * <li>member：待查找的成员
	 * <p>
	 * 返回值说明:
	 * <li> 成功：true 属于该Key的集合中；false 不属于该Key的集合中. 
	 * <li> 失败：返回false，如当Key已存在但Key的数据类型不是Set类型时.
	 * </p>
	 * 
	 */
	public Boolean contain(byte[] key, byte[] member) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.sismember(key, member);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return false;
	}

	/**
	 * <P>
	 * 函数描述：获取SET的全部成员
	 * <p>
	 * 函数参数：
	 * <li>key：SET名
	 * <p>
	 * 返回值说明：
	 * <li> 成功：SET的全部成员
	 * <li> 失败：返回null，如当Key已存在但Key的数据类型不是Set类型时.
	 * </p>
	 * 
	 */
	public Set<String> getAll(String key) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.smembers(key);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return null;

	}

	/**
	 * <P>
	 * 函数描述：获取SET的全部成员
	 * <p>
	 * 函数参数：
	 * <li>key：SET名
	 * <p>
	 * 返回值说明：
	 * <li> 成功：SET的全部成员
	 * <li> 失败：返回null，如当Key已存在但Key的数据类型不是Set类型时.
	 * </p>
	 * 
	 */
	public Set<byte[]> getAll(byte[] key) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.smembers(key);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return null;

	}

	/**
	 * <P>
	 * 函数描述：将成员从一个SET移动到另一个SET
	 * <p>
	 * 函数参数：
	 * <li>srckey：源SET名
	 * <li>dstkey：目标SET名
	 * <li>member：需要移动的成员名
	 * <p>
	 * 返回值说明:
	 * <li> 成功：移动成功返回1，srckey中没有要移动的member时返回0
	 * <li> 失败：返回-1，如srckey或dstkey已存在但非SET时
	 * </p>
	 * 
	 */
	public Long move(String srckey, String dstkey, String member) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// smove is atomic on the server, so other clients never see the member in both sets or
			// in neither. It returns 0 when srckey does not hold the member, and then nothing
			// changes.
			return cluster.smove(srckey, dstkey, member);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return -1L;
	}

	/**
	 * <P>
	 * 函数描述：将成员从一个SET移动到另一个SET
	 * <p>
	 * 函数参数：
	 * <li>srckey：源SET名
	 * <li>dstkey：目标SET名
	 * <li>member：需要移动的成员名
	 * <p>
	 * 返回值说明:
	 * <li>成功：移动成功返回1，srckey中没有要移动的member时返回0
	 * <li>失败：返回-1，如srckey或dstkey已存在但非SET时
	 * </p>
	 */
	public Long move(byte[] srckey, byte[] dstkey, byte[] member) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.smove(srckey, dstkey, member);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return -1L;

	}

	/**
	 * <P>
	 * 函数描述：随机pop集合中的一个元素
	 * <p>
	 * 函数参数：
	 * <li>key：集合名
	 * <p>
	 * 返回值说明：
	 * <li>
	 * 成功：集合中pop的一个元素
	 * <li>
	 * 失败：返回null，如key已存在但key对应非SET时
	 * </p>
	 * 
	 */
	public String randiomPop(String key) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// Unlike randMember, this removes the returned member from the set. null also comes
			// back when the key is missing or the set is empty, not only on failure.
			return cluster.spop(key);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return null;

	}

	/**
	 * <P>
	 * 函数描述：随机pop集合中的一个元素
	 * <p>
	 * 函数参数：
	 * <li>key：集合名
	 * <p>
	 * 返回值说明：
	 * <li>
	 * 成功：集合中pop的一个元素. 
	 * <li>
	 * 失败：返回null，如key已存在但key对应非SET时.
	 * </p>
	 * 
	 */
	public byte[] randiomPop(byte[] key) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.spop(key);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return null;

	}

	/**
	 * <P>
	 * 函数描述：pop出集合中的一个或多个元素
	 * <p>
	 * 函数参数：
	 * <li>key：集合名
	 * <li>count：需要pop的元素数量
	 * <p>
	 * 返回值说明：
	 * <li>
	 * 成功：集合中pop出的元素，最多count个
	 * <li>
	 * 失败：返回null，如key已存在但key对应非SET时
	 * </p>
	 * 
	 */
	public Set<String> pop(String key, int count) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// At most count members are removed and returned, fewer when the set is smaller. A
			// missing key gives an empty result.
			return cluster.spop(key, count);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return null;
	}

	/**
	 * <P>
	 * 函数描述：pop出集合中的一个或多个元素
	 * <p>
	 * 函数参数：
	 * <li>key：集合名
	 * <li>count：需要pop的元素数量
	 * <p>
	 * 返回值说明：
	 * <li>
	 * 成功：集合中pop出的元素，最多count个
	 * <li>
	 * 失败：返回null，如key已存在但key对应非SET时
	 * </p>
	 * 
	 */
	public Set<byte[]> pop(byte[] key, int count) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.spop(key, count);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return null;
	}

	/**
	 * <P>
	 * 函数描述：随机读取集合中的一个元素
	 * <p>
	 * 函数参数：
	 * <li>key：集合名
	 * <p>
	 * 返回值说明：
	 * <li>
	 * 成功：随机得到集合中的一个元素
	 * <li>
	 * 失败：返回null，如key已存在但key对应非SET时。
	 * </p>
	 * 
	 */
	public String randMember(String key) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// Reads a member without removing it; repeated calls may return the same member.
			return cluster.srandmember(key);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return null;
	}

	/**
	 * <P>
	 * 函数描述：随机读取集合中的一个元素
	 * <p>
	 * 函数参数：
	 * <li>key：集合名
	 * <p>
	 * 返回值说明：
	 * <li> 成功：随机得到集合中的一个元素
	 * <li> 失败：返回null，如key已存在但key对应非SET时。
	 * </p>
	 * 
	 */
	public byte[] randMember(byte[] key) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.srandmember(key);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return null;

	}

	/**
	 * <P>
	 * 函数描述：随机读取集合中的count个元素
	 * <p>
	 * 函数参数：
	 * <li>key：集合名
	 * <li>count：随机读取元素数量
	 * <p>
	 * 返回值说明：
	 * <li>
	 * 成功：List类型membes的列表，每个元素为一个String类型的member值。count为正数时，列表的长度为count和总数的最小值。
	 * <li>
	 * 失败：返回null，如key已存在但key对应非SET时。
	 * </p>
	 * 
	 */
	public List<String> randMember(String key, int count) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// A positive count gives distinct members, at most the set size. A negative count
			// gives exactly |count| members that may repeat, which is why this returns a List.
			// With a 3-member set, count 5 returns 3 items and count -5 returns 5.
			return cluster.srandmember(key, count);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return null;
	}

	/**
	 * <P>
	 * 函数描述：随机读取集合中的count个元素
	 * <p>
	 * 函数参数：
	 * <li>key：集合名
	 * <li>count：随机读取元素数量
	 * <p>
	 * 返回值说明：
	 * <li>
	 * 成功：List类型membes的列表，每个元素为一个byte[]类型的member值。count为正数时，列表的长度为count和总数的最小值。
	 * <li> 失败：返回null，如key已存在但key对应非SET时。
	 * </p>
	 * 
	 */
	public List<byte[]> randMember(byte[] key, int count) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.srandmember(key, count);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return null;
	}

	/**
	 * <P>
	 * 函数描述：将一条或多条成员从集合中删除
	 * <p>
	 * 函数参数：
	 * <li>key：集合名
	 * <li>members：待删除成员的变参数据
	 * <p>
	 * 返回值说明：
	 * <li>成功：返回被删除的成员个数
	 * <li> 失败：返回-1，如key已存在但key对应非SET时。
	 * </p>
	 * 
	 */
	public Long rem(String key, String... members) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// srem counts only members actually present, so removing "a" and "z" from {a,b}
			// returns 1. Removing the last member deletes the key.
			return cluster.srem(key, members);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return -1L;

	}

	/**
	 * <P>
	 * 函数描述：将一条或多条成员从集合中删除
	 * <p>
	 * 函数参数：
	 * <li> key ：集合名
	 * <li>members：待删除成员的变参数据
	 * <p>
	 * 返回值说明：
	 * <li>成功：返回被删除的成员个数。
	 * <li>失败：返回-1，如key已存在但key对应非SET时。
	 * </p>
	 * 
	 */
	public Long rem(byte[] key, byte[]... members) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.srem(key, members);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return -1L;

	}

	/**
	 * <P>
	 * 函数描述：返回给定SET的并集
	 * <p>
	 * 函数参数：
	 * <li> keys ：数组
	 * <p>
	 * 返回值说明：
	 * <li>
	 * 成功：在本组Key中的并集集合，不存在的Key视为空集合
	 * <li>失败：返回null，如当Key已存在但Key的数据类型不是Set类型时。
	 * </p>
	 * 
	 */
	public Set<String> union(String... keys) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// Missing keys count as empty, so a union over only missing keys is an empty set, not
			// null. Here null means the call failed.
			return cluster.sunion(keys);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return null;
	}

	/**
	 * <P>
	 * 函数描述：返回给定SET的并集
	 * <p>
	 * 函数参数：
	 * <li> keys ：数组
	 * <p>
	 * 返回值说明：
	 * <li>
	 * 成功：在本组Key中的并集集合，不存在的Key视为空集合.
	 * <li> 失败：返回null，如当Key已存在但Key的数据类型不是Set类型时.
	 * </p>
	 * 
	 */
	public Set<byte[]> union(byte[]... keys) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.sunion(keys);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return null;
	}

	/**
	 * <P>
	 * 函数描述：给命令中指定的多个KEY取并集，并将该并集保存到指定的KEY中
	 * <p>
	 * 函数参数：
	 * <li>dstkey：需要维持结果集的SET名
	 * <li>keys：SET名,数量可变的参数
	 * <p>
	 * 返回值说明：
	 * <li>
	 * 成功：并集成员的数量
	 * <li>
	 * 失败：返回-1，如当Key已存在但Key的数据类型不是Set类型时。
	 * </p>
	 * 
	 */
	public Long unionStore(String dstkey, String... keys) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			// dstkey is overwritten with the union, even when it is also one of the source keys.
			// The count returned is the size of the stored set.
			return cluster.sunionstore(dstkey, keys);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return -1L;

	}

	/**
	 * <P>
	 * 函数描述：给命令中指定的多个KEY取并集，并将该并集保存到指定的KEY中
	 * <p>
	 * 函数参数：
	 * <li> dstkey ：需要维持结果集的SET名
	 * <li>keys：SET名,数量可变的参数
	 * <p>
	 * 返回值说明：
	 * <li>
	 * 成功：并集成员的数量
	 * <li> 失败：返回-1，如当Key已存在但Key的数据类型不是Set类型时.
	 * </p>
	 * 
	 */
	public Long unionStore(byte[] dstkey, byte[]... keys) {
		Jedis cluster = null;
		try {
			cluster = RedisResourceInit.getRedisResource();
			return cluster.sunionstore(dstkey, keys);
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Error occured when set data from Redis cache,method is set", ex);
		} finally {
			RedisResourceInit.returnRedisResouce(cluster);
		}
		return -1L;

	}
}
