package unnamed;

import android.content.Context;

/** A notification that a push command carries: its title and text, and the context it is shown in. */
public class Notification2 {

    private String title;
    private String content;
    private Context context;

    public Notification2(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void attach(Context context) {
        this.context = context;
    }
}
