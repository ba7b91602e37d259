/*
 * Six integer state codes numbered 0 to 5 in order, with STATE_NONE as zero and STATE_DONE as
 * five.
 */
package app.ui;

public class AuthStateCodes {

    public static final int STATE_NONE = 0x0;
    public static final int STATE_INIT = 0x1;
    public static final int STATE_SENT = 0x2;
    public static final int STATE_VERIFY = 0x3;
    public static final int STATE_RETRY = 0x4;
    public static final int STATE_DONE = 0x5;
}
