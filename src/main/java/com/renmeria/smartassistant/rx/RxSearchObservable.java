/*
 * Turns edits of an EditText into an Observable that emits the field's full text after every
 * change. Subscribing attaches a new TextWatcher, and disposing removes it, so each subscriber
 * gets its own watcher. Subscription is moved to the Android main thread, where the view may be
 * touched.
 */
package com.renmeria.smartassistant.rx;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 把输入框的文字变化变成 Observable，每次变化发出当前文字。
 */
public class RxSearchObservable {

    public static Observable<String> fromView(final EditText editText) {
        return Observable.<String>create(emitter -> {
            final TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only this callback emits, so text already in the field when subscribing is
                    // not emitted until the next edit.
                    emitter.onNext(s.toString());
                }
            };
            editText.addTextChangedListener(watcher);
            // Runs on dispose, so the watcher, which holds the emitter, is not left registered on
            // the view after the subscription ends.
            emitter.setCancellable(() -> editText.removeTextChangedListener(watcher));
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}

