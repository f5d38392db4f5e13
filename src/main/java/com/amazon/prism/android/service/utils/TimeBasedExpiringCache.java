package com.amazon.prism.android.service.utils;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * TimeBasedExpiringCache is a variation of @see Map. It will expire all entries
 * every @see ttl milliseconds.
 *
 * @param <T> Type of the cached values
 */
public class TimeBasedExpiringCache<T> {
  /**
   * ConcurrentHashMap rejects null keys and values with NullPointerException in get and put.
   */
  private Map<String, T> cache;
  private int ttl;

  public TimeBasedExpiringCache(int ttl) {
    this.cache = new ConcurrentHashMap<>();
    this.ttl = ttl;
    scheduleExpiration();
  }

  /**
   * Retrieves data if it exists in the cache by key.
   *
   * @param key the data key
   * @return either the cache data or null if it doesn't exist
   */
  public T get(String key) {
    return cache.get(key);
  }

  /**
   * Puts data into the cache.
   *
   * @param key of the data
   * @param data item to be cached
   */
  public void put(String key, T data) {
    cache.put(key, data);
  }

  /**
   * Clears all cache items.
   */
  public void clearCache() {
    this.cache.clear();
  }

  private void scheduleExpiration() {
    // Delay 0 clears at once. After that, every ttl ms all entries are dropped regardless of age,
    // so an entry lives between 0 and ttl ms. ttl must be positive, or scheduling throws
    // IllegalArgumentException. The timer stops once the cache is no longer referenced.
    startExpirationTimer(new WeakReference<>(this), ttl);
  }

  private static <T> void startExpirationTimer(final WeakReference<TimeBasedExpiringCache<T>> ref,
      int ttl) {
    final Timer timer = new Timer(true);
    timer.scheduleAtFixedRate(new TimerTask() {
      @Override
      public void run() {
        TimeBasedExpiringCache<T> owner = ref.get();
        if (owner == null) {
          timer.cancel();
          return;
        }
        owner.cache.clear();
      }
    }, 0, ttl);
  }
}
