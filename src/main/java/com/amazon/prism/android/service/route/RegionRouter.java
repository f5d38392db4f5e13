/*
 * Resolves a Region from a pfm identifier and a country code. The constructor fills two lookup
 * tables once. getRegion checks the pfm table first, then the country table, and falls back to NA,
 * so the identifier always outranks the country.
 */
package com.amazon.prism.android.service.route;

import java.util.HashMap;
import java.util.Map;

public class RegionRouter {
  /**
   * Keys are upper-case two-letter codes matched exactly by the HashMap, so a lower-case code
   * misses and falls through to the NA default.
   */
  private Map<String, Region> countryRegionMap;
  /**
   * A hit in this table overrides any country match.
   */
  private Map<String, Region> pfmRegionMap;

  public RegionRouter() {
    countryRegionMap = new HashMap<>();
    pfmRegionMap = new HashMap<>();
    // Only these two private methods add entries, so both tables are complete before the
    // constructor returns and stay the same for every getRegion call.
    initializeCountryRegionMap();
    initializePfmRegionMap();
  }

  private void initializeCountryRegionMap() {
    countryRegionMap.put("US", Region.NA);
    countryRegionMap.put("CA", Region.NA);
    countryRegionMap.put("PR", Region.NA);
    countryRegionMap.put("GU", Region.NA);
    countryRegionMap.put("MP", Region.NA);
    countryRegionMap.put("VI", Region.NA);
    countryRegionMap.put("AS", Region.NA);

    // Both UK and GB are keyed, so either code resolves to EU.
    countryRegionMap.put("UK", Region.EU);
    countryRegionMap.put("GB", Region.EU);
    countryRegionMap.put("JE", Region.EU);
    countryRegionMap.put("IM", Region.EU);
    countryRegionMap.put("GG", Region.EU);
    countryRegionMap.put("DE", Region.EU);
    countryRegionMap.put("AT", Region.EU);
    countryRegionMap.put("IN", Region.EU);
    countryRegionMap.put("JP", Region.FE);
    countryRegionMap.put("FR", Region.EU);
    countryRegionMap.put("MC", Region.EU);
    countryRegionMap.put("IT", Region.EU);
    countryRegionMap.put("VA", Region.EU);
    countryRegionMap.put("ES", Region.EU);
    countryRegionMap.put("AD", Region.EU);
    countryRegionMap.put("IE", Region.EU);

    countryRegionMap.put("MX", Region.NA);
    countryRegionMap.put("BR", Region.NA);

    countryRegionMap.put("AU", Region.FE);
    countryRegionMap.put("CX", Region.FE);
    countryRegionMap.put("CC", Region.FE);
    countryRegionMap.put("HM", Region.FE);
    countryRegionMap.put("NF", Region.FE);
  }

  private void initializePfmRegionMap() {
    pfmRegionMap.put("ATVPDKIKX0DER", Region.NA);
    pfmRegionMap.put("A2EUQ1WTGCTBG2", Region.NA);
    pfmRegionMap.put("A1PA6795UKMFR9", Region.EU);
    pfmRegionMap.put("A1F83G8C2ARO7P", Region.EU);
    pfmRegionMap.put("A21TJRUUN4KGV", Region.EU);
    pfmRegionMap.put("A1VC38T7YXB528", Region.FE);
    pfmRegionMap.put("A13V1IB3VIYZZH", Region.EU);
    pfmRegionMap.put("APJ6JRA9NG5V4", Region.EU);
    pfmRegionMap.put("A1RKKUPIHCS9HS", Region.EU);
    pfmRegionMap.put("A1AM78C64UM0Y8", Region.NA);
    pfmRegionMap.put("A2Q3Y263D00KWC", Region.NA);
    pfmRegionMap.put("A39IBJ37TRP1C6", Region.FE);
  }

  public Region getRegion(String pfmId, String country) {
    // Example: getRegion with an unknown id and "JP" misses here and returns FE from the country
    // table. A null pfmId also just misses, because HashMap accepts null keys in lookups.
    if (pfmRegionMap.get(pfmId) != null) {
      return pfmRegionMap.get(pfmId);
    }
    if (countryRegionMap.get(country) != null) {
      return countryRegionMap.get(country);
    }
    // Any unmatched pair, including a null or unknown country, returns NA, so this method never
    // returns null.
    return Region.NA;
  }
}
