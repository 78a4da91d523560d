package unnamed;

/** A push command that names an alias: its type code and the name, saved to a StateBundle. */
public abstract class BaseCommand4 {

    private int command;
    private String name;

    public BaseCommand4(int command, String name) {
        this.command = command;
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public void readFrom(StateBundle bundle) {
        command = bundle.getInt("command", command);
        name = bundle.getString("name");
    }

    public void writeTo(StateBundle bundle) {
        bundle.putInt("command", command);
        bundle.putString("name", name);
    }
}
