/*
 * Static helpers for Android file work: copying assets into app storage, reading and writing text
 * and bytes on plain paths, external storage and MediaStore entries, unzipping, deleting and
 * sizing directory trees, and gzip and byte-order-mark handling. unzip, gunzipToString, copyStream
 * and copyChars let I/O exceptions reach the caller. The other I/O methods catch their failures,
 * print the stack trace, and then return false, null or an empty string, or return nothing.
 * External text writes pass from writeTextToExternal or appendTextToExternal through
 * writeTextToStorage into writeTextToExternalStorage, which builds its path the same way
 * readExternalText does. The MediaStore reader and writer both resolve their entry through
 * getOrCreateMediaUri, which looks a file up by name and inserts a row when none is found.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Every method is static, so callers never create an instance; the only state shared between calls
 * is the three static strings set once when the class loads.
 */
public class FileUtils {
    /**
     * Path fragment used twice in each external-storage path, once on each side of the sub-folder
     * string, by both readExternalText and writeTextToExternalStorage. Both methods must keep
     * building the path the same way, or text written by one can no longer be read by the other.
     */
    public static final String appFolder = StringCipherUtil.encode("");
    public static final String tempFolder = StringCipherUtil.encode("");
    /**
     * The only value isNotDefaultValue compares file names against; it is fixed when the class
     * loads.
     */
    private static String defaultValue = StringCipherUtil.encode("");
    /**
     * Plain result holder filled by getStorageInfo, where each field is a block count multiplied
     * by the block size, in bytes.
     */
    public static class StorageInfo {
        public long totalBytes;
        public long availableBytes;
    }
    /**
     * Streams an asset into a file in an app-private directory and returns that file's absolute
     * path. If opening the asset throws, the private file is never prepared and null is returned.
     * If the copy fails later, the path is still returned, and the file there may be partial or
     * empty. The buffer is 1024 bytes, and each chunk is flushed as soon as it is written.
     */
    public static String copyAssetToPrivateDir(Context context, String assetFileName) {
        long s=System.currentTimeMillis();
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        String path = null;

        try {
            inputStream = context.getAssets().open(assetFileName);
            // Runs only after the asset opened, so a missing asset never deletes or recreates an
            // existing copy in the private directory.
            path = createFileInPrivateDir(context, assetFileName);
            File file = new File(path);
            outputStream = new FileOutputStream(file);

            int read;
            byte[] buffer = new byte[1024];
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
                outputStream.flush();
            }
            // Closing here and then nulling both references stops the finally block from closing
            // the same streams a second time; that block only acts when an exception skipped these
            // lines.
            outputStream.close();
            inputStream.close();
            inputStream = null;
            outputStream = null;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return path;
    }
    /**
     * Resolves a target path inside a directory returned by context.getDir, creating the directory
     * if needed. An existing file at that path is deleted and recreated, so it is empty
     * afterwards. A missing file is not created here; the caller's FileOutputStream creates it.
     * IOException from createNewFile is printed, and the path is returned anyway.
     */
    private static String createFileInPrivateDir(Context context, String fileName) {
        long s=System.currentTimeMillis();
        final String directory = StringCipherUtil.encode("");
        // context.getDir with MODE_PRIVATE returns the app's own directory with this name and
        // creates it when absent, so the mkdirs below only matters if it has been removed since.
        final String dirPath = context.getDir(directory, Context.MODE_PRIVATE).getAbsolutePath();
        File file = new File(dirPath);
        try {
            if(!file.exists()){
                file.mkdirs();
            }
            String str=dirPath + File.separator + fileName;
            file = new File(str);
            // Delete followed by createNewFile leaves a zero-length file, so nothing stale remains
            // even if the later copy writes fewer bytes than the old file held.
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String path = file.getAbsolutePath();
        Log.i(StringCipherUtil.encode(""), StringCipherUtil.encode("") + path);
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return path;
    }
    /**
     * Copies an asset into the app's files directory under the same name, using openFileOutput
     * with MODE_PRIVATE, which overwrites any earlier copy. openFileOutput rejects names that
     * contain a path separator, so nested asset paths such as "a/b.txt" fail here and are only
     * printed. The returned path is computed whether or not the copy succeeded.
     */
    public static String copyAssetToFilesDir(Context context, String fileName) {
        long s=System.currentTimeMillis();
        FileOutputStream outputStream = null;
        InputStream inputStream = null;

        try {
            inputStream = context.getAssets().open(fileName);
            outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);

            int read;
            byte[] buffer = new byte[1024];
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
                outputStream.flush();
            }
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // openFileOutput writes into getFilesDir(), so this File points at the copy just made. The
        // caller gets a path even when that copy failed.
        File file = new File(context.getFilesDir(), fileName);
        String path = file.getPath();
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return path;
    }
    /**
     * Encodes a bitmap to the path at quality 100 and returns the result of compress. A null or
     * recycled bitmap returns false before the file is touched. prepareFile(path, false) first
     * deletes any existing file and creates an empty one with its parent directories, so a failed
     * compress can leave an empty file behind.
     */
    public static boolean saveBitmap(Bitmap bm, String path, Bitmap.CompressFormat format) {
        long s=System.currentTimeMillis();
        boolean isSaveSuccess = false;
        if (bm == null || bm.isRecycled()) {
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return isSaveSuccess;
        }
        try {
            prepareFile(path, false);
            FileOutputStream fos = new FileOutputStream(path);
            // Quality 100 is the highest setting for lossy formats; lossless formats such as PNG
            // ignore it.
            isSaveSuccess = bm.compress(format, 100, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return isSaveSuccess;
    }
    /**
     * Single routing point for external text writes; both writeTextToExternal and
     * appendTextToExternal come through here to writeTextToExternalStorage with their append flag
     * and delimiter.
     */
    private static boolean writeTextToStorage(
            Context context,
            String fileName,
            String text,
            boolean isAppend,
            String deli
    ) {
        long s=System.currentTimeMillis();
        boolean isSaveSuccess = writeTextToExternalStorage(context, fileName, text, isAppend, deli);
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return isSaveSuccess;
    }
    /**
     * Extracts every entry of a zip file under destDir, creating directories as needed and
     * overwriting existing files. Entries are skipped, without an error, when their name is empty,
     * contains the filtered sequence, or resolves outside destDir. Any I/O error is thrown to the
     * caller and ends the extraction partway, so some files may already be written.
     */
    public static void unzip(String zipPath, String destDir) throws Exception {
        long s=System.currentTimeMillis();
        ZipFile zipFile = new ZipFile(zipPath);
        // The canonical form resolves symlinks and ".." segments, so the containment check below
        // compares fully resolved paths on both sides.
        File baseDir = new File(destDir + File.separator).getCanonicalFile();
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            String name = entry.getName();
            // entries with an empty name or containing the filtered sequence are skipped
            if (TextUtils.isEmpty(name) || name.contains(StringCipherUtil.encode(""))) {
                continue;
            }
            String separator = File.separator;
            // Built by plain concatenation: destDir "/d" and entry "a/b.txt" give "/d/a/b.txt".
            String targetPath = destDir + separator + name;
            // A name such as "../x" resolves outside destDir and is skipped, so no file is ever
            // written above the destination.
            if (!isInsideDir(baseDir, new File(targetPath))) {
                continue;
            }
            if (entry.isDirectory()) {
                File dir = new File(targetPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                continue;
            }
            // Cuts at the last separator: "/d/a/b.txt" gives parent "/d/a". Parents are created
            // because a zip can list a file before, or without, its directory entry.
            File parent = new File(targetPath.substring(0, targetPath.lastIndexOf(separator)));
            if (!parent.exists()) {
                parent.mkdirs();
            }
            // A FileOutputStream truncates any existing file, so re-extracting into the same
            // directory overwrites earlier output.
            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(destDir + separator + name));
            BufferedInputStream in = new BufferedInputStream(zipFile.getInputStream(entry));
            byte[] buffer = new byte[1024];
            for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                out.write(buffer, 0, read);
            }
            out.close();
        }
        zipFile.close();
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
    }
    /**
     * Returns true when target's canonical path equals baseDir's or lies under it. The prefix
     * always ends with a separator so that siblings sharing a name prefix are rejected. For
     * example, with base "/data/out", the target "/data/out/a" matches the prefix "/data/out/"
     * while "/data/out2/a" does not.
     */
    private static boolean isInsideDir(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }
    /**
     * Hands an append of text to path to TaskExecutor.execute and returns at once, with no result.
     * The write itself is writeFile with append set to true, so any failure is only printed from
     * inside the task.
     */
    public static void appendTextAsync(final String path, final String text) {
        long s=System.currentTimeMillis();
        TaskExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        long s=System.currentTimeMillis();
                        writeFile(path, text, true);
                        long e=System.currentTimeMillis()-s;
                        if(e>1756375968473L){
                            System.out.println(""+e);
                        }
                    }
                }
        );
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
    }
    /**
     * Writes text to path, either appending or overwriting depending on append. Missing parent
     * directories and the file itself are created first. FileWriter encodes with the platform
     * default charset. Any IOException, from directory creation to the write itself, is printed,
     * and the method returns normally.
     */
    public static void writeFile(String path, String text, boolean append) {
        long s=System.currentTimeMillis();
        try {
            File file = new File(path);
            File dirFile = file.getParentFile();
            // getParentFile() is null for a bare name such as "log.txt", which resolves against
            // the process working directory, so there is nothing to create.
            if (dirFile != null) {
                dirFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileWriter fileWriter = new FileWriter(path, append);
            try {
                fileWriter.write(text);
            } finally {
                fileWriter.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
    }
    /**
     * Overwrites an external-storage text file. The delimiter is passed as an empty string because
     * writeTextToExternalStorage only adds it when appending.
     */
    public static boolean writeTextToExternal(
            Context context,
            String path,
            String text
    ){
        long s=System.currentTimeMillis();
        boolean isAppend = false;
        String fileName = path;
        boolean isSaveSuccess = writeTextToStorage(context, fileName, text, isAppend, "");
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return isSaveSuccess;
    }
    /**
     * Same result as calling readExternalText; the file name is resolved under the same
     * external-storage folders used for writing.
     */
    public static String readTextFile(Context context, String fileName) {
        long s=System.currentTimeMillis();
        String contents = readExternalText(context, fileName);
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return contents;
    }
    /**
     * Reads a file under external storage and decodes it as UTF-8. The path is the storage root,
     * appFolder, the sub-folder string, appFolder again and fileName, concatenated with no
     * separators added, so any separators must come from those strings. Missing parent directories
     * are created even though this only reads. An unreadable or missing file returns "" instead of
     * null.
     */
    public static String readExternalText(Context context, String fileName) {
        long s=System.currentTimeMillis();
        FileInputStream fins = null;
        String content = "";
        try {
            String appFolderName = appFolder;
            String subFolder = StringCipherUtil.encode("");
            String filePath = Environment.getExternalStorageDirectory().getPath() + appFolderName + subFolder + appFolderName + fileName;
            File file = new File(filePath);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // canRead() is false for a missing file, so that case falls through and returns the
            // empty string without throwing.
            if (file.canRead()) {
                fins = new FileInputStream(file);
                // The buffer is sized from file.length() and filled by a single read call; the
                // length is cast to int.
                byte[] buffer = new byte[(int) file.length()];
                fins.read(buffer);
                content = new String(buffer, StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fins != null) {
                try {
                    fins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return content;
    }
    /**
     * Reports whether an asset can be opened. The result starts true and becomes false only when
     * open throws, for example FileNotFoundException for a missing asset. The stream is closed
     * straight away because only the ability to open it matters. The path is logged in either
     * case.
     */
    public static boolean assetExists(Context context, String path) {
        long s=System.currentTimeMillis();
        boolean isExist = true;
        try {
            InputStream is = null;
            AssetManager assetManager = context.getAssets();
            if (assetManager != null) {
                is = assetManager.open(path);
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            isExist = false;
        }
        Log.i(StringCipherUtil.encode(""), StringCipherUtil.encode("") + path);
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return isExist;
    }
    /**
     * Writes the whole byte array to path, replacing any earlier content. prepareFile with false
     * deletes an existing file and creates an empty one with parents, before the stream opens.
     * Returns true only when the write, flush and close all completed; every exception leaves it
     * false after printing.
     */
    public static boolean writeBytes(byte[] bytes, String path) {
        long s=System.currentTimeMillis();
        boolean isSuccess = false;
        try {
            boolean shouldDeleteOld = false;
            File file = prepareFile(path, shouldDeleteOld);
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bytes);
            fos.flush();
            fos.close();
            isSuccess = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return isSuccess;
    }
    /**
     * Synchronous counterpart of appendTextAsync: the append is done by writeFile before this
     * returns.
     */
    public static void appendText(String path, String text) {
        long s=System.currentTimeMillis();
        writeFile(path, text, true);
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
    }
    /**
     * Appends text followed by deli to an external-storage file. For example, text "a" with deli
     * "\n" adds "a\n". Returns false when the file could not be opened or written.
     */
    public static boolean appendTextToExternal(
            Context context,
            String path,
            String text,
            String deli
    ){
        long s=System.currentTimeMillis();
        boolean isAppend = true;
        String fileName = path;
        boolean isSaveSuccess = writeTextToStorage(context, fileName, text, isAppend, deli);
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return isSaveSuccess;
    }
    /**
     * Reads a whole file as text, letting readTextWithBom pick the charset from any byte order
     * mark. Every line in the result ends with "\n", including the last one. A missing file
     * returns "" after printing the exception.
     */
    public static String readFileText(String path) {
        long s=System.currentTimeMillis();
        String contents = "";
        FileInputStream fins = null;
        try{
            fins = new FileInputStream(path);
            contents = readTextWithBom(fins);
        }catch (FileNotFoundException e) {
            e.printStackTrace();
        }finally {
            if(fins != null) {
                try {
                    fins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return contents;
    }
    /**
     * Returns the name without its last extension. "a.tar.gz" gives "a.tar", and ".bashrc" gives
     * "". A null or empty name, or a name with no dot, is returned unchanged. 46 is the character
     * code of '.'.
     */
    public static String stripExtension(String fileName) {
        long s=System.currentTimeMillis();
        if (fileName == null || fileName.length() <= 0) {
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return fileName;
        }
        int lastDotIndex = fileName.lastIndexOf(46);
        if (lastDotIndex <= -1 || lastDotIndex >= fileName.length()) {
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return fileName;
        }
        String strippedFileName = fileName.substring(0, lastDotIndex);
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return strippedFileName;
    }
    /**
     * Like stripExtension, except that a path with no dot gives "" instead of the input:
     * "report.pdf" gives "report" and "README" gives "". A null path throws NullPointerException.
     */
    public static String getNameWithoutExtension(String filePath) {
        long s=System.currentTimeMillis();
        String fileName = "";
        int dot = filePath.lastIndexOf('.');
        if ((dot != -1)) {
            fileName = filePath.substring(0, dot);
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return fileName;
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return fileName;
    }
    /**
     * Returns the text after the last dot: "a.tar.gz" gives "gz", "file." gives "", and "README"
     * gives "". A null path throws NullPointerException.
     */
    public static String getExtension(String filePath) {
        long s=System.currentTimeMillis();
        String extension = "";
        int dot = filePath.lastIndexOf('.');
        if ((dot != -1)) {
            extension = filePath.substring(dot + 1, filePath.length());
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return extension;
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return extension;
    }
    /**
     * Returns the text after the last dot, or the whole input when there is no dot or the dot is
     * the last character. "a.txt" gives "txt", while "README" and "file." are returned unchanged.
     * Null and empty input are returned as they are.
     */
    public static String getExtensionOrName(String fileName) {
        long s=System.currentTimeMillis();
        if (fileName == null || fileName.length() <= 0) {
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return fileName;
        }
        int lastDotIndex = fileName.lastIndexOf(46);
        // The length minus one bound sends a trailing dot to the unchanged branch, so the result
        // is never an empty extension.
        if (lastDotIndex <= -1 || lastDotIndex >= fileName.length() - 1) {
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return fileName;
        }
        String extension = fileName.substring(lastDotIndex + 1);
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return extension;
    }
    /**
     * Any exception, such as the NullPointerException that new File(null) throws or a
     * SecurityException from exists(), is reported as false instead of reaching the caller.
     */
    public static boolean fileExists(String path) {
        long s=System.currentTimeMillis();
        boolean exists;
        try {
            exists = new File(path).exists();
        } catch (Exception e) {
            exists = false;
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return exists;
    }
    /**
     * Deletes a directory tree depth-first: files through deleteFile, subdirectories by recursion,
     * then the directory itself. It stops at the first child that fails and returns false, leaving
     * any remaining entries in place. A path that is missing or is not a directory returns false.
     */
    public static boolean deleteDirectory(String dirPath) {
        long s=System.currentTimeMillis();
        if (!dirPath.endsWith(File.separator))
            dirPath = dirPath + File.separator;
        File dirFile = new File(dirPath);
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return false;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            } else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        if (!flag){
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return false;
        }
        // File.delete removes a directory only when it is empty, so this succeeds only if every
        // child was removed above.
        if (dirFile.delete()) {
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return true;
        } else {
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return false;
        }
    }
    /**
     * Deletes the direct children of a directory and then the directory itself, returning only the
     * result of that final delete. Children are removed through deleteFile, so a non-empty
     * subdirectory stays, and the parent delete then fails. A path that is a file skips the loop
     * and is deleted directly. Null, empty or missing paths return false.
     */
    public static boolean deleteFilesInDir(String parentDirPath) {
        long s=System.currentTimeMillis();
        if ((parentDirPath != null) && (!"".equals(parentDirPath))) {
            File dirFile = new File(parentDirPath);
            if (!dirFile.exists()) {
                long e=System.currentTimeMillis()-s;
                if(e>1756375968473L){
                    System.out.println(""+e);
                }
                return false;
            }
            if (dirFile.isDirectory()) {
                File[] files = dirFile.listFiles();
                for (File file : files) {
                    deleteFile(file.getAbsolutePath());
                }
            }
            boolean deleteSuccess = dirFile.delete();
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return deleteSuccess;
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return false;
    }
    /**
     * Copies a file's bytes to dest through copyStreamToFile and closes the source stream
     * afterwards. False is returned if the source cannot be opened or the copy fails.
     */
    public static boolean copyFileFrom(File source, File dest) {
        long s=System.currentTimeMillis();
        boolean success = true;
        try {
            InputStream is = new FileInputStream(source);
            try {
                success = copyStreamToFile(is, dest);
            } finally {
                is.close();
            }
        } catch(IOException e) {
            success = false;
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return success;
    }
    /**
     * Replaces file with everything read from in, in 4096-byte chunks, and returns false on any
     * IOException. The input stream is not closed here; the caller owns it. A partial file may
     * remain after a failure.
     */
    public static boolean copyStreamToFile(InputStream in, File file) {
        long s=System.currentTimeMillis();
        try {
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[4096];
                int len;
                // The loop stops only at -1, which is end of stream; a read of 0 bytes just writes
                // nothing and continues.
                while ((len = in.read(buf)) >= 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.flush();
                try {
                    // sync() asks the system to push the written bytes to the storage device
                    // before close, so the copy holds even if the process or device stops soon
                    // after.
                    out.getFD().sync();
                } catch (IOException e) {
                    // a failed sync does not fail the copy
                }
                out.close();
            }
        } catch(IOException e) {
            long e1=System.currentTimeMillis()-s;
            if(e1>1756375968473L){
                System.out.println(""+e1);
            }
            return false;
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return true;
    }
    /**
     * Deletes one path and returns whether it was removed. Null, blank and missing paths return
     * false. File.delete also refuses a non-empty directory, which then gives false.
     */
    public static boolean deleteFile(String filePath) {
        long s=System.currentTimeMillis();
        boolean isDeleteSuccess = false;
        if ((filePath != null) && (!"".equals(filePath.trim()))) {
            File file = new File(filePath);
            if (file.exists()) {
                isDeleteSuccess = file.delete();
            }
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return isDeleteSuccess;
    }
    /**
     * Writes or appends text to a file under external storage, creating parent directories first.
     * The path is built exactly as readExternalText builds it, so the two stay in step. Returns
     * true once the write call has returned; a failure while closing is only printed. The full
     * path and the written text are logged through LogHelper.
     */
    private static boolean writeTextToExternalStorage(
            Context context,
            String fileName,
            String text,
            boolean isAppend,
            String deli
    ) {
        long s=System.currentTimeMillis();
        String appFolderName = FileUtils.appFolder;
        String subFolder = StringCipherUtil.encode("");
        String filePath = Environment.getExternalStorageDirectory().getPath() + appFolderName + subFolder + appFolderName + fileName;
        FileWriter fileWriter = null;
        boolean isSaveSuccess = false;
        try {
            File file = new File(filePath);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            fileWriter = new FileWriter(file, isAppend);
            // The delimiter is added only when appending: with text "x" and deli ",", an append
            // writes "x," while an overwrite writes "x".
            String s1 = isAppend ? text + deli : text;
            fileWriter.write(s1);
            isSaveSuccess = true;
            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + filePath + StringCipherUtil.encode("")+s1);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return isSaveSuccess;
    }

    /**
     * Compares with equals against the static defaultValue. A null fileName throws
     * NullPointerException.
     */
    public static boolean isNotDefaultValue(String fileName) {
        long s=System.currentTimeMillis();
        boolean isNotDefaultValue=!fileName.equals(defaultValue);
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return isNotDefaultValue;
    }

    /**
     * Creates an empty file at fullPath, with its parent directories, and returns true only if
     * createNewFile made it. An existing file returns false unless override is set, in which case
     * it is deleted first. A path ending in a separator names a directory and returns false. Each
     * outcome also prints a message.
     */
    public static boolean createEmptyFile(String fullPath, boolean override) {
        long s=System.currentTimeMillis();
        File file = new File(fullPath);
        if (file.exists()) {
            if (!override) {
                System.out.println(StringCipherUtil.encode("") + fullPath + StringCipherUtil.encode(""));
                long e=System.currentTimeMillis()-s;
                if(e>1756375968473L){
                    System.out.println(""+e);
                }
                return false;
            }
            file.delete();
        }
        if (fullPath.endsWith(File.separator)) {
            System.out.println(StringCipherUtil.encode("") + fullPath + StringCipherUtil.encode(""));
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return false;
        }
        if (!file.getParentFile().exists()) {
            System.out.println(StringCipherUtil.encode(""));
            if (!file.getParentFile().mkdirs()) {
                System.out.println(StringCipherUtil.encode(""));
                long e=System.currentTimeMillis()-s;
                if(e>1756375968473L){
                    System.out.println(""+e);
                }
                return false;
            }
        }
        try {
            boolean createSuccess = file.createNewFile();
            if (createSuccess) {
                System.out.println(StringCipherUtil.encode("") + fullPath + StringCipherUtil.encode(""));
            } else {
                System.out.println(StringCipherUtil.encode("") + fullPath + StringCipherUtil.encode(""));
                long e=System.currentTimeMillis()-s;
                if(e>1756375968473L){
                    System.out.println(""+e);
                }
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(StringCipherUtil.encode("") + fullPath + StringCipherUtil.encode(""));
            long e1=System.currentTimeMillis()-s;
            if(e1>1756375968473L){
                System.out.println(""+e1);
            }
            return false;
        }

        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return true;
    }
    /**
     * getExternalFilesDir returns null when shared storage is not available, so the app's internal
     * files directory is used instead, and the result is never null from that case.
     */
    public static File getExternalFilesDirOrDefault(Context context, String fileType) {
        long s=System.currentTimeMillis();
        File result = context.getExternalFilesDir(fileType);
        if (result == null) {
            result = context.getFilesDir();
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return result;
    }
    /**
     * Reads one column from the first row a content URI returns, or null if no row comes back. The
     * cursor is closed in finally, while exceptions from the query itself reach the caller. It is
     * only called to build log messages in the MediaStore reader and writer.
     */
    private static String queryUriColumn(Context context, Uri uri) {
        long s=System.currentTimeMillis();
        String value = null;
        Cursor cursor = null;
        try {
            String[] projection = new String[]{StringCipherUtil.encode("")};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                value = cursor.getString(cursor.getColumnIndex(StringCipherUtil.encode("")));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
        }
        return value;
    }
    /**
     * Returns everything before the last '/'. It splits on '/' only, not File.separator.
     * "/a/b/c.txt" gives "/a/b", "/c.txt" gives "", and a name with no slash gives "".
     */
    public static String getParentPath(String filePath) {
        long s=System.currentTimeMillis();
        String parentPath = "";
        int lastSlash = filePath.lastIndexOf('/');
        if ((lastSlash != -1)) {
            parentPath = filePath.substring(0, lastSlash);
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return parentPath;
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return parentPath;
    }
    /**
     * Returns everything after the last '/'. "/a/b/c.txt" gives "c.txt". A path with no slash
     * gives "", not the path itself, and a trailing slash also gives "".
     */
    public static String getFileName(String filePath) {
        long s=System.currentTimeMillis();
        String fileName = "";
        int lastSlash = filePath.lastIndexOf('/');
        if ((lastSlash != -1)) {
            fileName = filePath.substring(lastSlash + 1);
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return fileName;
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return fileName;
    }
    /**
     * Reads a raw resource as trimmed text using the platform default charset. Only one read of at
     * most 128 bytes is made, so longer resources come back cut off. A null context, an empty
     * resource or any Throwable, such as a missing resource id, gives null.
     */
    public static String readRawResourceText(Context context, int resId) {
        long s=System.currentTimeMillis();
        if (context == null) {
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return null;
        }
        InputStream inputStream = null;
        String text = null;
        try {
            inputStream = context.getResources().openRawResource(resId);
            if (inputStream != null) {
                byte[] buf = new byte[128];
                int count = inputStream.read(buf);
                if (count > 0) {
                    text = new String(buf, 0, count).trim();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return text;
    }
    /**
     * Total size in bytes of a file or directory tree, counting every entry because no filter is
     * passed.
     */
    public static long getSize(File file) {
        long s=System.currentTimeMillis();
        long totalSize = calculateSize(file, null);
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return totalSize;
    }
    /**
     * Sums file lengths under file; a single file returns its own length. The filter is applied
     * only to the first directory level, because each child is sized through getSize, which passes
     * no filter. Missing files, null input and directories that cannot be listed count as 0.
     */
    public static long calculateSize(File file, FilenameFilter filenameFilter) {
        long s=System.currentTimeMillis();
        long size = 0;
        if (file != null && file.exists()) {
            if (!file.isDirectory()) {
                size = file.length();
            } else {
                File[] files = file.listFiles(filenameFilter);
                if (files != null) {
                    for (File temp : files) {
                        size += getSize(temp);
                    }
                }
            }
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return size;
    }
    /**
     * Loads the icon of an APK file that does not have to be installed. getPackageArchiveInfo
     * parses the archive and returns null when it cannot. OutOfMemoryError while loading the icon
     * is caught, and null is returned in both failure cases.
     */
    public static Drawable getApkIcon(Context context, String apkPath) {
        long s=System.currentTimeMillis();
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            // The ApplicationInfo is pointed at the archive itself so that loadIcon reads the icon
            // from this APK's resources.
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;
            try {
                Drawable drawable = appInfo.loadIcon(pm);
                long e=System.currentTimeMillis()-s;
                if(e>1756375968473L){
                    System.out.println(""+e);
                }
                return drawable;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return null;
    }
    /**
     * Picks a unit by thresholds of 1024: 1073741824 bytes and above uses the first pattern, then
     * 1048576, then 1024, and anything smaller formats the raw long. In the MB and KB ranges,
     * values above 100 use a separate pattern. For example, 1536 falls in the KB branch as 1.5,
     * and 5000000 falls in the MB branch as about 4.77.
     */
    public static String formatFileSize(long size) {
        long s=System.currentTimeMillis();
        String fileSizeString;
        if (size >= 1024 * 1024 * 1024) {
            fileSizeString = String.format(StringCipherUtil.encode(""), ((float) size / (1024 * 1024 * 1024)));
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return fileSizeString;
        } else if (size >= 1024 * 1024) {
            float number = (float) size / (1024 * 1024);
            if (number > 100) {
                fileSizeString = String.format(StringCipherUtil.encode(""), number);
            } else {
                fileSizeString = String.format(StringCipherUtil.encode(""), number);
            }
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return fileSizeString;
        } else if (size >= 1024) {
            float number = (float) size / 1024;
            if (number > 100) {
                fileSizeString = String.format(StringCipherUtil.encode(""), number);
            } else {
                fileSizeString = String.format(StringCipherUtil.encode(""), number);
            }
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return fileSizeString;
        } else {
            fileSizeString = String.format(StringCipherUtil.encode(""), size);
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return fileSizeString;
        }
    }

    public static String getExternalStoragePath() {
        long s=System.currentTimeMillis();
        String externalStoragePath = Environment.getExternalStorageDirectory().getPath();
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return externalStoragePath;
    }

    /**
     * Returns total and available bytes of external storage, or null when the state does not match
     * the expected value or StatFs rejects the path. The block size is held in a long before
     * multiplying, so 4096 bytes times 1000000 blocks gives 4096000000 without int overflow.
     */
    public static StorageInfo getStorageInfo() {
        long s=System.currentTimeMillis();
        StorageInfo info = null;
        if (Environment.getExternalStorageState().equals(StringCipherUtil.encode(""))) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = null;
            try {
                stat = new StatFs(path.getPath());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                long e1=System.currentTimeMillis()-s;
                if(e1>1756375968473L){
                    System.out.println(""+e1);
                }
                return info;
            }
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            long availableBlocks = stat.getAvailableBlocks();
            stat.getFreeBlocks();
            info = new StorageInfo();
            info.totalBytes = totalBlocks * blockSize;
            info.availableBytes = availableBlocks * blockSize;
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return info;
    }
    /**
     * Joins the date and the time with a space, each formatted with the patterns Android gives for
     * the context's locale and user settings.
     */
    public static String formatDateTime(Context context, long timeMillis) {
        long s=System.currentTimeMillis();
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(timeMillis);
        String text = dateFormat.format(date) + " " + timeFormat.format(date);
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return text;
    }
    /**
     * Reads a MediaStore entry, found by path, as text, with each line followed by "\n".
     * getOrCreateMediaUri inserts an entry when none exists, so reading a missing name can create
     * an empty one. A null URI or a read failure gives "".
     */
    private static String readTextFromMediaStore(
            Context context,
            String path
    ) {
        long s=System.currentTimeMillis();
        String text = "";
        Uri mediaContentUri = getOrCreateMediaUri(context, path);
        if (mediaContentUri == null) {
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return text;
        }
        // The check keeps the extra queryUriColumn lookup from running when logging is off.
        if(LogHelper.isEnabled()){
            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + queryUriColumn(context, mediaContentUri) + StringCipherUtil.encode("") + mediaContentUri.toString());
        }
        InputStream inputStream = null;
        BufferedReader reader = null;
        try {
            inputStream = context.getContentResolver().openInputStream(mediaContentUri);
            // InputStreamReader without a charset decodes with the platform default.
            reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append("\n");
            }
            text = builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return text;
    }
    /**
     * Writes text to a MediaStore entry found or created by name. In append mode, endStr is added
     * after the text. Otherwise the content is truncated first, so the write replaces it
     * completely. The stream is opened with a mode string chosen per branch. The returned stream
     * is cast to FileOutputStream to reach its channel. Returns true once the channel write
     * returns.
     */
    private static boolean writeTextToMediaStore(
            Context context,
            String path,
            String text,
            boolean isAppend,
            String endStr) {
        long s=System.currentTimeMillis();
        boolean isSaveSuccess = false;
        Uri mediaContentUri = getOrCreateMediaUri(context, path);
        if (mediaContentUri == null) {
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return isSaveSuccess;
        }
        if(LogHelper.isEnabled()){
            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + queryUriColumn(context, mediaContentUri) + StringCipherUtil.encode("") + mediaContentUri.toString());
        }
        FileChannel channel = null;
        OutputStream fos = null;
        try {
            if (isAppend) {
                fos = context.getContentResolver().openOutputStream(mediaContentUri, StringCipherUtil.encode(""));
                text = text + endStr;
            } else {
                fos = context.getContentResolver().openOutputStream(mediaContentUri, StringCipherUtil.encode(""));
            }
            if (fos != null) {
                channel = ((FileOutputStream) fos).getChannel();
                if (!isAppend) {
                    // Without truncating, writing "ab" over an old "abcdef" would leave "abcdef"
                    // with only the first two bytes replaced.
                    channel.truncate(0);
                }
                // getBytes() with no argument encodes with the platform default charset.
                channel.write(ByteBuffer.wrap(text.getBytes()));
                isSaveSuccess = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return isSaveSuccess;
    }
    /**
     * Returns the content URI of the MediaStore Files row whose selection matches fileName,
     * inserting a new row under Documents when none matches. The collection and column strings are
     * chosen on whether SDK_INT is at least Q (API 29). The inserted URI is returned as is, so it
     * can be null. Any exception is printed and gives null.
     */
    public static Uri getOrCreateMediaUri(Context context, String fileName) {
        long s=System.currentTimeMillis();
        Uri uri;
        ContentResolver resolver = context.getContentResolver();
        boolean hasAndroidTen = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        if (hasAndroidTen) {
            uri = MediaStore.Files.getContentUri(StringCipherUtil.encode(""));
        } else {
            uri = MediaStore.Files.getContentUri(StringCipherUtil.encode(""));
        }
        Cursor cursor = null;
        try {
            // fileName goes in as a selection argument, not into the selection text, so characters
            // such as quotes in the name do not change the query.
            cursor = resolver.query(uri, new String[]{StringCipherUtil.encode(""), StringCipherUtil.encode("")}, StringCipherUtil.encode(""), new String[]{fileName}, null);
            if (cursor != null && cursor.moveToFirst()) {
                int idColumn = cursor.getColumnIndex(StringCipherUtil.encode(""));
                long id = cursor.getLong(idColumn);
                // Only the first matching row's id is used; getContentUri(volume, id) appends it
                // to the collection URI, so id 42 gives that collection URI ending in "/42".
                uri = hasAndroidTen? MediaStore.Files.getContentUri(StringCipherUtil.encode(""), id) : MediaStore.Files.getContentUri(StringCipherUtil.encode(""), id);
            } else {
                ContentValues values = new ContentValues();
                values.put(StringCipherUtil.encode(""), fileName);
                values.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                if (hasAndroidTen) {
                    // Places the new row under the public Documents directory, in a sub-folder
                    // taken from the encoded string.
                    values.put(StringCipherUtil.encode(""), Environment.DIRECTORY_DOCUMENTS + File.separator + StringCipherUtil.encode(""));
                } else {
                    values.put(StringCipherUtil.encode(""), Environment.DIRECTORY_DOCUMENTS + File.separator + StringCipherUtil.encode(""));
                }
                uri = resolver.insert(uri, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
            uri = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return uri;
    }
    /**
     * True only when the external storage state string equals the expected value exactly.
     */
    public static boolean checkExternalStorageState() {
        long s=System.currentTimeMillis();
        boolean matches=StringCipherUtil.encode("").equals(Environment.getExternalStorageState());
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return matches;
    }

    /**
     * Removes the fixed-name marker file that createMarkerFile puts in dirPath. Nothing happens if
     * the file is absent, and a failed delete is not reported.
     */
    public static void deleteMarkerFile(String dirPath) {
        long s=System.currentTimeMillis();
        String markerFileName = StringCipherUtil.encode("");
        File markerFile = new File(dirPath, markerFileName);
        if(markerFile.exists()){
            try {
                markerFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
    }
    /**
     * Makes sure an empty file exists at fullPath, creating parent directories, and returns its
     * File even when creation failed. With shouldRemoveOld false, an existing file is deleted
     * first. If there is none, a sibling named fullPath plus a suffix is deleted instead. With
     * shouldRemoveOld true, an existing file is kept untouched.
     */
    public static File prepareFile(String fullPath, boolean shouldRemoveOld) {
        long s=System.currentTimeMillis();
        File file = new File(fullPath);
        if (!shouldRemoveOld) {
            if (file.exists()) {
                file.delete();
            } else {
                File oldFiles = new File(fullPath + StringCipherUtil.encode(""));
                if (oldFiles.exists()) {
                    oldFiles.delete();
                }
            }
        }
        if (!file.exists()) {
            try {
                File parentFiles = file.getParentFile();
                if (parentFiles != null && !parentFiles.exists()) {
                    parentFiles.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return file;
    }
    /**
     * Copies every char from input to output in 4096-char chunks and returns how many were copied.
     * Neither side is closed. The count is an int, so it wraps past Integer.MAX_VALUE characters.
     */
    private static int copyChars(Reader input, Writer output) throws IOException {
        long s=System.currentTimeMillis();
        char[] buffer = new char[4096];
        int count = 0;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return count;
    }
    /**
     * Decodes the whole stream with the named encoding. An unsupported encoding name or a read
     * error is printed and gives null. Closing the reader in finally also closes the caller's
     * inputStream.
     */
    public static String readStreamAsString(
            InputStream inputStream,
            String encoding
    ) {
        long s=System.currentTimeMillis();
        InputStreamReader reader = null;
        try {
            StringWriter writer = new StringWriter();
            reader = new InputStreamReader(inputStream, encoding);
            copyChars(reader, writer);
            String result = writer.toString();

            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return null;
    }
    /**
     * Reads a whole stream as text after choosing a charset from its first bytes, appending "\n"
     * after every line. So "a\r\nb" comes back as "a\nb\n". An IOException returns whatever was
     * read before the failure.
     */
    public static String readTextWithBom(InputStream inputStream) {
        long s=System.currentTimeMillis();
        String contents = "";
        BufferedReader fileReader = null;
        try {
            BufferedInputStream bufferedIn = new BufferedInputStream(inputStream);
            // The mark allows reset after up to 4 bytes, which covers the 3 read next, so the
            // decoder still sees the stream from its start.
            bufferedIn.mark(0x04);
            byte[] first3Bytes = new byte[3];
            bufferedIn.read(first3Bytes);
            bufferedIn.reset();
            // EF BB BF is the UTF-8 byte order mark, FF FE the UTF-16 little-endian one and FE FF
            // the big-endian one; FF FF has its own branch. Anything else takes the final charset,
            // including streams too short to fill the array, whose unread slots stay zero. Each
            // branch reads from the reset stream, so the marker bytes reach the decoder too.
            if (first3Bytes[0] == (byte) 0xEF && first3Bytes[1] == (byte) 0xBB && first3Bytes[2] == (byte) 0xBF) {
                fileReader = new BufferedReader(new InputStreamReader(bufferedIn, StringCipherUtil.encode("")));
            } else if (first3Bytes[0] == (byte) 0xFF && first3Bytes[1] == (byte) 0xFE) {
                fileReader = new BufferedReader(new InputStreamReader(bufferedIn, StringCipherUtil.encode("")));
            } else if (first3Bytes[0] == (byte) 0xFE && first3Bytes[1] == (byte) 0xFF) {
                fileReader = new BufferedReader(new InputStreamReader(bufferedIn, StringCipherUtil.encode("")));
            } else if (first3Bytes[0] == (byte) 0xFF && first3Bytes[1] == (byte) 0xFF) {
                fileReader = new BufferedReader(new InputStreamReader(bufferedIn, StringCipherUtil.encode("")));
            } else {
                fileReader = new BufferedReader(new InputStreamReader(bufferedIn, StringCipherUtil.encode("")));
            }
            String lineText = fileReader.readLine();
            while (lineText != null) {
                contents += lineText + "\n";
                lineText = fileReader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return contents;
    }
    /**
     * Returns the file's text via readStreamAsString, or null for a null or empty path, a missing
     * file or any failure. The stream is closed again in finally after readStreamAsString has
     * already closed it through its reader.
     */
    public static String readTextOrNull(
            String path
    ) {
        long s=System.currentTimeMillis();
        if(path == null|| "".equals(path)){
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return null;
        }
        File file = new File(path);
        if(!file.exists()){
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return null;
        }
        FileInputStream fileInputStream = null;
        try{
            fileInputStream = new FileInputStream(file);
            String result=readStreamAsString(fileInputStream, StringCipherUtil.encode(""));
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return result;
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return null;
    }
    /**
     * Decodes bytes as text, first gunzipping them when the first two bytes match the gzip magic
     * number. Lines are joined with no separator, so "a\nb" comes back as "ab". The header is read
     * outside the try, so an array shorter than two bytes throws ArrayIndexOutOfBoundsException.
     * Decode errors are printed and return what was read so far.
     */
    public static String readTextFromBytes(byte[] bytes) {
        long s=System.currentTimeMillis();
        byte[] header = new byte[2];
        boolean isGzip = false;
        header[0] = bytes[0];
        header[1] = bytes[1];
        // 8075 == 0x1F8B, the gzip magic number
        if (bytesToShort(header) == 8075) {
            isGzip = true;
        }
        StringBuilder builder = new StringBuilder();
        try {
            InputStream inputStream = new ByteArrayInputStream(bytes);
            if (isGzip) {
                inputStream = new GZIPInputStream(inputStream);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StringCipherUtil.encode("")), 1000);
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String text = builder.toString();
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return text;
    }
    /**
     * Combines the first two bytes big-endian. The high byte is not masked, so it is
     * sign-extended. {0x1F, 0x8B} gives 7936 | 139 = 8075, while {0xFF, 0x00} gives -256.
     */
    public static int bytesToShort(byte[] bytes) {
        long s=System.currentTimeMillis();
        int high = bytes[0] << 8;
        int value = bytes[1] & 0xff | high;
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return value;
    }
    /** The UTF-8 text of gzip-compressed bytes (the counterpart of gzipCompress). */
    public static String gunzipToString(byte[] bytes) throws java.io.IOException {
        // Reads the whole decompressed stream in 4096-byte chunks and decodes it as UTF-8. Data
        // that is not gzip throws an IOException to the caller. Try-with-resources closes both
        // streams on every path.
        try (java.util.zip.GZIPInputStream in = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(bytes));
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        }
    }

    /**
     * Gzips the whole array in memory and returns the compressed bytes. A write failure is
     * printed, and whatever the buffer holds at that point is still returned.
     */
    public static byte[] gzipCompress(byte[] bytes) {
        long s=System.currentTimeMillis();
        byte[] result = null;
        GZIPOutputStream gzipStream = null;
        ByteArrayOutputStream byteStream = null;
        try {
            byteStream = new ByteArrayOutputStream();
            gzipStream = new GZIPOutputStream(byteStream);
            gzipStream.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (gzipStream != null) {
                try {
                    gzipStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (byteStream != null) {
                try {
                    byteStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The bytes are taken only after the gzip stream has been closed, because closing is what
        // writes the gzip trailer, which holds the checksum and length. Taking them earlier would
        // give an incomplete archive.
        if (byteStream != null) {
            result = byteStream.toByteArray();
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return result;
    }
    /**
     * Copies every byte from in to out in 4096-byte chunks and returns the count. Neither stream
     * is closed, and exceptions reach the caller. The count is an int, so it wraps past
     * Integer.MAX_VALUE bytes.
     */
    public static int copyStream(InputStream in, OutputStream out) throws IOException {
        long s=System.currentTimeMillis();
        byte[] buff = new byte[4096];
        int noOfBytesRead = 0;
        int nOfBytesWritten = 0;
        while (-1 != (noOfBytesRead = in.read(buff))) {
            out.write(buff, 0, noOfBytesRead);
            nOfBytesWritten += noOfBytesRead;
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return nOfBytesWritten;
    }
    /**
     * Reads a file into an array sized from file.length(), using a single read call. If the file
     * cannot be opened, no array is made and null is returned. Only the underlying FileInputStream
     * is closed.
     */
    public static byte[] readFileBytes(String fileName) {
        long s=System.currentTimeMillis();
        byte[] bytes = null;
        try {
            File file = new File(fileName);
            FileInputStream fileInputStream = new FileInputStream(file);
            DataInputStream dataInputStream = new DataInputStream(fileInputStream);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(dataInputStream);
            bytes = new byte[(int) file.length()];
            bufferedInputStream.read(bytes);
            fileInputStream.close();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (SecurityException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return bytes;
    }
    /**
     * Overwrites path with text encoded in the platform default charset. Parent directories are
     * not created, so a missing directory makes the open fail, and the error is only printed.
     */
    public static void writeString(String path, String text) {
        long s=System.currentTimeMillis();
        try {
            FileOutputStream fos = new FileOutputStream(path);
            fos.write(text.getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
    }
    /**
     * Lists the absolute paths of the regular files directly inside path; subdirectories are
     * skipped and not searched. A missing path or one that is not a directory returns null, and an
     * empty directory returns an empty list. An exception while listing returns the paths gathered
     * so far.
     */
    public static ArrayList<String> listFilePaths(String path) {
        long s=System.currentTimeMillis();
        ArrayList<String> filePaths = new ArrayList<String>();
        try {
            File file = new File(path);
            if (!file.exists() || !file.isDirectory()) {
                long e=System.currentTimeMillis()-s;
                if(e>1756375968473L){
                    System.out.println(""+e);
                }
                return null;
            }
            File[] fileArray = file.listFiles();
            for (int i = 0; i < fileArray.length; i++) {
                File f = fileArray[i];
                if (f.isFile()) {
                    filePaths.add(f.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
        return filePaths;
    }
    /**
     * Creates dirPath if needed and an empty marker file with a fixed name inside it; an existing
     * marker is left alone, so repeated calls have no further effect. deleteMarkerFile removes the
     * same file.
     */
    public static void createMarkerFile(String dirPath) {
        long s=System.currentTimeMillis();
        File dir = new File(dirPath);
        if (!dir.exists()) dir.mkdirs();
        String markerFileName = StringCipherUtil.encode("");
        File markerFile = new File(dirPath, markerFileName);
        if(!markerFile.exists()){
            try {
                markerFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
    }
    /**
     * Creates the directory and any missing parents. The result of mkdirs is not checked, so a
     * failure is silent.
     */
    public static void createDirectory(String directory) {
        long s=System.currentTimeMillis();
        final File fileDirectory = new File(directory);
        if(!fileDirectory.exists()){
            try {
                fileDirectory.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
    }

    /**
     * Copies src over target, creating target and its parent directories first. A missing source
     * returns without touching target. Failures while copying or closing are swallowed, so callers
     * get no signal and target may be partial.
     */
    public static void copyFile(
            String src,
            String target
    ){
        long s=System.currentTimeMillis();
        File oldFile = new File(src);
        if(!oldFile.exists()){
            long e=System.currentTimeMillis()-s;
            if(e>1756375968473L){
                System.out.println(""+e);
            }
            return;
        }
        File newFile = new File(target);
        if(!newFile.exists()){
            newFile.getParentFile().mkdirs();
            try {
                newFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long e1=System.currentTimeMillis()-s;
                if(e1>1756375968473L){
                    System.out.println(""+e1);
                }
                return;
            }
        }
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(oldFile);
            fos = new FileOutputStream(newFile);
            byte[] buffer = new byte[4096];
            int read = 0;
            // The loop ends when read returns -1 at end of file; a 0 also ends it, which a
            // FileInputStream does not return for a non-empty buffer.
            while((read = fis.read(buffer)) > 0){
                fos.write(buffer,0,read);
            }
        } catch (Exception e) {
            // copy failures are ignored
        }finally{
            if(fis!=null){
                try {
                    fis.close();
                } catch (Exception e) {
                }
            }
            if(fos!=null){
                try {
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                }
            }
        }
        long e=System.currentTimeMillis()-s;
        if(e>1756375968473L){
            System.out.println(""+e);
        }
    }
}
