/*
 * Process-wide holder for four pluggable services: account, fast login, record and share.
 * getInstance lazily creates one static instance, and setApplication can replace it. Hosts inject
 * implementations through the setters. While a service is unset, its getter returns a new Noop
 * object that only logs, so the getters never return null.
 */
package com.caltevan.base.sdk;

import android.annotation.SuppressLint;

public class BstApiImpl implements BstApi {
    @SuppressLint("StaticFieldLeak")
    public static BstApiImpl instance;

    /**
     * Returns instance as it is, which may be null, unlike getInstance.
     */
    public static BstApiImpl getApplication() {
        return instance;
    }

    /**
     * Services set on the previous instance are not carried over. Passing null makes the next
     * getInstance build a fresh one.
     */
    public static void setApplication(BstApiImpl application) {
        BstApiImpl.instance = application;
    }

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized BstApiImpl getInstance() {
        if (instance == null) {
            instance = new BstApiImpl();
        }
        return instance;
    }

    @Override
    public void setAccountApi(BstAccountApi api) {
        accountApi = api;
    }

    @Override
    public void setFastApi(BstFastApi api) {
        fastApi = api;
    }

    @Override
    public void setRecordApi(BstRecordApi api) {
        recordApi = api;
    }

    @Override
    public void setShareApi(BstShareApi api) {
        shareApi = api;
    }

    public BstAccountApi accountApi;

    public BstFastApi fastApi;

    public BstRecordApi recordApi;

    public BstShareApi shareApi;

    /**
     * While unset, each call returns a new NoopAccountApi, so do not compare results by identity.
     */
    public BstAccountApi getAccountApi() {
        if(accountApi == null) {
            return new NoopAccountApi();
        }
        return accountApi;
    }

    public BstFastApi getFastApi() {
        if(fastApi == null) {
            return new NoopFastApi();
        }
        return fastApi;
    }

    public BstRecordApi getRecordApi() {
        if(recordApi == null) {
            return new NoopRecordApi();
        }
        return recordApi;
    }

    public BstShareApi getShareApi() {
        if(shareApi == null) {
            return new NoopShareApi();
        }
        return shareApi;
    }
}
