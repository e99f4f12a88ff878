/*
 * Lookups that return a Model for a key name, optionally with a row.
 */
package com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig;

import com.renmeria.smartassistant.outsideremotelib.Model;

public interface GetModelInterface {

    Model get(String keyName);
    Model get(String keyName, int row);

}
