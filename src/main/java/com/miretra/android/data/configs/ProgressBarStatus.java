/*
 * Four progress states: DEFAULT, STARTED, and the outcomes SUCCESS and FAILED.
 */
package com.miretra.android.data.configs;

public enum ProgressBarStatus {
    DEFAULT,
    STARTED,
    SUCCESS,
    FAILED;
}
