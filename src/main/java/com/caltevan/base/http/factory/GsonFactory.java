/*
 * Lazily builds one Gson with GsonBuilder defaults and hands the same instance to every caller.
 */
package com.caltevan.base.http.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The one Gson that the Retrofit clients convert with.
 */
public class GsonFactory {

    /**
     * volatile lets the unlocked first check see a fully built Gson that another thread created.
     */
    private static volatile Gson sGson;

    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonFactory.class) {
                // The second check inside the lock stops two racing threads from each building a
                // Gson.
                if (sGson == null) {
                    sGson = new GsonBuilder().create();
                }
            }
        }
        return sGson;
    }
}
