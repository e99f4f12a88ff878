/*
 * Describes a shared View and Model pair for one-key learning. Neither interface extends IView or
 * IModel, so the View declares its own showLoading and hideLoading methods. The Model's diyLearn
 * and saveRemote return the same Observable result types as DiyContract.Model.
 */
package com.renmeria.smartassistant.mvp.contract;

import com.renmeria.smartassistant.bean.AddRemoteReqBean;
import com.renmeria.smartassistant.di.module.entity.DivLearnResultBean;
import com.renmeria.smartassistant.di.module.entity.DiySaveResultBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;

import io.reactivex.Observable;

/**
 * ================================================
 * 一键学习基类接口
 * <p>
 * ================================================
 */
public interface EasyDiyCommonContract {


    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View {
        /**
         * 显示加载态
         */
        void showLoading();

        /**
         * 显示加载态 是否显示菊花
         */
        void showLoading(boolean is);

        /**
         * 隐藏加载态
         */
        void hideLoading();

        /**
         * Declared with the same signature as in DiyContract.View, so one class can satisfy both
         * contracts with a single implementation.
         */
        void showLeanKeyDialog();

        void hideLeanKeyDialog();

        /**
         * 学习成功
         */
        void learnSuccess(String code);

        /**
         * 学习失败
         */
        void learnFail();

        /**
         * 保存成功
         */
        void saveSuccess(int remoteId);
    }

    /**
     * A plain interface, so an implementer that also needs IModel must declare it separately.
     */
    interface Model {
        /**
         * 学习
         */
        Observable<WrapperRspEntity<DivLearnResultBean>> diyLearn(String key);

        /**
         * 保存
         */
        Observable<WrapperRspEntity<DiySaveResultBean>> saveRemote(AddRemoteReqBean.DataBean dataBean);
    }


}
