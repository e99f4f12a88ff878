package com.lordario;

/**
 * Told by {@link Settings} when the log settings change, so the file writer can reopen its files.
 */
public interface LogChange {

    /** The log directory changed. */
    void change();

    /** The default time zone changed; file names and time stamps follow it. */
    void changeTimeZone();
}
