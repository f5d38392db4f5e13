package com.amazon.prism.keyvaluestore;

import java.util.List;

/**
 * A key and its value, as one entry of a {@link KeyValueBatch}.
 *
 * @param <V> type of the value
 */
public abstract class KeyValue<V> {
   private final String mKey;
   private final V mValue;

   KeyValue(final String key, final V value) {
      mKey = key;
      mValue = value;
   }

   public String getKey() {
      return mKey;
   }

   public V getValue() {
      return mValue;
   }

   /**
    * A key with a String value.
    */
   public static final class StringKeyValue extends KeyValue<String> {
      public StringKeyValue(final String key, final String value) {
         super(key, value);
      }
   }

   /**
    * A key with a list of String values.
    */
   public static final class StringListKeyValue extends KeyValue<List<String>> {
      public StringListKeyValue(final String key, final List<String> value) {
         super(key, value);
      }
   }
}
