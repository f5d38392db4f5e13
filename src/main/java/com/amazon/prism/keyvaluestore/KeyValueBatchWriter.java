package com.amazon.prism.keyvaluestore;

import java.util.List;

/**
 * A writer object designed to be used with {@link KeyValueBatch#write(KeyValueBatchWriter)}.
 */
public interface KeyValueBatchWriter {
   /**
    * Writes a single {@code String} key-value pair.
    *
    * @param key The key.
    * @param value The value.
    */
   void write(String key, String value);

   /**
    * Writes a key and a list of {@code String} values.
    *
    * @param key The key.
    * @param values The list of string values.
    */
   void write(String key, List<String> values);
}
