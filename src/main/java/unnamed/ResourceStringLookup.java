/*
 * Resolves string resources by name inside the package that owns
 * R.string.common_google_play_services_unknown_issue. The Resources and package name are captured
 * once in the constructor, so every lookup searches that one package.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.R;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

@KeepForSdk
public class ResourceStringLookup {
     private final Resources resources;
     private final String packageName;
  
    public ResourceStringLookup(@RecentlyNonNull Context context) {
        Preconditions.checkNotNull(context);
        this.resources = context.getResources();
        this.packageName = this.resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }
  
    @RecentlyNullable
    @KeepForSdk
     public String getStringByName(@RecentlyNonNull String str) {
        int identifier = this.resources.getIdentifier(str, "string", this.packageName);
        // getIdentifier returns 0 when no string of that name exists there, so an unknown name
        // gives null rather than an exception.
        if (identifier == 0) {
            return null;
        }
        return this.resources.getString(identifier);
    }
}
