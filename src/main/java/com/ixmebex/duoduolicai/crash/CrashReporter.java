/*
 * Records uncaught exceptions on disk and later sends them to the server. install puts one
 * CrashReporter in front of whatever default handler existed. On a crash, uncaughtException builds
 * a text report, writes it under the app's files dir, then passes the exception on.
 * uploadCrashInfo, called separately, reads each saved report and posts it. A file is deleted only
 * after a response with code 0, so unsent reports stay for a later upload.
 */
package com.ixmebex.duoduolicai.crash;

import android.content.Context;
import android.os.Build;

import com.ixmebex.duoduolicai.BuildConfig;
import com.ixmebex.duoduolicai.api2.CrashApi;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃日志：未捕获的异常写入 files/crash/ 下的文件，再交给原来的处理器；
 * uploadCrashInfo 把已有的日志上传 (POST crash, field content)，成功后删除
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    private static final String CRASH_DIR = "crash";
    private static final String CHARSET = "UTF-8";

    /**
     * The handler that was the default before install, or null if there was none; in that case
     * nothing runs after the report is saved.
     */
    private final Thread.UncaughtExceptionHandler previous;

    private CrashReporter(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    /**
     * Installs the handler once; called from DDApp.onCreate.
     */
    public static void install(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping an existing CrashReporter keeps a repeated install from wrapping the reporter
        // in itself, which would save every crash twice.
        if (!(current instanceof CrashReporter)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(current));
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        try {
            // Any failure while writing is swallowed, so the earlier handler is still reached.
            saveCrashInfo(thread, e);
        } catch (Throwable ignored) {
            // 保存失败也要交给原来的处理器
        }
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }

    private static File getCrashDir() {
        return new File(DDApp.getAppContext().getFilesDir(), CRASH_DIR);
    }

    private static void saveCrashInfo(Thread thread, Throwable e) throws IOException {
        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        Date now = new Date();
        // The whole report is built in memory first, so the file is opened only once the text is
        // complete.
        printer.println("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now));
        printer.println("app: " + BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")");
        printer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
        printer.println("thread: " + thread.getName());
        e.printStackTrace(printer);
        printer.flush();

        File dir = getCrashDir();
        // If the directory can neither be found nor created, the report is dropped quietly.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // The file name carries the crash time in milliseconds, so each report gets its own file,
        // e.g. crash-123456.log for time 123456.
        OutputStream out = new FileOutputStream(new File(dir, "crash-" + now.getTime() + ".log"));
        try {
            out.write(writer.toString().getBytes(CHARSET));
        } finally {
            out.close();
        }
    }

    /**
     * 上传已保存的崩溃日志，每个文件一次请求，上传成功的删除
     */
    public static void uploadCrashInfo() {
        // listFiles returns null when the directory is missing or unreadable, for instance when
        // nothing has been saved yet.
        File[] files = getCrashDir().listFiles();
        if (files == null) {
            return;
        }
        for (final File file : files) {
            String content;
            try {
                content = readFile(file);
            } catch (IOException e) {
                // An unreadable file is skipped and left in place for the next call.
                continue;
            }
            // Each file goes out as its own request. The final file reference lets the callback
            // delete exactly the file whose content it sent.
            ApiServiceBuilder.with(DDApp.getAppContext()).create(CrashApi.class)
                    .uploadCrash(content)
                    .d(c.i.c_2.e())
                    .a(c.a.b.a_2.a())
                    .b(new BaseObserver<BaseResponse>(DDApp.getAppContext()) {
                        @Override
                        public void onNext(BaseResponse response) {
                            // Only a present code equal to 0 counts as success; the null check
                            // avoids unboxing a missing code.
                            if (response.getCode() != null && response.getCode() == 0) {
                                file.delete();
                            }
                        }

                        @Override
                        public void showError(ExceptionHandler.ApiException e) {
                            // 静默失败，下次启动再传
                        }
                    });
        }
    }

    private static String readFile(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoded with the same UTF-8 charset the report was written in.
            return out.toString(CHARSET);
        } finally {
            in.close();
        }
    }
}
