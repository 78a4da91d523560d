/*
 * Static helpers for files on Android storage: measuring and formatting sizes, resolving a Uri to
 * a path, deleting trees, copying a file or stream, opening a file in another app, and building
 * app folders. The folder helpers chain: getVersionPath builds on getCacheDirectory, which builds
 * on getExternalFilesRoot, and those two create their directory when it is absent. Folder names,
 * Uri schemes, column names, unit labels and intent values all come from StringCipherUtil.encode
 * calls. No state is kept between calls beyond the constant fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class FileUtils2 {
   /**
    * Used both as the fallback root folder under external storage and as a prefix of the name
    * built by getVersionPath.
    */
   private static final String ROOT_FOLDER = StringCipherUtil.encode("");
   private static final String SUB_FOLDER = StringCipherUtil.encode("");
   public static final long GIGABYTE = 1073741824L;
   public static final long MEGABYTE = 1048576L;
   public static final long KILOBYTE = 1024L;

   /**
    * Truncates to one decimal place in long arithmetic before converting. For example, 1572864
    * bytes gives 15728640 / 1048576 = 15, then 1.5, and 1600000 bytes also gives 1.5 because the
    * remainder is dropped, not rounded.
    */
   public static float toMegabytes(long bytes) {
      return (float)(bytes * 10L / 1048576L) / 10.0F;
   }

   /**
    * Sums file lengths, descending into directories recursively; a missing path contributes 0.
    */
   public static long getSize(String path) {
      File file = new File(path);
      long size = 0L;
      if (file.exists()) {
         if (file.isDirectory()) {
            File[] files = file.listFiles();
            int count = files.length;

            for(int i = 0; i < count; ++i) {
               File subFile = files[i];
               size += getSize(subFile.getAbsolutePath());
            }
         } else {
            size += file.length();
         }
      }

      return size;
   }

   /**
    * formatSizeParts always returns two elements, so the result is the number followed directly by
    * the unit.
    */
   public static String formatFileSize(long byteSize) {
      String[] fileSizeUnit = formatSizeParts(byteSize, 1);
      return fileSizeUnit != null && fileSizeUnit.length == 2 ? fileSizeUnit[0] + fileSizeUnit[1] : null;
   }

   public static String[] getFormattedSizeParts(long byteSize) {
      return formatSizeParts(byteSize, 1);
   }

   /**
    * Returns {number, unit}: the size is divided by the largest of 1024, 1024² or 1024³ not above
    * it, and the unit follows the same band. Whole results print without decimals, and others are
    * rounded half-up to scale places. For example, 2048 gives "2", 1536 gives "1.5", and 1126
    * (1.0996 KB) gives "1.1".
    */
   public static String[] formatSizeParts(long byteSize, int scale) {
      String[] fileSizeUnit = new String[2];
      BigDecimal fileSize = new BigDecimal((double)byteSize);
      if (byteSize < 1024L) {
         fileSizeUnit[1] = StringCipherUtil.encode("");
      } else if (byteSize < 1048576L) {
         fileSize = new BigDecimal((float)byteSize / 1024.0F);
         fileSizeUnit[1] = StringCipherUtil.encode("");
      } else if (byteSize < 1073741824L) {
         fileSize = new BigDecimal((float)byteSize / 1048576.0F);
         fileSizeUnit[1] = StringCipherUtil.encode("");
      } else {
         fileSize = new BigDecimal((float)byteSize / 1.0737418E9F);
         fileSizeUnit[1] = StringCipherUtil.encode("");
      }

      if (fileSize.doubleValue() % 1.0D == 0.0D) {
         fileSizeUnit[0] = String.valueOf((long)fileSize.floatValue());
      } else {
         fileSizeUnit[0] = String.valueOf(fileSize.setScale(scale, RoundingMode.HALF_UP).floatValue());
      }

      return fileSizeUnit;
   }

   /**
    * Returns null when uri is null, when its scheme matches neither branch, or when the query
    * yields no row. Any exception is swallowed, which also leaves null.
    */
   public static String getFilePathFromUri(Uri uri, Context context) {
      String path = null;
      if (uri != null) {
         try {
            if (StringCipherUtil.encode("").equalsIgnoreCase(uri.getScheme())) {
               String[] projection = new String[]{StringCipherUtil.encode("")};
               Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
               if (cursor != null && cursor.moveToNext()) {
                  int column_index = cursor.getColumnIndex(StringCipherUtil.encode(""));
                  path = cursor.getString(column_index);
               }
            } else if (StringCipherUtil.encode("").equalsIgnoreCase(uri.getScheme())) {
               path = uri.getPath();
            }
         } catch (Exception e) {
         }
      }

      return path;
   }

   /**
    * A null or empty path and a nonexistent path both count as success. For a directory, children
    * are deleted first because File.delete fails on a non-empty directory. The result reflects
    * only the final delete of path itself, so a child that could not be removed shows up as false
    * there.
    */
   public static boolean deleteRecursively(String path) {
      if (TextUtils.isEmpty(path)) {
         return true;
      } else {
         boolean result = true;
         File file = new File(path);
         if (!file.exists()) {
            return result;
         } else if (file.isFile()) {
            result = file.delete();
            return result;
         } else {
            if (file.isDirectory()) {
               File[] childFiles = file.listFiles();
               int count = childFiles.length;

               for(int i = 0; i < count; ++i) {
                  File childFile = childFiles[i];
                  if (childFile.isFile()) {
                     childFile.delete();
                  } else if (childFile.isDirectory()) {
                     deleteRecursively(childFile.getAbsolutePath());
                  }
               }
            }

            result = file.delete();
            return result;
         }
      }
   }

   /**
    * Returns false if the source is missing or unreadable or an IOException occurs. Otherwise it
    * copies in 1 KB chunks, skipping zero-length reads, until read returns -1.
    */
   public static boolean copyFile(String oldPath, String newPath) {
      File file = new File(oldPath);
      if (file.exists() && file.canRead()) {
         try {
            FileInputStream inStream = new FileInputStream(oldPath);
            FileOutputStream fs = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];

            while(true) {
               int byteRead;
               do {
                  if ((byteRead = inStream.read(buffer)) == -1) {
                     return true;
                  }
               } while(byteRead == 0);

               fs.write(buffer, 0, byteRead);
            }
         } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
         } catch (IOException e) {
            e.printStackTrace();
            return false;
         }
      } else {
         return false;
      }
   }

   /**
    * Copies in 8 KB blocks and returns true at end of stream. The finally block closes inputStream
    * on success and on failure alike, so callers cannot reuse it, and close errors are only
    * printed.
    */
   public static boolean writeStreamToFile(final File file, final InputStream inputStream) {
      OutputStream os = null;

      boolean result;
      try {
         os = new BufferedOutputStream(new FileOutputStream(file));
         byte[] data = new byte[8192];

         int bytesRead;
         while((bytesRead = inputStream.read(data, 0, data.length)) != -1) {
            os.write(data, 0, bytesRead);
         }

         return true;
      } catch (IOException e) {
         e.printStackTrace();
         result = false;
      } finally {
         try {
            inputStream.close();
         } catch (IOException e) {
            e.printStackTrace();
         }

         if (os != null) {
            try {
               os.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }

      }

      return result;
   }

   /**
    * Does nothing when activity is null, the name is empty, or the path is not an existing regular
    * file.
    */
   public static void openFile(Activity activity, String fullName) {
      if (activity != null && !TextUtils.isEmpty(fullName)) {
         File file = new File(fullName);
         if (file.isFile() && file.exists()) {
            Intent intent = new Intent(StringCipherUtil.encode(""));
            Uri data;
            if (Build.VERSION.SDK_INT >= 24) {
               data = FileProvider.getUriForFile(activity.getApplicationContext(), StringCipherUtil.encode(""), file);
               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
               intent.setDataAndType(data, StringCipherUtil.encode(""));
            } else {
               data = Uri.fromFile(file);
               intent.setDataAndType(data, StringCipherUtil.encode(""));
               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            activity.startActivity(intent);
         }
      }
   }

   /**
    * Prefers the app-specific external files directory, creating it if missing. When that is null
    * or still absent, it falls back to ROOT_FOLDER under the shared external storage root. mkdirs
    * results are ignored, so the returned path may not exist.
    */
   public static String getExternalFilesRoot(Context context) {
      File root = context.getExternalFilesDir(null);
      if (root != null && (!root.isDirectory() || !root.exists())) {
         root.mkdirs();
      }

      if (root == null || !root.exists()) {
         root = new File(Environment.getExternalStorageDirectory(), ROOT_FOLDER);
         if (!root.isDirectory() || !root.exists()) {
            root.mkdirs();
         }
      }

      return root.getAbsolutePath();
   }

   public static String getCacheDirectory(Context context) {
      File dir = new File(getExternalFilesRoot(context) + File.separator + SUB_FOLDER);
      if (!dir.isDirectory() || !dir.exists()) {
         dir.mkdirs();
      }

      return dir.getAbsolutePath();
   }

   /**
    * Only builds a name inside the cache directory from ROOT_FOLDER, encoded affixes and version.
    * The cache folders get created, but no file does.
    */
   public static String getVersionPath(Context context, String version) {
      return getCacheDirectory(context) + File.separator + ROOT_FOLDER + StringCipherUtil.encode("") + version + StringCipherUtil.encode("");
   }
}
