// Stand-in for the (obfuscated) Logger library's LogLevel.
package com.d.a;

public enum e_2 {
    /** everything is logged (the default) */
    FULL,
    /** nothing is logged */
    NONE
}
