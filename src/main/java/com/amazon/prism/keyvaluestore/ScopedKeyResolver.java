package com.amazon.prism.keyvaluestore;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Resolves scoped keys.
 *
 */
final class ScopedKeyResolver {
   /**
    * Separates the scope from the key with this.
    */
   public static final String SCOPE_SEPARATOR = ":";

   private ScopedKeyResolver() {
      // Hide constructor
   }

   /**
    * Validates the scope name of the key.
    *
    * @param scope The scope to be validated.
    */
   public static void validateScope(final String scope) {
      // Because a scope cannot contain the separator, the first ":" in a scoped key always ends
      // the scope. For example, "a:b:c" splits into scope "a" and key "b:c".
      if (scope == null) {
         throw new IllegalArgumentException("Scope cannot be null");
      } else if (scope.contains(SCOPE_SEPARATOR)) {
         throw new IllegalArgumentException(
               String.format("Scope cannot contain the separator character: \"%s\"", SCOPE_SEPARATOR));
      }
   }

   /**
    * Gets the scoped key from the given scope and key.
    *
    * @param scope The key's scope.
    * @param key The key.
    * @return Returns a scoped key.
    */
   public static String getScopedKey(final String scope, final String key) {
      // The key is not validated, so scope "s" with key "x:y" becomes "s:x:y".
      return scope + SCOPE_SEPARATOR + key;
   }

   /**
    * Gets the {@link KeyValueBatch} from the given scope and key-value batch.
    *
    * @param scope The key's scope.
    * @param batch The {@link KeyValueBatch} to modify.
    * @return Returns the {@link KeyValueBatch} with all keys under the given scope.
    */
   public static KeyValueBatch getScopedBatch(final String scope, final KeyValueBatch batch) {
      // A new batch is built in the original order, and the input batch is left unchanged.
      final KeyValueBatch.Builder builder = new KeyValueBatch.BaseBuilder();

      batch.write(new KeyValueBatchWriter() {
         @Override
         public void write(final String key, final String value) {
            builder.withKeyValue(getScopedKey(scope, key), value);
         }

         @Override
         public void write(final String key, final List<String> values) {
            builder.withKeyValue(getScopedKey(scope, key), values);
         }
      });

      return builder.build();
   }

   /**
    * Finds all scopes from the given {@code KeyValueStore}.
    *
    * @param store The {@code KeyValueStore} to search.
    * @return Returns all of the scopes found from the given {@code KeyValueStore}.
    */
   public static Set<String> findAllScopes(final KeyValueStore store) {
      final Set<String> uniqueScopes = new HashSet<>();
      for (final String fullKey : store.keySet()) {
         // A key without a separator counts as its own scope. For example, "plain" yields the
         // scope "plain".
         final String scope = getScopeFromKey(fullKey);
         uniqueScopes.add(scope);
      }
      return uniqueScopes;
   }

   /**
    * Gets the scope from the given key.
    *
    * @param key The key from which to scope.
    * @return Returns the scope associated with the given key.
    */
   public static String getScopeFromKey(final String key) {
      // A null or empty key is returned unchanged.
      if (StringUtils.isEmpty(key)) {
         return key;
      } else if (SCOPE_SEPARATOR.isEmpty()) {
         return "";
      } else {
         final int index = key.indexOf(SCOPE_SEPARATOR);
         // With no separator, the whole key is treated as the scope.
         if (index == -1) {
            return key;
         } else {
            return key.substring(0, index);
         }
      }
   }

   /**
    * Gets the unscoped key from the given key.
    *
    * @param key The key from which to scope.
    * @return Returns the key unscoped to the given scope.
    */
   public static String getUnscopedKey(final String key) {
      // A null or empty key is returned unchanged.
      if (StringUtils.isEmpty(key)) {
         return key;
      } else {
         final int index = key.indexOf(SCOPE_SEPARATOR);
         if (index == -1) {
            // With no separator, the result is an empty key. For example, "plain" yields scope
            // "plain" and key "".
            return "";
         } else {
            // Only the first separator is removed, so "a:b:k" yields "b:k".
            return key.substring(index + SCOPE_SEPARATOR.length());
         }
      }
   }
}
