package com.amazon.prism.keyvaluestore;

public final class R {
   private R() {
      // Hide constructor for this class.
   }
}
