package com.amazon.prism.keyvaluestore;

import com.amazon.prism.concurrent.NotifyFuture;
import com.amazon.prism.concurrent.NotifyFutureTask;
import com.amazon.prism.concurrent.NullNotifyFutureTask;
import com.amazon.prism.executors.ExecutorServiceProvider;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlinx.coroutines.Deferred;

/**
 * A key value store that caches values and provides a mechanism for writing through the cache
 * to a remote, authoritative source.
 *
 * Cached key values are always available synchronously for all read and write operations.
 */
public class CachedKeyValueStore implements AsyncKeyValueStore {
   /**
    * The write lock covers the cache change and the hand-off to the authoritative store together.
    * As a result, cache updates and write-through submissions happen in the same order. Reads
    * share the read lock.
    */
   private final ReentrantReadWriteLock mReadWriteLock = new ReentrantReadWriteLock();
   private final ReentrantReadWriteLock.ReadLock mReadLock = mReadWriteLock.readLock();
   private final ReentrantReadWriteLock.WriteLock mWriteLock = mReadWriteLock.writeLock();
   private final MemoryKeyValueStore mCacheStore;
   private final KeyValueStore mAuthoritativeStore;
   private final ExecutorService mExecutorService;
   private final AtomicInteger mPendingWrites = new AtomicInteger();

   private CachedKeyValueStore(final MemoryKeyValueStore cacheStore,
         final KeyValueStore authoritativeStore,
         final ExecutorService executorService) {
      mCacheStore = cacheStore;
      mAuthoritativeStore = authoritativeStore;
      mExecutorService = executorService;
   }

   /**
    * Constructs a {@link CachedKeyValueStore} without support for asynchronous operations.
    *
    * @param cacheStore Will be used to store key-value pairs in memory via write-through.
    * @param authoritativeStore Will be used to back the cached store, and all read misses will
    *                           fall-through to this store.
    */
   public CachedKeyValueStore(final MemoryKeyValueStore cacheStore,
         final KeyValueStore authoritativeStore) {
      // With no executor, every execute* method throws UnsupportedOperationException, and only the
      // Deferred-returning methods work.
      this(cacheStore, authoritativeStore, (ExecutorService)null);
   }

   /**
    * Constructs a {@link CachedKeyValueStore} with support for asynchronous operations.
    *
    * @param cacheStore Will be used to store key-value pairs in memory and will be the source of truth for
    *                   any operations that are executed.
    * @param authoritativeStore Will be used to reflect changes in the cache store via write-through.
    * @param executorServiceProvider Will be used to provide an ExecutorService for asynchronous operations.
    * @param name Name of the thread used in asynchronous execution.
    */
   public CachedKeyValueStore(final MemoryKeyValueStore cacheStore,
         final KeyValueStore authoritativeStore,
         final ExecutorServiceProvider executorServiceProvider,
         final String name) {
      this(cacheStore, authoritativeStore, executorServiceProvider.newSingleThreadPool(name));
   }

   @Override
   public NotifyFuture<Void> executeClear() {
      // This check runs before the lock is taken and before the cache is touched, so a missing
      // executor leaves the cache unchanged.
      validateExecutor();
      try {
         mWriteLock.lock();
         // The cache is cleared at once. The authoritative clear runs later on the executor, and
         // the returned future tracks only that later step.
         mCacheStore.clear();
         return executeAsync(new NullNotifyFutureTask(new Runnable() {
            @Override
            public void run() {
               mAuthoritativeStore.clear();
            }
         }));
      } finally {
         mWriteLock.unlock();
      }
   }

   @Override
   public NotifyFuture<String> executePut(final String key, final String value) {
      validateExecutor();
      try {
         mWriteLock.lock();
         // The cache is written first so that reads see the value immediately. The returned future
         // yields the key once the authoritative write has run.
         mCacheStore.put(key, value);
         return executeAsync(new NotifyFutureTask<String>(new Runnable() {
            @Override
            public void run() {
               mAuthoritativeStore.put(key, value);
            }
         }, key));
      } finally {
         mWriteLock.unlock();
      }
   }

   @Override
   public NotifyFuture<String> executePut(final String key, final List<String> value) {
      validateExecutor();
      try {
         mWriteLock.lock();
         mCacheStore.put(key, value);
         return executeAsync(new NotifyFutureTask<String>(new Runnable() {
            @Override
            public void run() {
               mAuthoritativeStore.put(key, value);
            }
         }, key));
      } finally {
         mWriteLock.unlock();
      }
   }

   @Override
   public NotifyFuture<KeyValueBatch> executePutBatch(final KeyValueBatch keyValueBatch) {
      validateExecutor();
      try {
         mWriteLock.lock();
         mCacheStore.putBatch(keyValueBatch);
         return executeAsync(new NotifyFutureTask<KeyValueBatch>(new Runnable() {
            @Override
            public void run() {
               mAuthoritativeStore.putBatch(keyValueBatch);
            }
         }, keyValueBatch));
      } finally {
         mWriteLock.unlock();
      }
   }

   @Override
   public NotifyFuture<String> executeDelete(final String key) {
      validateExecutor();
      try {
         mWriteLock.lock();
         mCacheStore.delete(key);
         return executeAsync(new NotifyFutureTask<String>(new Runnable() {
            @Override
            public void run() {
               mAuthoritativeStore.delete(key);
            }
         }, key));
      } finally {
         mWriteLock.unlock();
      }
   }

   private void validateExecutor() {
      if (mExecutorService == null) {
         throw new UnsupportedOperationException("Executor service provider required");
      }
   }

   /**
    * The task is returned as the future itself, so callers observe the completion of the
    * authoritative write.
    */
   private <T> NotifyFuture<T> executeAsync(final NotifyFutureTask<T> task) {
      mPendingWrites.incrementAndGet();
      mExecutorService.execute(new Runnable() {
         @Override
         public void run() {
            try {
               task.run();
            } finally {
               mPendingWrites.decrementAndGet();
            }
         }
      });
      return task;
   }

   @Override
   public Deferred<Boolean> clear() {
      try {
         mWriteLock.lock();
         mCacheStore.clear();
         // The cache is already cleared even if the authoritative clear later fails. The caller
         // gets the authoritative Deferred.
         return mAuthoritativeStore.clear();
      } finally {
         mWriteLock.unlock();
      }
   }

   @Override
   public Deferred<Boolean> put(final String key, final String value) {
      try {
         mWriteLock.lock();
         mCacheStore.put(key, value);
         return mAuthoritativeStore.put(key, value);
      } finally {
         mWriteLock.unlock();
      }
   }

   @Override
   public Deferred<Boolean> put(final String key, final List<String> value) {
      try {
         mWriteLock.lock();
         mCacheStore.put(key, value);
         return mAuthoritativeStore.put(key, value);
      } finally {
         mWriteLock.unlock();
      }
   }

   @Override
   public Deferred<Boolean> putBatch(final KeyValueBatch keyValueBatch) {
      try {
         mWriteLock.lock();
         mCacheStore.putBatch(keyValueBatch);
         return mAuthoritativeStore.putBatch(keyValueBatch);
      } finally {
         mWriteLock.unlock();
      }
   }

   @Override
   public Deferred<Boolean> delete(final String key) {
      try {
         mWriteLock.lock();
         mCacheStore.delete(key);
         return mAuthoritativeStore.delete(key);
      } finally {
         mWriteLock.unlock();
      }
   }

   @Override
   public String get(final String key) {
      try {
         mReadLock.lock();
         // On a miss, the authoritative value is copied into the cache when no background write is
         // pending. If the authoritative store also returns null, MemoryKeyValueStore.put removes
         // the key, so absent keys reach the authoritative store on every call.
         String value = mCacheStore.get(key);
         if (value == null) {
            final boolean noPendingWrites = mPendingWrites.get() == 0;
            value  = mAuthoritativeStore.get(key);
            if (noPendingWrites) {
               mCacheStore.put(key, value);
            }
         }
         return value;
      } finally {
         mReadLock.unlock();
      }
   }

   @Override
   public List<String> getStringList(String key) {
      try {
         mReadLock.lock();
         List<String> value = mCacheStore.getStringList(key);
         if (value == null) {
            final boolean noPendingWrites = mPendingWrites.get() == 0;
            value  = mAuthoritativeStore.getStringList(key);
            if (noPendingWrites) {
               mCacheStore.put(key, value);
            }
         }
         return value;
      } finally {
         mReadLock.unlock();
      }
   }

   @Override
   public boolean exists(final String key) {
      try {
         mReadLock.lock();
         // The authoritative store is consulted only when the cache does not hold the key.
         if (!mCacheStore.exists(key) && !mAuthoritativeStore.exists(key)) {
            return false;
         } else {
            return true;
         }
      } finally {
         mReadLock.unlock();
      }
   }

   @Override
   public Set<String> keySet() {
      try {
         mReadLock.lock();
         // Keys are listed from the authoritative store only. A key written through an execute*
         // method is missing here until its background write has run.
         return mAuthoritativeStore.keySet();
      } finally {
         mReadLock.unlock();
      }
   }

   @Override
   public AsyncScopedKeyValueStore scopeTo(final String scope) {
      return new AsyncScopedKeyValueStore(this, scope);
   }
}
