package com.renmeria.smartassistant.mvp.contract;

import com.renmeria.smartassistant.di.module.entity.WeatherInfo;
import com.renmeria.smartassistant.utils.PermissionUtils;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * ================================================
 * 展示 {@link IModel} 和 {@link IView} 的契约类
 * 如果当前界面不需要使用 {@link IModel} 或 {@link IView} 请将对应的实现删除
 * <p>
 * ================================================
 */
public interface HomeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Displays the weather info passed in.
         */
        void showWeather(WeatherInfo t);

        /**
         * Exposes the view's permission helper, because permission requests need the screen.
         */
        PermissionUtils.Permission getPermissions();
    }

    //必须继承IModel,提供与该View对应的Model
    interface Model extends IModel {

    }


}
