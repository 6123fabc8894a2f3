/*
 * Wraps Redis string commands, both single calls and pipelined batches, in methods that each
 * borrow a connection from RedisResourceInit, run the work and hand the connection back in a
 * finally block. Every method catches any exception, logs it and returns a fixed value (false, -1,
 * -10000 or null) or returns quietly, so callers must check return values instead of catching
 * errors. String and byte[] overloads mirror each other command for command. Keys go to Redis
 * exactly as given; no cache-area prefix is added here.
 */
package com.renlaria.redis.tools.string;

import com.renlaria.ed.logger.EDLogger;
import com.renlaria.ed.logger.LoggerManager;
import com.renlaria.redis.bean.CacheKeyValueByteEntity;
import com.renlaria.redis.bean.CacheKeyValueStringEntity;
import com.renlaria.redis.log.LoggerEnum;
import com.renlaria.redis.utils.RedisResourceInit;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.Pipeline;

public class RedisStringUtil {

    /** 日志对象***/
    private static final EDLogger log = LoggerManager.getLogger(LoggerEnum.REDIS_UTILS_ERROR.getValue());
    
    
    /**
         * 获取缓存区
     * @return
     */
    public String getCacheAreaName(){
        // Delegates to the shared static value, which is loaded from configuration on the first
        // call when it is still empty or blank.
        return RedisResourceInit.getCacheAreaName();
    }
    

    /***
     * 保存一个KEY和VALUE到redis缓存
     * @param key
     * @param value
     */
    public boolean set(String key,String value) {
        // Starts as null so the finally block can tell whether a connection was obtained; if the
        // borrow fails or yields null, the next line throws, the catch returns false and the
        // release call skips the null.
        Jedis cluster = null;
        try {
            cluster = RedisResourceInit.getRedisResource();
            String exec_result = cluster.set(key, value);
            // Redis answers a plain SET with "OK", which gives true; a null or any other reply
            // fails the case-insensitive match, so the method returns false without throwing.
            if(!StringUtils.equalsIgnoreCase("OK", exec_result)){
                return false;  
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when set data from Redis cache,method is set",e);
            return false;
        } finally {
            // Runs on every exit path, including the early returns above, so the borrowed
            // connection is always handed back exactly once.
            RedisResourceInit.returnRedisResouce(cluster);
        }
        
    }

    /***
     * 保存一个KEY和VALUE到redis缓存
     * @param key
     * @param value
     */
    public boolean set(byte[] key,byte[] value) {
        Jedis cluster = null;
        try {
            cluster = RedisResourceInit.getRedisResource();
            String exec_result = cluster.set(key, value);
            if(!StringUtils.equalsIgnoreCase("OK", exec_result)){
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when set data from Redis cache,method is set",e);
            return false;
        } finally {
            RedisResourceInit.returnRedisResouce(cluster);
        }
        
    }
    

    /***
     * key不存在时保存一个KEY和VALUE到redis缓存
     * @param key
     * @param value
     */
    public long setnx(String key,String value) {
        Jedis cluster = null;
        try {
            cluster = RedisResourceInit.getRedisResource();
            // Returns the SETNX reply: 1 when the key was written and 0 when it already existed,
            // so -1 from the catch marks a failure as distinct from an existing key.
            return cluster.setnx(key, value);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when set data from Redis cache,method is set",e);
            return -1;
        } finally {
            RedisResourceInit.returnRedisResouce(cluster);
        }
    }

    /***
     * key不存在时保存一个KEY和VALUE到redis缓存
     * @param key
     * @param value
     */
    public void setnx(byte[] key,byte[] value) {
        Jedis cluster = null;
        try {
            cluster = RedisResourceInit.getRedisResource();
            // The SETNX reply is dropped, so callers of this overload cannot tell whether the key
            // was written or already existed.
            cluster.setnx(key, value);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when set data from Redis cache,method is set",e);
            return;
        } finally {
            RedisResourceInit.returnRedisResouce(cluster);
        }
    }    
    
    /**
     * 保存一个key和value到redis缓存
     * @param key 
     * @param value
     * @param expire 过期时间
     */
    public void set(String key,String value,int expire) {
        Jedis cluster = null;
        try {
            cluster = RedisResourceInit.getRedisResource();
            // SETEX takes the key, then the lifetime in seconds, then the value, so it writes the
            // value and its expiry in one command.
            cluster.setex(key, expire, value);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when set data from Redis cache,method is set",e);
            return;
        } finally {
            RedisResourceInit.returnRedisResouce(cluster);
        }
    }

    /**
     * 保存一个key和value到redis缓存
     * @param key
     * @param value
     * @param expire 过期时间
     */
    public void set(byte[] key,byte[] value,int expire) {
        Jedis cluster = null;
        try {
            cluster = RedisResourceInit.getRedisResource();
            cluster.setex(key, expire, value);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when set data from Redis cache,method is set",e);
            return;
        } finally {
            RedisResourceInit.returnRedisResouce(cluster);
        }
    }    
    
    /**
     * 批量保存key和value到redis缓存
     * @param cacheMap
     */
    public void setBatchToString(Map<String,String> cacheMap) {
        Jedis cluster = null;
        try {
            cluster = RedisResourceInit.getRedisResource();
            // The pipeline queues commands on this one connection and sends them without waiting
            // for each reply, which saves a round trip per entry.
            Pipeline pipeline = cluster.pipelined();
            // An empty map queues nothing, and the sync below then completes with no replies.
            for (Map.Entry<String, String> entry : cacheMap.entrySet()) {
                pipeline.set(entry.getKey(), entry.getValue());
            }
            // Flushes the queued commands and reads back all replies before the finally block
            // releases the connection; without this call the queued commands might never reach the
            // server.
            pipeline.sync();
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when setBatch data from Redis cache,method is set",e);
            return;
        } finally {
            RedisResourceInit.returnRedisResouce(cluster);
        }
    }

    /**
     * 批量保存key和value到redis缓存
     * @param cacheMap
     */
    public void setBatchToByte(Map<byte[],byte[]> cacheMap) {
        Jedis cluster = null;
        try {
            cluster = RedisResourceInit.getRedisResource();
            Pipeline pipeline = cluster.pipelined();
            for (Map.Entry<byte[], byte[]> entry : cacheMap.entrySet()) {
                pipeline.set(entry.getKey(), entry.getValue());
            }
            pipeline.sync();
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when setBatch data from Redis cache,method is set",e);
            return;
        } finally {
            RedisResourceInit.returnRedisResouce(cluster);
        }
    }
     
    /**
     * 批量保存key和value到redis缓存
     * @param cacheMap
     * @param expire 过期时间
     */
    public void setBatchToString(Map<String,String> cacheMap,int expire) {
        Jedis cluster = null;
        try {
            cluster = RedisResourceInit.getRedisResource();
            Pipeline pipeline = cluster.pipelined();
            for (Map.Entry<String, String> entry : cacheMap.entrySet()) {
                // Every entry gets the same lifetime; for example, expire 60 gives each key in the
                // map a 60-second TTL.
                pipeline.setex(entry.getKey(), expire, entry.getValue());
            }
            pipeline.sync();
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when setBatch data from Redis cache,method is set",e);
            return;
        } finally {
            RedisResourceInit.returnRedisResouce(cluster);
        }
    }

    /**
     * 批量保存key和value到redis缓存
     * @param cacheMap
     * @param expire 过期时间
     */
    public void setBatchToByte(Map<byte[],byte[]> cacheMap,int expire) {
        Jedis cluster = null;
        try {
            cluster = RedisResourceInit.getRedisResource();
            Pipeline pipeline = cluster.pipelined();
            for (Map.Entry<byte[], byte[]> entry : cacheMap.entrySet()) {
                pipeline.setex(entry.getKey(), expire, entry.getValue());
            }
            pipeline.sync();
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when setBatch data from Redis cache,method is set",e);
            return;
        } finally {
            RedisResourceInit.returnRedisResouce(cluster);
        }
    }    
    
    /**
     * 批量保存key和value到redis缓存，跳过key或value为空的项
     * @param entityList
     */
    public void setBatchToString(List<CacheKeyValueStringEntity> entityList) {
        Jedis cluster = null;
        try {
            cluster = RedisResourceInit.getRedisResource();
            Pipeline pipeline = cluster.pipelined();
            for ( CacheKeyValueStringEntity cacheKVEntity : entityList) {
                // Entries whose key or value is null or "" are skipped without error, and each
                // kept entry uses its own expire value instead of a shared one.
                if(!isEmpty(cacheKVEntity.getKey())&&!isEmpty(cacheKVEntity.getValue())){
                    pipeline.setex(cacheKVEntity.getKey(), cacheKVEntity.getExpire(), cacheKVEntity.getValue());
                }
            }
            pipeline.sync();
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when setBatch data from Redis cache,method is set",e);
            return;
        } finally {
            RedisResourceInit.returnRedisResouce(cluster);
        }
    }

    /**
     * 批量保存key和value到redis缓存，跳过key或value为null的项
     * @param entityList
     */
    public void setBatchToByte(List<CacheKeyValueByteEntity> entityList) {
        Jedis cluster = null;
        try {
            cluster = RedisResourceInit.getRedisResource();
            Pipeline pipeline = cluster.pipelined();
            for ( CacheKeyValueByteEntity cacheKVEntity : entityList) {
                // Only null is filtered here, so an entry with an empty byte array for its key or
                // value is still sent to Redis.
                if(cacheKVEntity.getKey()!=null&&cacheKVEntity.getValue()!=null){
                    pipeline.setex(cacheKVEntity.getKey(), cacheKVEntity.getExpire(), cacheKVEntity.getValue());
                }
            }
            pipeline.sync();
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when setBatch data from Redis cache,method is set",e);
            return;
        } finally {
            RedisResourceInit.returnRedisResouce(cluster);
        }
    }    
    
    /***
     * 根据key获取redis缓存中的值
     * @param key
     * @return
     */
    public String get(String key) {
        // A null key returns at once, without borrowing a connection.
        if(null == key){
            return null;
        }
        Jedis cluster = null;
        try {
            cluster = RedisResourceInit.getRedisResource();
            // Redis gives null when the key does not exist.
            return cluster.get(key);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when get data from Redis cache,method is get",e);
        } finally {
            RedisResourceInit.returnRedisResouce(cluster);
        }
        // Reached only after an exception, so a null result can mean either a missing key or a
        // failed call.
        return null;
    }

    /***
     * 根据key获取redis缓存中的值
     * @param key
     * @return
     */
    public byte[] get(byte[] key) {
        if(null == key){
            return null;
        }
        Jedis cluster = null;
        try {
            cluster = RedisResourceInit.getRedisResource();
            return cluster.get(key);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when get data from Redis cache,method is get byte[]",e);
        } finally {
            RedisResourceInit.returnRedisResouce(cluster);
        }
        return null;
    }    
    
    /***
     * 根据key删除缓存中的值
     * @param key
     */
    public long delete(String key) {
        Jedis cluster = null;
        try {
            cluster = RedisResourceInit.getRedisResource();
            // DEL returns the number of keys removed, here 0 or 1, while -1 from the catch marks a
            // failure.
            return cluster.del(key);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when remove data from Redis cache",e);
            return -1;
        }finally{
            RedisResourceInit.returnRedisResouce(cluster);
        }
    }
    
    /***
     * 根据key删除缓存中的值
     * @param key
     */
    public long delete(byte[] key) {
        Jedis cluster = null;
        try {
            cluster = RedisResourceInit.getRedisResource();
            return cluster.del(key);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when remove data from Redis cache",e);
            return -1;
        }finally{
            RedisResourceInit.returnRedisResouce(cluster);
        }
    }

    /***
     * 根据key批量删除缓存中的值
     * @param keys
     */
    public void deleteByKeysOfString(List<String> keys) {
        Jedis cluster = null;
        try {
            cluster = RedisResourceInit.getRedisResource();
            // Sends one DEL per key over the same connection without a pipeline. If a call throws,
            // the loop stops there, and keys deleted before that point stay deleted.
            for (String string : keys) {
                cluster.del(string);
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when removeAll data from Redis cache",e);
            return;
        }finally{
            RedisResourceInit.returnRedisResouce(cluster);
        }
    }
    
    /***
     * 根据key批量删除缓存中的值
     * @param keys
     */
    public void deleteByKeysOfByte(List<byte[]> keys) {
        Jedis cluster = null;
        try {
            cluster = RedisResourceInit.getRedisResource();
            for (byte[] key:keys) {
                cluster.del(key);
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when removeAll data from Redis cache",e);
            return;
        }finally{
            RedisResourceInit.returnRedisResouce(cluster);
        }
    }


    /***
     * 更新key的过期时间
     * @param key
     * @param seconds 有效期
     */
    public long expire(String key,int seconds) {
        Jedis cluster = null;
        try {
            cluster = RedisResourceInit.getRedisResource();
            // EXPIRE returns 1 when the timeout was set and 0 when the key does not exist; -10000
            // marks a failed call.
            return cluster.expire(key,seconds);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when update redis expire",e);
            return -10000L;
        }finally{
            RedisResourceInit.returnRedisResouce(cluster);
        }
    }

    /***
     * 更新key的过期时间
     * @param key
     * @param seconds 有效期
     */
    public long expire(byte[] key,int seconds) {
        Jedis cluster = null;
        try {
            cluster = RedisResourceInit.getRedisResource();
            return cluster.expire(key,seconds);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when update redis expire",e);
            return -10000L;
        }finally{
            RedisResourceInit.returnRedisResouce(cluster);
        }
    }    

    /***
     * 检测key是否存在
     * @param key
     */
    public boolean exists(String key) {
        Jedis cluster = null;
        try {
            cluster = RedisResourceInit.getRedisResource();
            // A false result covers both an absent key and a failed call.
            return cluster.exists(key);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when check redis exists",e);
            return false;
        }finally{
            RedisResourceInit.returnRedisResouce(cluster);
        }
    }

    /***
     * 检测key是否存在
     * @param key
     */
    public boolean exists(byte[] key) {
        Jedis cluster = null;
        try {
            cluster = RedisResourceInit.getRedisResource();
            return cluster.exists(key);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error occured when check redis exists",e);
            return false;
        }finally{
            RedisResourceInit.returnRedisResouce(cluster);
        }
    }    
    /**
     * 判断某个字段是否为空或者为空字符串
     * @param source 需要判断的字段
     * @return 为空或者为""返回true，不为空返回false
     */
    private boolean isEmpty(String source){
        // True for null and "" only; a whitespace-only string such as "  " counts as not empty.
        return StringUtils.isEmpty(source);
    }

}
