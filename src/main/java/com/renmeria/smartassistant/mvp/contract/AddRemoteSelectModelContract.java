package com.renmeria.smartassistant.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * ================================================
 * 展示 {@link IModel} 和 {@link IView} 的契约类
 * <p>
 * ================================================
 */
public interface AddRemoteSelectModelContract {

    /**
     * Adds no screen-specific methods beyond IView.
     */
    interface View extends IView {

    }

    /**
     * Adds nothing beyond IModel.
     */
    interface Model extends IModel {
    }

}
