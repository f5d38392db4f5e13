// Stand-in for the device's MAP identity API: the actor (profile) to switch to.
package com.amazon.identity.auth.device.api;

public class ActorInfo {
    final String actorId;
    final String accountId;
    final String packageName;

    public ActorInfo(String actorType, String actorId, String accountId, String packageName) {
        this.actorId = actorId;
        this.accountId = accountId;
        this.packageName = packageName;
    }
}
