/*
 * Plain data holder for an integer fid and two strings, matchs and scores, exposed through getters
 * and setters, with no checks or logic on set.
 */
package com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.onekeypairbean;

public class OneKeyFormts {
    int fid;
    String matchs;
    String scores;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getMatchs() {
        return matchs;
    }

    public void setMatchs(String matchs) {
        this.matchs = matchs;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }
}
