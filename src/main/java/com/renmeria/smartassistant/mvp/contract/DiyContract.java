/*
 * Pairs a View and a Model for a key-learning flow. The Model's diyLearn and saveRemote return
 * Observables of WrapperRspEntity, and the View receives the outcomes through learnSuccess,
 * learnFail and saveSuccess.
 */
package com.renmeria.smartassistant.mvp.contract;

import com.renmeria.smartassistant.bean.AddRemoteReqBean;
import com.renmeria.smartassistant.di.module.entity.DivLearnResultBean;
import com.renmeria.smartassistant.di.module.entity.DiySaveResultBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * 展示 {@link IModel} 和 {@link IView} 的契约类
 * <p>
 * ================================================
 */
public interface DiyContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * 显示加载态
         */
        void showLoading(boolean withBar);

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
         * Receives an int remoteId, while the Model's saveRemote yields a DiySaveResultBean.
         */
        void saveSuccess(int remoteId);
    }

    //必须继承IModel,提供与该View对应的Model
    interface Model extends IModel {
        /**
         * Takes only a keyName and yields a DivLearnResultBean inside WrapperRspEntity.
         */
        Observable<WrapperRspEntity<DivLearnResultBean>> diyLearn(String keyName);

        /**
         * Reuses the nested AddRemoteReqBean.DataBean that
         * AddRemoteSelectBrandContract.Model.saveRemote also takes.
         */
        Observable<WrapperRspEntity<DiySaveResultBean>> saveRemote(AddRemoteReqBean.DataBean dataBean);
    }


}
