/*
 * Deletes older files from a log directory while keeping today's file and, depending on a filter,
 * the newest older one. deleteOldLogs sorts names lexically, so yyyyMMdd.log names come out oldest
 * first. It spares today's file when that file sorts last. It then wraps the newest remaining
 * file's loaded content in an error JSON and keeps that file only if keepFilter rejects the JSON.
 * The method is synchronized, so cleanups on one instance never overlap. startInBackground runs a
 * LogCleanupTask on a new thread.
 */
package unnamed;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

// PUBLIC
public final class LogFileCleaner
{
    private File logDir = null;
    private Scheduler keepFilter = null;

// PRIVATE

    private static String buildErrorJson(String strErrCode)
    {
        // The empty string is returned if building the JSON throws.
        String strErrJsonData = "";

        JSONObject jsonResult = new JSONObject();
        try
        {
            jsonResult.put("type", "id");
            jsonResult.put("error", strErrCode);
        }
        catch (Exception e)
        {
            return strErrJsonData;
        }

        strErrJsonData = jsonResult.toString();
        return strErrJsonData;
    }

    private synchronized void deleteOldLogs()
    {
        if (logDir == null)
        {
            return;
        }
        else if (!logDir.exists() || !logDir.isDirectory())
        {
            return;
        }


        // With an empty directory there is nothing to delete, and the get(size - 1) below would
        // fail.
        if (logDir.list().length == 0)
        {
            return;
        }

        List<String> filenames = new ArrayList<String>();
        for (String filename : logDir.list())
        {
            filenames.add(filename);
        }

        Collections.sort(filenames);

        int indexRemoveTo = filenames.size();
        String lastFile = filenames.get(filenames.size() - 1);

        Date d = Calendar.getInstance().getTime();
        SimpleDateFormat dFormat = new SimpleDateFormat("yyyyMMdd");

        String todayFileName = dFormat.format(d) + ".log";
        // If today's file sorts last, it is always kept. If it is the only file, nothing is
        // removed.
        if (lastFile.equals(todayFileName))
        {
            if (filenames.size() < 2)
            {
                return;
            }
            lastFile = filenames.get(filenames.size() - 2);
            indexRemoveTo--;
        }

        // Keep one more file when the filter rejects the last one.
        String lastFilePath = LogFileUtil.loadFile(logDir.getAbsolutePath(), lastFile);
        String errJson = buildErrorJson(lastFilePath);

        // For example, with files a, b and today's file, indexRemoveTo is 2. If the filter rejects
        // b's JSON it drops to 1, so only a is deleted.
        if (!keepFilter.isAllowed(errJson))
        {
            indexRemoveTo--;
        }

        // Files before indexRemoveTo are deleted, and a failed delete is ignored.
        for (int i = 0; i < indexRemoveTo; ++i)
        {
            String filename = filenames.get(i);
            File file = new File(logDir, filename);
            file.delete();
        }
    }

// CONSTRUCTORS

    public LogFileCleaner(String strLogPath, Scheduler filter)
    {
        logDir = new File(strLogPath);
        keepFilter = filter;
    }


    public static void cleanUp(LogFileCleaner cleaner)
    {
        cleaner.deleteOldLogs();
    }

// PUBLIC

    public final void startInBackground()
    {
        // Each call starts a separate thread. The synchronized method serializes cleanups that
        // share this instance.
        Thread thread = new Thread(new LogCleanupTask(this));
        thread.start();
    }
}
