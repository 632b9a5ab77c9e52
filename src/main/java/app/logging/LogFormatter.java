package app.logging;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * One line a record in the log file: time, level and message, then the stack trace, if any.
 */
public final class LogFormatter extends Formatter {
    @Override
    public String format(LogRecord record) {
        StringBuilder line = new StringBuilder();
        // A new SimpleDateFormat is made per record, since instances are not thread-safe.
        // Locale.US keeps the digits ASCII under any device locale.
        line.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(record.getMillis())));
        line.append(' ').append(record.getLevel().getName()).append(": ").append(formatMessage(record)).append('\n');
        Throwable thrown = record.getThrown();
        if (thrown != null) {
            line.append(android.util.Log.getStackTraceString(thrown)).append('\n');
        }
        return line.toString();
    }
}
