/*
 * Stand-in for the MVPArms framework's IFragment, written from this app's callers (the BaseFragment
 * subclasses): the hooks BaseFragment calls while creating a page.
 */
package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;

public interface IFragment {
    void setupFragmentComponent(AppComponent appComponent);

    boolean useEventBus();

    View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    /** Lets the host hand data to the page. */
    void setData(@Nullable Object data);
}
