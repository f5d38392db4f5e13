package com.amazon.prism.keyvaluestore;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Container for batch types of key value inserts.
 */
public class KeyValueBatch {
   private final List<KeyValue> mKeyValues;

   public KeyValueBatch(final BaseBuilder builder) {
      // The builder's list is shared rather than copied, so later withKeyValue calls on the same
      // builder appear in this batch.
      mKeyValues = builder.mKeyValues;
   }

   /**
    * Constructor which holds a list of key value pairs for inserting in a batch operation.
    *
    * @param keyValueBatch Represents the list of key value pairs.
    */
   public KeyValueBatch(final List<KeyValue> keyValueBatch) {
      // The list is kept as given, so changes made by the caller afterwards show up in the batch.
      mKeyValues = keyValueBatch;
   }

   /**
    * Gets the list of {@link KeyValue} objects to be inserted as a batch.
    *
    * @return Returns the list of {@link KeyValue} objects.
    */
   public List<KeyValue> getKeyValueBatch() {
      return mKeyValues;
   }

   /**
    * Write all of the key-values objects contained within this batch to the given {@link KeyValueBatchWriter}.
    *
    * @param out The out.
    */
   public void write(final KeyValueBatchWriter out) {
      // Entries are written in list order. If the same key appears twice, the later write reaches
      // the writer last.
      for (final KeyValue kv : mKeyValues) {
         if (kv instanceof KeyValue.StringKeyValue) {
            out.write(kv.getKey(), ((KeyValue.StringKeyValue)kv).getValue());
         } else if (kv instanceof KeyValue.StringListKeyValue) {
            out.write(kv.getKey(), ((KeyValue.StringListKeyValue)kv).getValue());
         } else {
            // Only StringKeyValue and StringListKeyValue are supported. Entries before the
            // unsupported one have already been written when this throws.
            throw new IllegalStateException("Don't know how to write the given object: " + kv.getClass());
         }
      }
   }

   @Override
   public boolean equals(final Object o) {
      if (this == o) {
         return true;
      }
      if (o == null || getClass() != o.getClass()) {
         return false;
      }

      final KeyValueBatch that = (KeyValueBatch)o;

      // List equality is order-sensitive, so the same pairs in a different order are not equal.
      return mKeyValues.equals(that.mKeyValues);

   }

   @Override
   public int hashCode() {
      return mKeyValues.hashCode();
   }

   @Override
   public String toString() {
      return new ToStringBuilder(this)
            .append("KeyValues", mKeyValues)
            .toString();
   }

   /**
    * Provides a manner to build {@link KeyValueBatch} objects.
    */
   public interface Builder {
      /**
       * Adds a key and string value to the key-value batch.
       *
       * @param key The key.
       * @param value The value.
       * @return Returns this {@link Builder} for method chaining.
       */
      Builder withKeyValue(String key, String value);

      /**
       * Adds a key and a list of string values to the key-value batch.
       *
       * @param key The key.
       * @param values The list of string values.
       * @return Returns this {@link Builder} for method chaining.
       */
      Builder withKeyValue(String key, List<String> values);

      /**
       * Sets a scope for the {@code KeyValueBatch}.
       *
       * @param scope Represents the scope to use.
       * @return Returns the {@link ScopedBuilder} containing the new scope.
       */
      ScopedBuilder scopeTo(String scope);

      /**
       * Returns a {@code KeyValueBatch} from the batch.
       *
       * @return Returns the {@link KeyValueBatch} instance.
       */
      KeyValueBatch build();
   }

   /**
    * Scoped builder for scoped key value batches.
    */
   public static class ScopedBuilder implements Builder {
      private final String mScope;
      private final Builder mBuilder;

      /**
       * Constructor for {@code ScopedBuilder} that specifies a scope and builder.
       *
       * @param scope Represents the scope.
       * @param builder Represents the internal builder.
       */
      public ScopedBuilder(final String scope, final Builder builder) {
         mScope = scope;
         mBuilder = builder;
      }

      @Override
      public Builder withKeyValue(final String key, final String value) {
         // The key is prefixed before delegating, and this builder is returned rather than
         // mBuilder so that chained calls stay scoped.
         mBuilder.withKeyValue(ScopedKeyResolver.getScopedKey(mScope, key), value);
         return this;
      }

      @Override
      public Builder withKeyValue(final String key, final List<String> values) {
         mBuilder.withKeyValue(ScopedKeyResolver.getScopedKey(mScope, key), values);
         return this;
      }

      @Override
      public ScopedBuilder scopeTo(final String scope) {
         // Nested scopes compose from the outside in. For example, new
         // BaseBuilder().scopeTo("a").scopeTo("b").withKeyValue("k", v) stores "a:b:k".
         return new ScopedBuilder(scope, this);
      }

      @Override
      public KeyValueBatch build() {
         // build() passes down the chain to the BaseBuilder, which holds the prefixed entries.
         return mBuilder.build();
      }
   }

   /**
    * Builder class for creating batch key value stores.
    */
   public static class BaseBuilder implements Builder {
      private final List<KeyValue> mKeyValues = new ArrayList<>();

      @Override
      public Builder withKeyValue(final String key, final String value) {
         mKeyValues.add(new KeyValue.StringKeyValue(key, value));
         return this;
      }

      @Override
      public Builder withKeyValue(final String key, final List<String> value) {
         mKeyValues.add(new KeyValue.StringListKeyValue(key, value));
         return this;
      }

      @Override
      public ScopedBuilder scopeTo(final String scope) {
         return new ScopedBuilder(scope, this);
      }

      @Override
      public KeyValueBatch build() {
         return new KeyValueBatch(this);
      }
   }
}
