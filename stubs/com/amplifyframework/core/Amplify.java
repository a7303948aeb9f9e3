// Stand-in for Amplify v1's Amplify facade: plugins are added, configure reads res/raw/amplifyconfiguration.json and makes them Auth and API.
package com.amplifyframework.core;

import android.content.Context;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.api.aws.AWSApiPlugin;
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Auth and API are the plugins of the last configure. Unlike the real library, configure may run again in the
 * same process (Robolectric starts a new Application for each test): it then takes the plugins added since;
 * the API starts with fresh local state, Auth with the accounts and session kept in the app's files folder.
 */
public final class Amplify {
    public static AWSCognitoAuthPlugin Auth;
    public static AWSApiPlugin API;

    private static AWSCognitoAuthPlugin addedAuth;
    private static AWSApiPlugin addedApi;

    private Amplify() {}

    public static synchronized void addPlugin(AWSCognitoAuthPlugin plugin) {
        addedAuth = plugin;
    }

    public static synchronized void addPlugin(AWSApiPlugin plugin) {
        addedApi = plugin;
    }

    public static synchronized void configure(Context context) throws AmplifyException {
        int id = context.getResources().getIdentifier("amplifyconfiguration", "raw", context.getPackageName());
        if (id == 0) {
            throw new AmplifyException("No res/raw/amplifyconfiguration.json", "Add the configuration file to the app.");
        }
        try (InputStream in = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            // The local services need nothing from it; it must only be a JSON object, as for the real library.
            new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new AmplifyException("Could not read res/raw/amplifyconfiguration.json", e, "Check the file is valid JSON.");
        }
        if (addedAuth != null) {
            Auth = addedAuth;
            Auth.configure(context);
            addedAuth = null;
        }
        if (addedApi != null) {
            API = addedApi;
            addedApi = null;
        }
    }
}
