package vd.samsung.mce;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * Printf-style logging for the calibration engine: e/i/d(tag, format, args...) format the message
 * with String.format (the format is used as is when no args are given) and pass it to
 * android.util.Log. Once initLogFile has run, every line is also appended to a daily file in
 * Download/SSA/Logs; without it, or when the file cannot be written, only logcat gets the line.
 */
public final class Log {

    private static final String LOG_DIR = Environment.DIRECTORY_DOWNLOADS + File.separator + "SSA" + File.separator + "Logs";
    private static final String LOG_FILE_PREFIX = "MCELog_";

    private static File sLogFile = null;

    private Log() {
    }

    public static int e(String tag, String format, Object... args) {
        String msg = format(format, args);
        write("E", tag, msg);
        return android.util.Log.e(tag, msg);
    }

    public static int i(String tag, String format, Object... args) {
        String msg = format(format, args);
        write("I", tag, msg);
        return android.util.Log.i(tag, msg);
    }

    public static int d(String tag, String format, Object... args) {
        String msg = format(format, args);
        write("D", tag, msg);
        return android.util.Log.d(tag, msg);
    }

    /**
     * Opens (creates when missing) today's log file. Needs write access to external storage, so it
     * is called again once that permission is granted; until it succeeds, lines go to logcat only.
     */
    public static synchronized void initLogFile() {
        File dir = new File(Environment.getExternalStorageDirectory(), LOG_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            android.util.Log.e("Log", "initLogFile, cannot create " + dir);
            sLogFile = null;
            return;
        }
        // The day is fixed when the file is opened, so lines after midnight go to the same file
        // until initLogFile runs again.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        File file = new File(dir, LOG_FILE_PREFIX + day + ".txt");
        try {
            if (!file.exists() && !file.createNewFile()) {
                throw new IOException("createNewFile returned false");
            }
            sLogFile = file;
            // sLogFile must be set first, or this line would be dropped by write.
            write("I", "Log", "log file opened, model " + Build.MODEL);
        } catch (IOException | SecurityException e) {
            android.util.Log.e("Log", "initLogFile, cannot create " + file + ": " + e);
            sLogFile = null;
        }
    }

    private static String format(String format, Object[] args) {
        if (format == null) {
            return "null";
        }
        // Without args the format is returned as is, so a message holding a literal '%' does not
        // need escaping.
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (IllegalFormatException e) {
            // A format that does not match its args is logged unformatted instead of throwing.
            return format;
        }
    }

    private static synchronized void write(String level, String tag, String msg) {
        if (sLogFile == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // The file is reopened in append mode for each line, so nothing stays open between calls.
        try (Writer writer = new FileWriter(sLogFile, true)) {
            writer.write(time + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            android.util.Log.e("Log", "write to " + sLogFile + " failed: " + e);
            // After a write failure, file logging stops until initLogFile succeeds again; logcat
            // still gets every line.
            sLogFile = null;
        }
    }
}
