// Stand-in for the AWS Cognito credentials provider: holds what it was given; no credentials are fetched.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider {
    public CognitoCachingCredentialsProvider(Context context, String identityPoolId,
                                             Regions region) {
    }
}
