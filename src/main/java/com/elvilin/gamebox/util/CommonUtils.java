/*
 * Static helpers for converting between dp, px and sp, for measuring and clearing the app's files
 * and cache directories, for formatting byte sizes and counts, for the status bar height and for
 * comparing dotted version strings. getCacheSize walks both directories through getFolderSize and
 * then renders the total with formatSizeValue and getSizeUnit. Those two must use the same
 * thresholds so that the number and the unit agree.
 */
package com.elvilin.gamebox.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.text.DecimalFormat;

public class CommonUtils {

    public static int dpToPx(Context context, final float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int pxToDp(Context context, final float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int pxToSp(Context context, final float pxValue) {
        // scaledDensity includes the user's font-size setting, so the same pixel value gives a
        // different sp when that setting changes.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static String getCacheSize(Context mContext) {
        long cacheSize = 0;
        File filesDir = mContext.getFilesDir();
        File cacheDir = mContext.getCacheDir();

        cacheSize += getFolderSize(filesDir);
        cacheSize += getFolderSize(cacheDir);

        // The value always carries two decimals, e.g. 1536 bytes gives 1.50KB; a zero total skips
        // the formatter and returns 0B directly.
        if(cacheSize > 0){
            return formatSizeValue(cacheSize) + getSizeUnit(cacheSize);
        }else {
            return "0B";
        }
    }

    private static String getSizeUnit(long cacheSize) {
        String unit = "";

        // Thresholds match formatSizeValue exactly; changing one without the other would pair a
        // value with the wrong unit.
        if(cacheSize < 1024){
            unit = "B";
        }else if(cacheSize < 1024*1024){
            unit = "KB";
        }else if(cacheSize < 1024*1024*1024){
            unit = "MB";
        }else {
            unit = "G";
        }
        return unit;
    }

    private static String formatSizeValue(long cacheSize) {
        String size = "";

        // The # before the point drops a leading zero, so a value below 1 would print as .50. The
        // thresholds keep every non-zero size at 1 or above in its unit.
        DecimalFormat df = new DecimalFormat("#.00");

        if(cacheSize < 1024){
            size = df.format((double)cacheSize);
        }else if(cacheSize < 1024*1024){
            size = df.format((double)cacheSize/1024);
        }else if(cacheSize < 1024*1024*1024){
            size = df.format((double)cacheSize/(1024*1024));
        }else {
            size = df.format((double)cacheSize/(1024*1024*1024));
        }

        return size;
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        if(!file.isDirectory()){
            return 0;
        }
        long size = 0;
        File[] fileList = file.listFiles();
        for (int i = 0; i < fileList.length; i++) {

            if (fileList[i].isFile()) {
                size = size + fileList[i].length();
            } else if (fileList[i].isDirectory()) {
                // A directory entry's own length is counted as well as its contents.
                size = size + fileList[i].length();
                size = size + getFolderSize(fileList[i]);
            }
        }
        return size;

    }

    public static void clearAppCache(Context mContext) {
        mContext.deleteDatabase("webview.db");
        mContext.deleteDatabase("webview.db-shm");
        mContext.deleteDatabase("webview.db-wal");
        mContext.deleteDatabase("webviewCache.db");
        mContext.deleteDatabase("webviewCache.db-shm");
        mContext.deleteDatabase("webviewCache.db-wal");

        // Passing the current time deletes everything last modified before now, so files written
        // during the sweep can survive it.
        deleteFilesBefore(mContext.getFilesDir(),System.currentTimeMillis());
        deleteFilesBefore(mContext.getCacheDir(),System.currentTimeMillis());
    }

    private static int deleteFilesBefore(File folder,long date){

        int deletedFile = 0;

        if (null == folder || !folder.isDirectory()){
            return deletedFile;
        }

        try {
            File[] files = folder.listFiles();
            // Children are handled before the folder itself is tested, so a directory emptied by
            // the recursion can then be deleted; a failed delete is just not counted.
            for (File file:files){
                if (file.isDirectory()){
                    deletedFile+=deleteFilesBefore(file,date);
                }
                if (file.lastModified()<date) {
                    if (file.delete()) deletedFile++;
                }
            }
        }catch (Exception e){
            // Any exception stops the walk of this folder but keeps the count gathered so far.
            e.printStackTrace();
        }
        return deletedFile;
    }

    public static final long BYTES_KB = 1024;
    public static final long BYTES_MB = 1048576;
    public static final long BYTES_GB = 1073741824;

    /**
     * Unlike getCacheSize, sizes below 1 KB print without decimals and units are single letters:
     * 500 gives 500B, 1536 gives 1.50K.
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        String fileSizeString = "";
        if (size < BYTES_KB) {
            fileSizeString = size + "B";
        } else if (size < BYTES_MB) {
            fileSizeString = df.format((double) size / BYTES_KB) + "K";
        } else if (size < BYTES_GB) {
            fileSizeString = df.format((double) size / BYTES_MB) + "M";
        } else {
            fileSizeString = df.format((double) size / BYTES_GB) + "G";
        }
        return fileSizeString;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status bar dimension by name; returns 0 when the resource is not
        // found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static String formatCount(String num) {
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        // Strings of five or more characters are shown in units of ten thousand with the 万 suffix:
        // "20000" gives 2万, and "12345" gives 1.2万 through the 0.0 pattern. Shorter strings come
        // back unchanged, and a long string must be a decimal integer.
        if (num.length() < 1 || num.length() >= 5) {
            Integer n = Integer.valueOf(num);
            if (n % 10000 == 0) {
                return String.valueOf(n / 10000) + "万";
            } else {
                DecimalFormat format = new DecimalFormat("0.0");
                return format.format(Double.valueOf(num) / 10000) + "万";
            }
        } else {
            return num;
        }
    }

    /**
     * Compares dotted numeric versions part by part and returns true when the first differing part
     * of oldVersion is the larger one. Equal versions and an empty argument give false, and every
     * part must parse as an int.
     */
    public static boolean isVersionNewer(String oldVersion, String newVersion) {
        if (TextUtils.equals(oldVersion, "") || TextUtils.equals(newVersion, "")) return false;
        String[] ver1 = oldVersion.split("\\.");
        String[] ver2 = newVersion.split("\\.");
        if (ver1.length == ver2.length) {
            for (int i = 0; i < ver1.length; i++) {
                if (Integer.parseInt(ver1[i]) > Integer.parseInt(ver2[i])) {
                    return true;
                } else if (Integer.parseInt(ver1[i]) < Integer.parseInt(ver2[i])) {
                    return false;
                }
            }
        } else if (ver1.length > ver2.length) {
            for (int i = 0; i < ver2.length; i++) {
                if (Integer.parseInt(ver1[i]) > Integer.parseInt(ver2[i])) {
                    return true;
                } else if (Integer.parseInt(ver1[i]) < Integer.parseInt(ver2[i])) {
                    return false;
                } else if (Integer.parseInt(ver1[i]) == Integer.parseInt(ver2[i])) {
                        if (i == ver2.length - 1) {
                            // only the extra trailing parts decide
                            for (i = i + 1; i < ver1.length; i++) {
                                if (Integer.parseInt(ver1[i]) != 0) {
                                    return true;
                                }
                                if (i == ver1.length - 1) {
                                    return false;
                                }
                            }
                            return true;
                        }
                }
            }
        } else {
            for (int i = 0; i < ver1.length; i++) {
                if (Integer.parseInt(ver1[i]) > Integer.parseInt(ver2[i])) {
                    return true;
                } else if (Integer.parseInt(ver1[i]) < Integer.parseInt(ver2[i])) {
                    return false;
                } else if (Integer.parseInt(ver1[i]) == Integer.parseInt(ver2[i])) {
                    if (ver1.length != 1) {
                        if (i == ver1.length - 1) return false;
                    }
                }
            }
        }
        return false;
    }
}
