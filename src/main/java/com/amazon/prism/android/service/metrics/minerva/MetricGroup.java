/*
 * Pairs a Minerva group id with a schema id; MinervaMetricEvent passes both to its base event
 * constructor.
 */
package com.amazon.prism.android.service.metrics.minerva;

public enum MetricGroup {
  PRISM_METRIC("YOUR_MINERVA_GROUP_ID", "YOUR_MINERVA_SCHEMA_ID");

  private String groupId;
  private String schemaId;

  MetricGroup(String groupId, String schemaId) {
    this.groupId = groupId;
    this.schemaId = schemaId;
  }

  public final String getGroupId() {
    return groupId;
  }

  public final String getSchemaId() {
    return schemaId;
  }
}
