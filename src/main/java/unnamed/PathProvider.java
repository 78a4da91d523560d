package unnamed;

import android.graphics.Path;

public interface PathProvider extends Content {
    Path getPath();
}
