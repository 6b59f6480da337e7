/*
 * Static helpers for image and file work: encoding bitmaps to PNG bytes or files, downloading and
 * reading byte streams, choosing a cache folder and decoding a file into a size-limited thumbnail,
 * plus package, intent and reflective-call lookups. Image sharing runs through b(byte[]), which
 * decodes the bytes with a(byte[]), picks the folder through c(Context) and b(Context), and writes
 * the file with a(String, Bitmap). The download helper a(String) hands its stream to
 * a(InputStream). The only shared values are two constants: a log tag and the pixel limit used by
 * the thumbnail decoder.
 */
package com.selrovel.sdk.c;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.selrovel.sdk.a.a_2;
import com.selrovel.sdk.openapi.d_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import junit.framework.Assert;

public class b_2 {
    /**
     * Upper bound on outWidth*outHeight/inSampleSize in the thumbnail decoder; the sample size
     * grows until the quotient is at or below this value.
     */
    private static final int b = 2764800;
    /**
     * Log tag for the thumbnail decoder; readFromFile logs under the same text written inline.
     */
    private static final String a = "LWAPIUtils";

    public static byte[] a(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Compression must happen before any recycle, since a recycled bitmap can no longer be
        // read from.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        if (recycle) {
            bitmap.recycle();
        }
        byte[] bytes = outputStream.toByteArray();
        // A failure to close is only printed; the bytes already copied out are returned either
        // way.
        try {
            outputStream.close();
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    public static byte[] a(String imageUrl) {
        InputStream inputStream = null;
        HttpURLConnection conn = null;

        // A non-200 status, a malformed URL or an I/O error leaves inputStream null;
        // a(InputStream) then fails on its first read, catches the failure and returns null, so
        // callers get null rather than an exception.
        try {
            conn = (HttpURLConnection) (new URL(imageUrl)).openConnection();
            if (200 == conn.getResponseCode()) {
                inputStream = conn.getInputStream();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            return a(inputStream);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public static boolean a(String fileName, Bitmap bmp) {
        boolean result = true;
        FileOutputStream fos = null;

        try {
            // Any exception while opening, compressing or flushing makes the result false; the
            // caller never sees the exception.
            fos = new FileOutputStream(fileName);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    private static File d(Context context) {
        return context.getExternalCacheDir();
    }

    private static final File e(Context context) {
        // Builds the app-specific external cache path by hand from the package name; b(Context)
        // uses it for platform levels below 8.
        return new File(Environment.getExternalStorageDirectory(), "/Android/data/" + context.getApplicationInfo().packageName + "/cache/");
    }

    public static PackageInfo a(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        // Returns null instead of throwing when the package is not installed.
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 1);
            return packageInfo;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static File b(Context context) {
        File file;
        // External storage counts as usable only when a() sees the state string "mounted";
        // otherwise the internal cache folder is used.
        if (a()) {
            if (Build.VERSION.SDK_INT >= 8) {
                file = d(context);
            } else {
                file = e(context);
            }
        } else {
            file = context.getCacheDir();
        }

        // A null folder skips creation and is returned as null; a folder that already exists is
        // returned untouched.
        if (file != null && !file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    public static File c(Context context) {
        File cacheDir = b(context);
        File file = new File(cacheDir, "uil-images");
        // If the subfolder neither exists nor can be created, images go straight into the cache
        // root.
        if (file.exists() || file.mkdir()) {
            return file;
        } else {
            return cacheDir;
        }
    }

    // 인텐트를 처리하는 액티비티 중 지정한 애플리케이션 클래스 이름을 가진 것이 있는지 확인한다
    public static boolean a(Context context, Intent intent, String className) {
        // Walks the matching activities and stops at the first whose owning application class name
        // equals className; an empty list or no match gives false. className must be non-null,
        // because equals is called on it.
        Iterator iterator = context.getPackageManager().queryIntentActivities(intent, 65536).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return false;
            }
            ResolveInfo resolveInfo = (ResolveInfo) iterator.next();
            if (className.equals(resolveInfo.activityInfo.applicationInfo.className)) {
                return true;
            }
        }
    }

    public static boolean a() {
        return Environment.getExternalStorageState().equals("mounted");
    }

    public static void a(Context context) {
        // Logs, at debug level, the top activity class of up to two running tasks; the task list
        // is fetched again on every pass and indexed by the count from the first fetch.
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        int count = activityManager.getRunningTasks(2).size();
        int index = 0;
        while (index < count) {
            ActivityManager.RunningTaskInfo taskInfo = (ActivityManager.RunningTaskInfo) activityManager.getRunningTasks(2).get(index);
            Log.d("", taskInfo.topActivity.getClassName());
            index++;
        }
    }

    // 서비스 객체의 메서드를 이름으로 찾아 호출하고, 실패하면 기본값을 돌려준다
    public static <T> T a(a_2 service, Class<T> returnType, T defaultReturn, String methodName, Class<?>[] parameterTypes, Object[] args) {
        // The default comes back when service is null or when the lookup or the call throws one of
        // the caught reflection exceptions.
        T result = defaultReturn;

        if (service != null) {
            try {
                // The method is looked up on a_2 itself, so only its public methods, inherited
                // ones included, can be called this way; because the cast is unchecked, a
                // mismatched return type only fails where the caller uses the result.
                Method method = a_2.class.getMethod(methodName, parameterTypes);
                result = (T) method.invoke(service, args);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static byte[] a(InputStream inputStream) {
        byte[] buffer = null;

        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Reads one byte per call until the end of the stream; a null stream or a read error
            // is caught and leaves the result null, and any bytes read before the error are
            // dropped.
            while (true) {
                int ret = inputStream.read();
                if (ret == -1) {
                    break;
                }
                outputStream.write(ret);
            }

            buffer = outputStream.toByteArray();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return buffer;
    }

    public static Bitmap a(byte[] buffer) {
        Bitmap bitmap = null;

        // An empty array gives null without decoding; BitmapFactory also returns null for data it
        // cannot decode.
        if (buffer.length != 0) {
            bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
        }

        return bitmap;
    }

    public static String b(byte[] buffer) {
        String fileName = null;

        // Returns null when the bytes do not decode, the folder is null or the write fails.
        // Otherwise it returns the absolute path of a PNG named selrovel_share_ plus the current
        // millisecond time, stored in the folder that c() picks for the Context from d_2.e().
        Bitmap bitmap = a(buffer);
        if (bitmap != null) {
            File file = c(d_2.e());
            if (file != null) {
                File destFile = new File(file, "selrovel_share_" + System.currentTimeMillis() + ".png");
                if (a(destFile.getAbsolutePath(), bitmap)) {
                    fileName = destFile.getAbsolutePath();
                }
            }
        }

        return fileName;
    }

    public static byte[] a(String fileName, int offset, int len) {
        byte[] result = null;
        // A null name or a missing file returns null before any read.
        if (fileName == null) {
            return result;
        }

        File file = new File(fileName);
        if (!file.exists()) {
            Log.i("LWAPIUtils", "readFromFile: file not found");
            return null;
        }

        // A len of -1 means the whole file length, which fits only when offset is 0: for a
        // 100-byte file, offset 10 with len -1 gives len 100, and 110 > 100, so null is returned.
        if (len == -1) {
            len = (int) file.length();
        }

        Log.d("LWAPIUtils", "readFromFile : offset = " + offset + " len = " + len + " offset + len = " + (offset + len));
        // Each invalid range is logged and leaves result null; otherwise readFully fills exactly
        // len bytes starting at offset.
        if (offset < 0) {
            Log.e("LWAPIUtils", "readFromFile invalid offset:" + offset);
        } else if (len <= 0) {
            Log.e("LWAPIUtils", "readFromFile invalid len:" + len);
        } else if (offset + len > (int) file.length()) {
            Log.e("LWAPIUtils", "readFromFile invalid file len:" + file.length());
        } else {
            RandomAccessFile randomFile = null;

            try {
                randomFile = new RandomAccessFile(fileName, "r");

                result = new byte[len];
                randomFile.seek(offset);
                randomFile.readFully(result);
                randomFile.close();
            } catch (Exception e) {
                Log.e("LWAPIUtils", "readFromFile : errMsg = " + e.getMessage());
                e.printStackTrace();
            }
        }

        return result;
    }

    public static Bitmap a(String fileName, int reqHeight, int reqWidth, boolean crop) {
        // Requires a non-empty name and positive sizes; junit's assertTrue throws
        // AssertionFailedError otherwise.
        Assert.assertTrue(fileName != null && !fileName.equals("") && reqHeight > 0 && reqWidth > 0);

        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            // This first decode only fills outWidth and outHeight with the image bounds and
            // allocates no pixels.
            options.inJustDecodeBounds = true;

            Bitmap bmp = BitmapFactory.decodeFile(fileName, options);
            if (bmp != null) {
                bmp.recycle();
            }

            Log.d(a, "extractThumbNail: round=" + reqWidth + "x" + reqHeight + ", crop=" + crop);

            // beX and beY are how many times the source exceeds the requested box on each axis.
            // Cropping takes the smaller ratio so the scaled image covers the box; fitting takes
            // the larger so it stays inside. A 4000x3000 source with a 200-wide, 100-high request
            // gives beX 20 and beY 30, so the sample is 20 when cropping and 30 otherwise.
            double beX = 1.0D * options.outWidth / reqWidth;
            double beY = 1.0D * options.outHeight / reqHeight;
            Log.d(a, "extractThumbNail: extract beX = " + beX + ", beY = " + beY);

            if (crop) {
                options.inSampleSize = (int) (beY > beX ? beX : beY);
            } else {
                options.inSampleSize = (int) (beY < beX ? beX : beY);
            }

            // Ratios below 2 truncate to 0 or 1 and are clamped to 1, which means no subsampling.
            if (options.inSampleSize <= 1) {
                options.inSampleSize = 1;
            }

            // Raises the sample until the full-size pixel count divided by it is within the limit:
            // a 12,000,000-pixel source with sample 4 gives 3,000,000, which is too many, so the
            // loop stops at 5 with 2,400,000.
            while (options.outHeight * options.outWidth / options.inSampleSize > b) {
                options.inSampleSize++;
            }

            int destWidth;
            int destHeight;
            // The target keeps the source aspect ratio. In the crop example, beY > beX gives width
            // 200 and height 200*3000/4000 = 150. Without cropping, the height is 100 and the
            // width is 100*4000/3000, which truncates to 133.
            if (crop) {
                if (beY > beX) {
                    destHeight = (int) (1.0D * reqWidth * options.outHeight / options.outWidth);
                    destWidth = reqWidth;
                } else {
                    destHeight = reqHeight;
                    destWidth = (int) (1.0D * reqHeight * options.outWidth / options.outHeight);
                }
            } else {
                if (beY < beX) {
                    destHeight = (int) (1.0D * reqWidth * options.outHeight / options.outWidth);
                    destWidth = reqWidth;
                } else {
                    destHeight = reqHeight;
                    destWidth = (int) (1.0D * reqHeight * options.outWidth / options.outHeight);
                }
            }

            // With bounds-only mode off, the second decode allocates pixels at the chosen sample
            // size.
            options.inJustDecodeBounds = false;

            Log.i(a, "bitmap required size=" + destWidth + "x" + destHeight + ", orig=" + options.outWidth + "x" + options.outHeight + ", sample=" + options.inSampleSize);

            Bitmap orig = BitmapFactory.decodeFile(fileName, options);
            if (orig != null) {
                Log.i(a, "bitmap decoded size=" + orig.getWidth() + "x" + orig.getHeight());

                Bitmap scale = Bitmap.createScaledBitmap(orig, destWidth, destHeight, true);
                // The subsampled bitmap is recycled once a separate scaled copy exists, so only
                // one full bitmap is held.
                if (scale != null && scale != orig) {
                    orig.recycle();
                    orig = scale;
                }

                if (crop) {
                    // Cuts a reqWidth by reqHeight window from the centre; the shift applies after
                    // the subtraction, so the 200x150 example is cut at x 0 and y (150-100)>>1 =
                    // 25.
                    Bitmap crop_bmp = Bitmap.createBitmap(orig, orig.getWidth() - reqWidth >> 1, orig.getHeight() - reqHeight >> 1, reqWidth, reqHeight);
                    if (crop_bmp != null && crop_bmp != orig) {
                        orig.recycle();

                        Log.i(a, "bitmap croped size=" + crop_bmp.getWidth() + "x" + crop_bmp.getHeight());

                        return crop_bmp;
                    } else {
                        return orig;
                    }
                }

                return orig;
            } else {
                Log.e(a, "bitmap decode failed");

                return null;
            }
        } catch (OutOfMemoryError e) {
            Log.e(a, "decode bitmap failed: " + e.getMessage());
            return null;
        }
    }

    public static void b(Context context, String uri) {
        // Opens the URI with whichever activity handles a VIEW intent; startActivity throws
        // ActivityNotFoundException if none does.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setFlags(268435456);
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }
}
