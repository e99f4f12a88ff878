/*
 * Thin layer over RemoteTipDao. Queries pass the DAO's Flowable straight through. Inserts are
 * wrapped in a Completable, so the database write runs only on subscription, on whatever scheduler
 * the caller subscribes with.
 */
package com.renmeria.smartassistant.roomdb.model;

import com.renmeria.smartassistant.roomdb.dao.RemoteTipDao;
import com.renmeria.smartassistant.roomdb.entitys.RemoteTipEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

public class RemoteTipModel {

   private RemoteTipDao remoteTipDao;

   public RemoteTipModel(RemoteTipDao remoteTipDao) {
       this.remoteTipDao = remoteTipDao;
   }


   public Flowable<List<RemoteTipEntity>> query(int remoteId){
       return remoteTipDao.query(remoteId);
   }

   public Completable insert(final RemoteTipEntity remoteTipEntity){
       return Completable.fromAction(() -> remoteTipDao.insert(remoteTipEntity));
   }

}
