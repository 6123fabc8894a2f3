/*
 * Holds the single process-wide Redis connection pool, either a standalone JedisPool or a
 * JedisSentinelPool, and builds it lazily from RedisConfig the first time a connection is
 * requested. The configured run model decides which pool is built: "CLUSTER", compared ignoring
 * case, means sentinel mode, and anything else means standalone. The pools, the run model and the
 * cache-area name are static fields shared by every caller, and pool construction runs through a
 * synchronized method. Helpers also build keys by prefixing the area name and ":S:".
 */
package com.renlaria.redis.utils;

import com.renlaria.ed.logger.EDLogger;
import com.renlaria.ed.logger.LoggerManager;
import com.renlaria.redis.constant.RedisConfig;
import com.renlaria.redis.constant.RedisEnvConstants;
import com.renlaria.redis.log.LoggerEnum;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.JedisSentinelPool;

public class RedisResourceInit {

    /**
     * 连接池对象
     */
    private static JedisPool pool = null;
    /**
     * 集群连接池对象
     */
    private static JedisSentinelPool clusterPool = null;

    /** 日志对象***/
    private static final EDLogger log = LoggerManager.getLogger(LoggerEnum.REDIS_UTILS_ERROR.getValue());
    /** 哨兵集群配置**/
    private static Set<String> sentinelInfoSet;
    /** 运行模式***/
    public static String runModel;
    /** 缓存区域码**/
    public static String cacheAreaName;
    /**
          * 获取缓存分区
     * @return
     */
    public static String getCacheAreaName(){
        try {
            // isBlank already covers the empty case, so the name is reloaded whenever it is null,
            // "" or whitespace only.
            if(StringUtils.isEmpty(cacheAreaName)||StringUtils.isBlank(cacheAreaName)){
                cacheAreaName = RedisConfig.loadCashName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Returning from finally discards any exception from the load, so callers get the
            // current field value, which may still be null.
            return cacheAreaName;
        }
    }
    
    /**
         * 获取资源池
     * 
     * @return
     */
    public static synchronized Object getRedisResourcePool() {
        try {
            // The run model is re-read on every call and also published into the shared
            // environment map under "RUN_MODEL".
            runModel = RedisConfig.loadRunModel();
            RedisEnvConstants.getRedisEnvMap().put("RUN_MODEL", runModel);
            if (StringUtils.equalsIgnoreCase(runModel, "CLUSTER")) {
                // An existing pool is reused, and a new one is built only while the field is still
                // null.
                return clusterPool != null ? clusterPool : initRedisClusterPool();
            } else {
                return pool != null ? pool : initRedisAlonePool();
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.error("redis init resource pool is fail:", e);
            // A null result reaches getRedisResource, where calling getResource on it throws, is
            // caught, and produces a null connection.
            return null;
        }
    }
    
    /**
         * 单点模式
     */
    private static JedisPool initRedisAlonePool() {
        try {
            JedisPoolConfig config = new JedisPoolConfig();
            String host = RedisConfig.loadHost();
            String password = RedisConfig.loadPassword();
            int port = RedisConfig.loadPort();
            int timeout = RedisConfig.loadTimeOut();
            int database = RedisConfig.loadDataBase();
            // 连接耗尽时是否阻塞等待
            config.setBlockWhenExhausted(RedisConfig.loadBlockWhenExhausted());
            // 控制一个pool最多有多少个状态为idle(空闲的)的jedis实例
            config.setMaxIdle(RedisConfig.loadMaxIdle());
            // 控制一个pool最少有多少个状态为idle(空闲的)的jedis实例
            config.setMinIdle(RedisConfig.loadMinIdle());
            // 控制一个pool可分配多少个jedis实例，通过pool.getResource()来获取
            config.setMaxTotal(RedisConfig.loadMaxTotal());
            // 表示当borrow(引入)一个jedis实例时，最大的等待时间
            config.setMaxWaitMillis(RedisConfig.loadMaxWait());
            // 空闲时是否检测连接的有效性
            config.setTestWhileIdle(false);

            // 在borrow一个jedis实例时，是否提前进行validate操作；如果为true，则得到的jedis实例均是可用的
            config.setTestOnBorrow(true);
            // 在return给pool时，是否提前进行validate操作
            config.setTestOnReturn(false);
            // 每次空闲连接回收时检测的连接数
            config.setNumTestsPerEvictionRun(RedisConfig.loadNumTestsPerEvictionRun());
            // 表示一个对象空闲多久之后可以被移除池
            config.setMinEvictableIdleTimeMillis(RedisConfig.loadMinEvictableIdleTimeMillis());
            // 在保留最小空闲数的前提下，对象空闲多久之后可以被移除池
            config.setSoftMinEvictableIdleTimeMillis(RedisConfig.loadSoftMinEvictableIdleTimeMillis());
            // 空闲连接回收线程的执行间隔时间
            config.setTimeBetweenEvictionRunsMillis(RedisConfig.loadTimeBetweenEvictionRunsMillis());
            // 取连接是否为后进先出，此处为false
            config.setLifo(false);

            cacheAreaName = RedisConfig.loadCashName();
            // The field is assigned only after all settings load; if any load throws, the finally
            // block returns whatever the field already held, which is null on the first attempt.
            pool = new JedisPool(config, host, port, timeout, password, database);
            log.info("Redis Alone Manager init from local file success!\nRedis Run Model is Alone！");
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when init Redis cache", e);
        } finally {
            return pool;
        }
    }
    
    /***
     * 集群模式
     * @return
     */
    private static JedisSentinelPool initRedisClusterPool() {
        try {
            JedisPoolConfig config = new JedisPoolConfig();
            // 哨兵IP
            String host = RedisConfig.loadHosts();

            // StringUtils.split treats adjacent commas as one separator, so empty tokens vanish;
            // for example, hosts "h1,h2" with ports "26379,26380" pair up as h1:26379 and
            // h2:26380.
            String[] host_array = StringUtils.split(host, ",");
            // 哨兵端口
            String port = RedisConfig.loadPorts();
            String[] port_array = StringUtils.split(port, ",");
            // Hosts and ports are paired by position, so the two lists must have the same count;
            // otherwise the sentinel set is left unchanged, which is null on the first build.
            if (!ArrayUtils.isEmpty(host_array) && !ArrayUtils.isEmpty(port_array)
                    && ArrayUtils.getLength(host_array) == ArrayUtils.getLength(port_array)) {
                sentinelInfoSet = new HashSet<String>();
                for (int i = 0; i < host_array.length; i++) {
                    // isNotBlank already implies isNotEmpty, so this check only skips pairs in
                    // which either side is whitespace only.
                    if (StringUtils.isNotBlank(host_array[i]) && StringUtils.isNotEmpty(host_array[i])
                            && StringUtils.isNotBlank(port_array[i]) && StringUtils.isNotEmpty(port_array[i])) {
                        // Because the pairs go into a HashSet, a host:port pair listed twice
                        // becomes one sentinel entry.
                        sentinelInfoSet.add(host_array[i] + ":" + port_array[i]);
                    }
                }
            }
            int timeout = RedisConfig.loadTimeOut();
            int database = RedisConfig.loadDataBase();
            String mastername = RedisConfig.loadMasterName();
            String password = RedisConfig.loadPassword();
            // 连接耗尽时是否阻塞等待
            config.setBlockWhenExhausted(RedisConfig.loadBlockWhenExhausted());
            // 控制一个pool最多有多少个状态为idle(空闲的)的jedis实例
            config.setMaxIdle(RedisConfig.loadMaxIdle());
            // 控制一个pool最少有多少个状态为idle(空闲的)的jedis实例
            config.setMinIdle(RedisConfig.loadMinIdle());
            // 控制一个pool可分配多少个jedis实例，通过pool.getResource()来获取
            config.setMaxTotal(RedisConfig.loadMaxTotal());
            // 表示当borrow(引入)一个jedis实例时，最大的等待时间
            config.setMaxWaitMillis(RedisConfig.loadMaxWait());
            // 空闲时是否检测连接的有效性
            config.setTestWhileIdle(false);
            // 在borrow一个jedis实例时，是否提前进行validate操作；如果为true，则得到的jedis实例均是可用的
            config.setTestOnBorrow(true);
            // 在return给pool时，是否提前进行validate操作
            config.setTestOnReturn(false);

            // 每次空闲连接回收时检测的连接数
            config.setNumTestsPerEvictionRun(RedisConfig.loadNumTestsPerEvictionRun());
            // 表示一个对象空闲多久之后可以被移除池
            config.setMinEvictableIdleTimeMillis(RedisConfig.loadMinEvictableIdleTimeMillis());
            // 在保留最小空闲数的前提下，对象空闲多久之后可以被移除池
            config.setSoftMinEvictableIdleTimeMillis(RedisConfig.loadSoftMinEvictableIdleTimeMillis());
            // 空闲连接回收线程的执行间隔时间
            config.setTimeBetweenEvictionRunsMillis(RedisConfig.loadTimeBetweenEvictionRunsMillis());
            // 取连接是否为后进先出，此处为false
            config.setLifo(false);

            cacheAreaName = RedisConfig.loadCashName();
            // The sentinel pool asks the listed sentinels for the master registered under
            // mastername and connects to that server with the given timeout, password and
            // database.
            clusterPool = new JedisSentinelPool(mastername, sentinelInfoSet, config, timeout, password, database);
            log.info("Redis Cluster Manager init from local file success!\n Redis Run Model is Cluster");
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when init Redis cache", e);
        } finally {
            return clusterPool;
        }
    }
    
    /***
     * 获取一个redis的连接资源
     * @return
     */
    public static Jedis getRedisResource() {
        Jedis jedis = null;
        try {
            // If neither pool exists, one is built; if exactly one exists, it is used. When both
            // fields are set, none of these branches runs and null is returned.
            if (clusterPool == null && pool == null) {
                Object object = getRedisResourcePool();
                // The pool type follows getRedisResourcePool: any run model but "CLUSTER",
                // compared ignoring case, means the standalone pool.
                if (!StringUtils.equalsIgnoreCase(runModel, "CLUSTER")) {
                    pool = (JedisPool) object;
                    // With testOnBorrow set to true in the pool config, each connection is
                    // validated before it is handed out.
                    jedis = pool.getResource();
                } else {
                    clusterPool = (JedisSentinelPool) object;
                    jedis = clusterPool.getResource();
                }
            } else if (clusterPool != null && pool == null) {
                jedis = clusterPool.getResource();
            } else if (clusterPool == null && pool != null) {
                jedis = pool.getResource();
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when getRedisResource method ", e);
        }
        // Null here means pool creation or borrowing failed, and RedisStringUtil methods then fail
        // inside their try blocks and return their failure values.
        return jedis;
    }
    

    /***
     * 释放连接资源	
     * @param jedis
     */
    public static void returnRedisResouce(Jedis jedis){
        if (jedis != null) { 
            // On a connection taken from a Jedis pool, close hands it back to that pool instead of
            // dropping the socket.
            jedis.close();
        }
    }
    
    public static String getKeyName(String key) {
        // For example, area "app" with key "user1" gives "app:S:user1"; if the area name is still
        // null, string concatenation gives "null:S:user1".
        return cacheAreaName+":S:"+key;
    }
    
    /**
     * Null input gives null output, and each element is prefixed in place order through the
     * single-key overload.
     */
    public static String[] getKeyName(String[] keys) {
        if (keys == null) {
            return null;
        }
        
        String[] keyArray = new String[keys.length];
        for (int i = 0; i <keys.length; i++) { 
            keyArray[i] = getKeyName(keys[i]);
        }
        return keyArray;
    }
    
    public static byte[][] getKeyNameToByte(String[] keys){
        if (keys == null) {
            return null;
        }
        
        byte[][] keyArray = new byte[keys.length][];
        for (int i = 0; i <keys.length; i++) { 
            // getBytes uses the platform default charset, so the byte keys match the string keys
            // only when that charset encodes them the same way.
            keyArray[i] = getKeyName(keys[i]).getBytes();
        }
        return keyArray;
    }
    
    public static String getKeyName(byte[] key) {
        // A null key becomes the text "null" in the result, and a non-null key is decoded with the
        // platform default charset.
        return cacheAreaName+":S:"+(key == null ? null : new String(key));
    }
    
}
