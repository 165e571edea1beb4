package com.miretra.android.interfaces;

/**
 * Input is a plain Object, so any type checking falls to each implementation.
 */
public interface Usecase {
    /**
     * Simple contract for all usecases
     * @param usecaseInput input of the usecase
     */
    void execute(Object usecaseInput);
}
