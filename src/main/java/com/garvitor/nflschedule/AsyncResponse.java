/*
 * Declares one callback, processFinish, that receives a single string result.
 */
package com.garvitor.nflschedule;

public interface AsyncResponse {
    void processFinish(String output);
}
