/*
 * Supplies a Jackson ObjectMapper with AUTO_CLOSE_SOURCE on, so closing a parser also closes its
 * underlying stream or reader.
 */
package com.amazon.prism.android.service.utils;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

public class ObjectMapperModule {

  public ObjectMapper provideObjectMapper() {
    ObjectMapper objectMapper = new ObjectMapper();
    objectMapper.configure(JsonParser.Feature.AUTO_CLOSE_SOURCE, true);
    return objectMapper;
  }

}
