/*
 * Stand-in for the MVPArms framework's App, written from this app's callers: the application gives
 * BaseActivity/BaseFragment the AppComponent through it.
 */
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

public interface App {
    AppComponent getAppComponent();
}
