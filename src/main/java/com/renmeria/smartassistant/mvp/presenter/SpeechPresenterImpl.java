/*
 * Relays between the speech screen and its model. User actions go to the model, and results come
 * back through this object to the activity.
 */
package com.renmeria.smartassistant.mvp.presenter;

import com.renmeria.smartassistant.mvp.model.SpeechModelImpl;
import com.renmeria.smartassistant.mvp.ui.activity.SpeechActivity_New;

public class SpeechPresenterImpl {
    SpeechActivity_New view;
    SpeechModelImpl model;

    public SpeechPresenterImpl(SpeechActivity_New view) {
        this.view = view;
        // The model receives this presenter so it can report recognised text and control results
        // back to the view.
        model = new SpeechModelImpl(this);
    }

    public void initAIUI() {
        model.initAiuiService(view.getBaseContext());
    }

    public void startRecord() {
        model.startRecord();
    }

    public void stopRecord() {
        model.stopRecord();
    }

    public void voiceToText(String msg) {
        view.voiceToText(msg);
    }

    public void ctrlResutl(String msg) {
        if (view != null)
            view.ctrlResult(msg);

    }

    public void onDestroy() {
        model.onDestroy();
    }
}
