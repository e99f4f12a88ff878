/*
 * Declares an empty presenter extending the raw BasePresenter type, with no model or view.
 */
package com.renmeria.smartassistant.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;

public class AddSceneSelectDevicePresenter extends BasePresenter {
}
