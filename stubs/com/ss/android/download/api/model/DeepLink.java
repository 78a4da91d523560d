// Stand-in for com.ss.android.download.api.model.DeepLink (the CSJ download SDK, which no registry serves): a download's deep link.
package com.ss.android.download.api.model;

public class DeepLink {
}
