// Stand-in for com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider (the CSJ downloader, which no registry serves).
package com.ss.android.socialbase.downloader.depend;

public interface IDownloadFileUriProvider {
}
