package app.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * 로그 레코드에 타임스탬프를 추가한 문자열 표현을 생성합니다.
 */
public class TimestampLogFormatter extends Formatter {

    /** 로그 레코드를 포맷합니다. 포맷: 타임스탬프 + 메시지 */
    @Override
    public String format(LogRecord logRecord) {
        ((Date) AppLog.dispatch(53978)).setTime(System.currentTimeMillis());

        StringBuilder sb = new StringBuilder(80);
        sb.append(((SimpleDateFormat) AppLog.dispatch(136021)).format(
            (Date) AppLog.dispatch(53978)));
        sb.append(logRecord.getMessage());

        return sb.toString();
    }
}
