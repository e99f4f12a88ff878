/*
 * Two-way lookup between a key label and its row, the row as text.
 */
package com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig;

public interface GetSequence {

    int getRow(String keyName);
    String getKey(String value);
}
