/*
 * Stand-in for the MVPArms framework's IModel, written from this app's callers.
 */
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
