package unnamed;

public class ConfigNode extends BaseBuilder<ConfigNode, Repository3> {
}
