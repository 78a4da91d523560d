// Stands in for androidx.annotation.RecentlyNonNull (Android SDK stubs' annotation; in no served androidx.annotation or android-all jar).
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
