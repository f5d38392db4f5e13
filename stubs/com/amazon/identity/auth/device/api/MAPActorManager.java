// Stand-in for the device's MAP identity API: the current actor per package/program, kept in memory.
package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MAPActorManager {
    /** Package or program name -> id of the actor last switched to. */
    private static final Map<String, String> CURRENT_ACTORS = new ConcurrentHashMap<>();

    public enum ActorSwitchMode {
        Force
    }

    public MAPActorManager(Context context) {
    }

    /**
     * Answers at once: result_code 1 after switching, or, for an account other than the
     * device's, result_code 0 with the error code and message.
     */
    public MAPFuture<Bundle> switchActor(ActorSwitchMode mode, ActorInfo actor, Bundle options,
                                         Callback callback) {
        Bundle result = new Bundle();
        if (actor.accountId != null && actor.accountId.equals(MAPAccountManager.account())) {
            CURRENT_ACTORS.put(actor.packageName, actor.actorId);
            result.putInt("result_code", 1);
        } else {
            result.putInt("result_code", 0);
            result.putInt("com.amazon.map.error.errorCode", 1);
            result.putString("com.amazon.map.error.errorMessage",
                    "Account " + actor.accountId + " is not on this device");
        }
        return new MAPFuture<>(result, null);
    }

    /** The live map of current actors (package or program -> actor id). */
    public static Map<String, String> currentActors() {
        return CURRENT_ACTORS;
    }
}
