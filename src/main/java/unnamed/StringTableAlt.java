/*
 * Holds eight string constants, each produced by StringCipherUtil.encode when the interface is
 * first initialized, just as StringTable2's keys are.
 */
package unnamed;

public interface StringTableAlt {

    String stringKeyAlt01 = StringCipherUtil.encode("");

    String stringKeyAlt02 = StringCipherUtil.encode("");

    String stringKeyAlt03 = StringCipherUtil.encode("");

    String stringKeyAlt04 = StringCipherUtil.encode("");

    String stringKeyAlt05 = StringCipherUtil.encode("");

    String stringKeyAlt06 = StringCipherUtil.encode("");

    String stringKeyAlt07 = StringCipherUtil.encode("");

    String stringKeyAlt08 = StringCipherUtil.encode("");
}
