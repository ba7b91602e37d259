package app.ui;

/**
 * 작업 상태를 저장한다.
 */
public class StateHolder {
    public static int state = 0;
}
