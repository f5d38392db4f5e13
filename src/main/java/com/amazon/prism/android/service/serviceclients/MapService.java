/*
 * Wraps the account, token, actor and customer-attribute managers behind blocking calls.
 * Registration is judged by whether an account id exists: getDeviceAccountId throws when it is
 * absent, and two wrappers turn that into a boolean or a null. Token and actor calls block on
 * their futures without a timeout. Customer attributes are requested for three fixed keys before
 * any result is awaited. Each key is then waited on for up to 15 seconds, and a key that fails is
 * logged and left out rather than failing the whole call.
 */
package com.amazon.prism.android.service.serviceclients;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.amazon.identity.auth.device.api.ActorInfo;
import com.amazon.identity.auth.device.api.CustomerAttributeStore;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.MAPActorManager;
import com.amazon.identity.auth.device.api.MAPCallbackErrorException;
import com.amazon.identity.auth.device.api.MAPFuture;
import com.amazon.identity.auth.device.api.TokenKeys;
import com.amazon.identity.auth.device.api.TokenManagement;
import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.exceptions.DeviceNotRegisteredException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class MapService {
    private static final String TAG = MapService.class.getSimpleName();
    /**
     * Applied separately to each attribute future, so the wait after all requests are issued can
     * reach about 45 seconds when all three time out.
     */
    private static final Pair<Long, TimeUnit> TIMEOUT = new Pair<>(15L, TimeUnit.SECONDS);
    /**
     * The keys requested by getCustomerAttributes; CustomerAttributes reads the same three strings
     * back.
     */
    private static final List<String> CUSTOMER_ATTRIBUTE_KEYS = Arrays.asList(
            "PFM",
            "COR",
            "com.amazon.dcp.sso.token.devicedevicetype"
    );

    private MAPAccountManager mapAccountManager;
    private TokenManagement mapTokenManager;
    private MAPActorManager mapActorManager;
    private CustomerAttributeStore customerAttributeStore;

    public MapService(MAPAccountManager mapAccountManager, TokenManagement mapTokenManager,
                      MAPActorManager mapActorManager, Context context) {
        this.mapAccountManager = mapAccountManager;
        this.mapTokenManager = mapTokenManager;
        this.mapActorManager = mapActorManager;
        // The attribute store comes from the Context, not from the constructor arguments like the
        // other managers.
        this.customerAttributeStore = CustomerAttributeStore.getInstance(context);
    }

    /**
     * Catches any Exception, not just DeviceNotRegisteredException, so any failure to read the
     * account counts as unregistered.
     */
    public boolean isDeviceRegistered() {
        try{
            getDeviceAccountId();
            return true;
        } catch(Exception e){
            return false;
        }
    }

    /**
     * Maps only DeviceNotRegisteredException to null; other runtime exceptions from the account
     * manager still propagate.
     */
    public String getDeviceAccountIdOrNull() {
        try {
            return getDeviceAccountId();
        } catch(DeviceNotRegisteredException exception){
            return null;
        }
    }

    /**
     * The account id is the registration test: a null account means the device is not registered.
     */
    public String getDeviceAccountId() throws DeviceNotRegisteredException {
        String deviceId = mapAccountManager.getAccount();
        if (deviceId == null) {
            throw new DeviceNotRegisteredException("Unable to obtain the account ID from MAP as" +
                    " device is not registered.");
        }
        return deviceId;
    }

    /**
     * get() has no timeout, so this blocks until the token manager answers. The token is read from
     * the "value_key" entry of the result bundle.
     */
    public String getTokenForAccountAndPackage(String dmsAccount, String packageName)
            throws InterruptedException, ExecutionException, MAPCallbackErrorException {
        Bundle response = mapTokenManager.getToken(dmsAccount,
                TokenKeys.getAccessTokenKeyForPackage(packageName), null, null).get();
        return response.getString("value_key");
    }

    public void switchActor(String dmsAccount, String packageName, String type, String id)
            throws Exception {
        ActorInfo actor = new ActorInfo(
                type,
                id,
                dmsAccount,
                packageName);
        Bundle options = new Bundle();
        // Passed as an option in the switch request bundle.
        options.putBoolean("do_not_pass_package_name_to_aps", true);

        // Uses Force mode and blocks on the future without a timeout.
        Bundle response = mapActorManager.switchActor(MAPActorManager.ActorSwitchMode.Force,
                actor, options, null).get();
        // A result_code of 1 is the only success. Anything else, including a bundle with no
        // result_code, where getInt gives 0, throws with the error code and message taken from the
        // same bundle.
        if (response.getInt("result_code") != 1) {
            throw new Exception(String.format("Unable to switch" +
                            " actor. Error Code: %s. Error Message: %s",
                    response.getInt("com.amazon.map.error.errorCode"),
                    response.getString("com.amazon.map.error.errorMessage"))
            );
        }
    }

    /**
     * Issues all three requests first so they can run together, then waits on each. For example,
     * if the COR request times out, the map holds only PFM and device type, and getCor later
     * returns "".
     */
    public CustomerAttributes getCustomerAttributes(String dmsAccountId) {
        Map<String, MAPFuture<Bundle>> futures = new HashMap<>();
        for(String key:CUSTOMER_ATTRIBUTE_KEYS) {
            futures.put(
                    key,
                    customerAttributeStore.getAttribute(dmsAccountId, key, null));
        }

        Map<String, String> customerAttributeMap = new HashMap<>();
        for(Map.Entry<String, MAPFuture<Bundle>> entry:futures.entrySet()){
            try {
                Bundle response = entry.getValue().get(TIMEOUT.first, TIMEOUT.second);
                customerAttributeMap.put(entry.getKey(),
                        CustomerAttributeStore.getValueOrAttributeDefault(response));
            } catch (Exception e){
                Logg.e(TAG, "Exception while getting customer attribute: "+ entry.getKey(), e);
            }
        }

        return new CustomerAttributes(customerAttributeMap);
    }

    /**
     * Holds the three attributes, with missing values turned into empty strings so the getters
     * never return null.
     */
    public static class CustomerAttributes {
        final String pfm;
        final String cor;
        final String deviceType;

        CustomerAttributes(Map<String, String> customerAttributes){
            this.pfm = getOrDefault(customerAttributes,
                    "PFM");
            this.cor = getOrDefault(customerAttributes,
                    "COR");
            this.deviceType = getOrDefault(customerAttributes,
                    "com.amazon.dcp.sso.token.devicedevicetype");
        }

        /**
         * Returns "" both when a key is missing and when it was stored with a null value.
         */
        private static String getOrDefault(Map<String, String> map, String key){
            String result = map.get(key);
            if(result != null){
                return result;
            } else {
                return "";
            }
        }

        public String getPfm() {
            return pfm;
        }

        public String getCor() {
            return cor;
        }

        public String getDeviceType() {
            return deviceType;
        }

        @Override
        public String toString() {
            return "CustomerAttributes{" +
                    "pfm='" + pfm + '\'' +
                    ", cor='" + cor + '\'' +
                    ", deviceType='" + deviceType + '\'' +
                    '}';
        }
    }
}
