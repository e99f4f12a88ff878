/*
 * Stand-in for the MVPArms framework's IView, written from this app's callers (the contracts' View
 * interfaces and the screens that implement them).
 */
package com.jess.arms.mvp;

import android.content.Intent;
import android.support.annotation.NonNull;

public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(@NonNull String message);

    void launchActivity(@NonNull Intent intent);

    void killMyself();
}
