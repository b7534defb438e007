/*
 * Static logging front end. Each level method forwards the tag, message and optional throwable to
 * LogManager.log with the matching android.util.Log priority. initFileLogger builds a LogConfig,
 * registers a file printer with a size- and count-limited, asynchronous file strategy, and
 * installs the result with LogManager.setConfig. initFromConfig is a deprecated, synchronized
 * route that takes the directory and tag from a LogSettings.
 */
package logging;

import android.util.Log;

import androidx.annotation.NonNull;

import app.log.LogConfig;
import app.log.LogManager;
import printer.FilePrinter;
import printer.FileStrategy;

import java.io.File;

public class AppLog {

	public static void debug(String tag, String msg) {
		LogManager.log(Log.DEBUG, tag, msg, null);
	}

	public static void error(String tag, String msg) {
		LogManager.log(Log.ERROR, tag, msg, null);
	}

	public static void errorWithThrowable(String tag, String msg, Throwable tr) {
		LogManager.log(Log.ERROR, tag, msg, tr);
	}

	public static void info(String tag, String msg) {
		LogManager.log(Log.INFO, tag, msg, null);
	}

	public static void infoWithThrowable(String tag, String msg, Throwable tr) {
		LogManager.log(Log.INFO, tag, msg, tr);
	}

	/**
	 * 根据配置初始化文件日志
	 * 
	 * @param logSettings 配置
	 * @param fileName 文件名
	 * @param bToLogFile 未使用
	 */
	@Deprecated
	public synchronized static void initFromConfig(@NonNull LogSettings logSettings, @NonNull String fileName,
			boolean bToLogFile) {
		// Only this entry point is synchronized; callers of initFileLogger directly get no
		// locking.
		initFileLogger(logSettings.getLogDir(), fileName, logSettings.getTag(), bToLogFile);
	}

	/**
	 * 初始化文件日志
	 * 
	 * @param logDir 日志目录
	 * @param fileName 文件名
	 * @param tag 标签
	 * @param bToLogFile 未使用
	 */
	public static void initFileLogger(@NonNull String logDir, @NonNull String fileName, @NonNull String tag,
			boolean bToLogFile) {
		// Creates the directory, with any missing parents, when it does not exist yet.
		File logDirFile = new File(logDir);
		if (!logDirFile.exists()) {
			logDirFile.mkdirs();
		}

		// 日志系统的配置

		LogConfig logConfig = new LogConfig.Builder()
				.setMaxLength(3)
				// 指定默认日志标签
				.setTag(tag)
				.setEnabled(false)
				// 指定日志目录
				.setPrefix(logDir)
				.addIgnoredPackages("android", "file_system")
				.build();

		// 创建文件策略
		FileStrategy fileStrategy = FileStrategy.create(logConfig)
				.setMaxFileCount(3)
				// 自定义文件名前缀
				.setFileName(fileName)
				// 日志文件最大大小：10MB
				.setMaxFileSize(10 * 1024 * 1024)
				// 是否启用压缩
				.setCompressed(false)
				.setPriority(Log.INFO)
				// 队列大小：7
				.setQueueSize(7)
				// 设置文件时间戳格式
				.setDatePattern("MM-dd HH:mm:ss.SSS");
		// Writes are queued and done off the calling thread.
		fileStrategy.setAsync(true);

		// 注册打印机
		logConfig.addPrinter(FilePrinter.create(logConfig).setLevel(Log.DEBUG), fileStrategy);
		// Set last, after the printer is registered, so LogManager receives the finished
		// configuration.
		LogManager.setConfig(logConfig);
	}

	public static void verbose(String tag, String msg) {
		LogManager.log(Log.VERBOSE, tag, msg, null);
	}

	public static void warn(String tag, String msg) {
		LogManager.log(Log.WARN, tag, msg, null);
	}

	public static void warnWithThrowable(String tag, String msg, Throwable tr) {
		LogManager.log(Log.WARN, tag, msg, tr);
	}
}
