/*
 * Stand-in for the MVPArms framework's IPresenter, written from this app's callers.
 */
package com.jess.arms.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
