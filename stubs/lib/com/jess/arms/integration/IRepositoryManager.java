/*
 * Stand-in for the MVPArms framework's IRepositoryManager, written from this app's callers (models
 * receive it through their constructors).
 */
package com.jess.arms.integration;

import android.content.Context;

public interface IRepositoryManager {
    /** Returns the Retrofit service for the interface, made once per base URL and cached. */
    <T> T obtainRetrofitService(Class<T> service);

    Context getContext();
}
