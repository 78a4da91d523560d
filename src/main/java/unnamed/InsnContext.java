package unnamed;

/**
 * The place in a method's code that a value of the frame analysis is made for (the exception
 * handler whose caught exception ValueInterpreter.newReturnValue makes).
 */
public class InsnContext {
}
