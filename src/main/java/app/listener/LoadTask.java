/*
 * A single-step task contract whose execute call signals failure by throwing LoadException.
 */
package app.listener;

import app.exception.LoadException;

public interface LoadTask {
    void execute() throws LoadException;
}
