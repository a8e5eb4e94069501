/*
 * Sends tagged messages to logcat and also appends debug messages to a per-day text file under
 * Downloads/SSA/Logs on external storage. Every public method is gated by the shared static debug
 * flag. The two-argument forms fill in the "MobileCalibration" tag. Only the addDebug path reaches
 * writeLog, so errors, warnings and info go to logcat alone.
 */
package vd.samsung.mobilecalibration.util;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Logger {

	/**
	 * When this is false, every method here returns without logging anything.
	 */
	static boolean debug = true;

	public static void mdcLog(String msg1, String msg2) {
		// msg1 becomes the message, and msg2 is prefixed with " MDC Log : " before going through
		// the debug path.
		addDebug(msg1, " MDC Log : " + msg2);
	}

	public static void addDebug(final String message, final String value) {
		if (debug) {
			addDebug("MobileCalibration", message, value);
		}
	}

	public static void addDebug(final String header, final String message, final String value) {
		if (debug) {
			Log.d(header, "[Ver A-CEPMSCA-1006.1] " + message + " : " + value);
			// Any exception from writing the file, including one thrown while closing it, is
			// caught here and reported to logcat, so the caller never sees it.
			try {
				writeLog(formatDateTime("yyyyMMdd_HHmmss") + " " + header + " [Ver A-CEPMSCA-1006.1] " + message + " : " + value);                
			} catch (Exception e) {
				Log.e("Logger", "[Ver A-CEPMSCA-1006.1] Logger : " + e.getMessage());
			}
		}
	}

	private static String formatDateTime(String pattern) {
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
		return sdf.format(calendar.getTime());
	}

	public static void addError(final String message, final String value, final Throwable e) {
		if (debug) {
			addError("MobileCalibration", message, value, e);
		}
	}

	public static void addError(final String label, final String message, final String value, final Throwable e) {
		if (debug) {
			Log.e(label, "[Ver A-CEPMSCA-1006.1] " + message + " : " + value, e);
		}
	}

	public static void addWarning(final String message, final String value) {
		if (debug) {
			Log.w("MobileCalibration", "[Ver A-CEPMSCA-1006.1] " + message + " : " + value);
		}
	}

	public static void addInfo(final String message, final String value) {
		if (debug) {
			Log.i("MobileCalibration", "[Ver A-CEPMSCA-1006.1] " + message + " : " + value);
		}
	}


	/**
	 * Appends a line to the daily log file, creating the file first if it does not exist yet.
	 *
	 * @param logStr the log str
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private static void writeLog (final String logStr) throws IOException
	{
		long nowMs = System.currentTimeMillis();
		Date now = new Date(nowMs);
		// Each file line starts with the device model and a 12-hour clock time, followed by the
		// caller's own timestamp and text.
		SimpleDateFormat sdfDate = new SimpleDateFormat("hh:mm:ss");
		String strNow = sdfDate.format(now);
		String modelName = "[" + Build.MODEL + "]";
		String totalStr = modelName + " [" + strNow + "] " + logStr;
		SimpleDateFormat sdfForm = new SimpleDateFormat("yyyyMMdd");
		// The yyyyMMdd file name gives one file per day, so all calls on the same day append to
		// the same file.
		String fileName = sdfForm.format(now);
		String saveDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + "SSA" + File.separator  + "Logs";
		String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator  + "SSA" + File.separator  + "Logs";

		File saveFolder = new File(saveDir);

		if (!saveFolder.exists())
		{
			saveFolder.mkdirs();
		}

		String filePath = rootPath+ "/ColorExpertLog_" + fileName + ".txt";
		File f = new File(filePath);

		// When the day's file does not exist yet, it is only created and this call's line is not
		// written. Appending starts with the next call.
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException io) {
				// ignored: logging must not fail the caller
			}
		}
		else
		{
			BufferedWriter bw = null;
			FileWriter fw;
			fw = null;
			try
			{
				// The true flag opens the file in append mode, so earlier lines of the day are
				// kept.
				fw = new FileWriter (filePath, true);
				bw = new BufferedWriter (fw);
				bw.write(totalStr);
				bw.write("\n");

				fw.flush();
				bw.flush();
				bw.close();
			} catch (FileNotFoundException e)
			{
			}
			catch (IOException e)
			{
			}
			finally
			{
				if(fw != null)
				{
					fw.close();
				}
			}
		}
	}
}
