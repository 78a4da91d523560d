// Stand-in for com.ss.android.download.api.model.d (the CSJ download SDK's quick-app model, under its shipped name; no registry serves it).
package com.ss.android.download.api.model;

public class d {
}
