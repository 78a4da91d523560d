package unnamed;

public final class RubySpan implements Marker2 {
  public final String rubyText;
  public final int position;

  public RubySpan(String rubyText, int position) {
    this.rubyText = rubyText;
    this.position = position;
  }
}
