/*
 * Lets adapters tell section header rows from game rows before casting.
 */
package com.garvitor.nflschedule;

public interface Item {

    public boolean isSection();
}
