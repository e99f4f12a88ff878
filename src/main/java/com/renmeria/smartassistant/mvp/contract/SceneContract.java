/*
 * Pairs a scene-list View, which receives an ArrayList of AWScenes, with a Model that exposes four
 * requests as RxJava Observables of WrapperRspEntity.
 */
package com.renmeria.smartassistant.mvp.contract;

import com.renmeria.smartassistant.awbean.AWScenes;
import com.renmeria.smartassistant.awbean.AWScenesList;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * ================================================
 * 展示 {@link IModel} 和 {@link IView} 的契约类
 * <p>
 * ================================================
 */
public interface SceneContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void showDatas(ArrayList<AWScenes> scenses);
    }

    //必须继承IModel,提供与该View对应的Model
    interface Model extends IModel {

        /**
         * Paged by an int page; the response body is an AWScenesList.
         */
        Observable<WrapperRspEntity<AWScenesList>> getSceneList(int page);

        /**
         * Takes the whole AWScenes object and returns a WrapperRspEntity with no type argument.
         */
        Observable<WrapperRspEntity> delScene(AWScenes awScenes);

        /**
         * Identifies the scene by a long id, while homeShow takes an int sceneId.
         */
        Observable<WrapperRspEntity> ctrScene(long sceneId);

        /**
         * The show flag is passed as an int, not a boolean.
         */
        Observable<WrapperRspEntity> homeShow(int sceneId, int show);
    }


}
