/*
 * Describes one event-subscriber method with its thread mode, event type, priority and sticky
 * flag. Equality is decided by a text key, built lazily, made of the declaring class, method name
 * and event type. hashCode is taken from the Method, which stays consistent with that equality.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethod {
  public final Method method;
  public final ThreadMode threadMode;
  public final Class<?> eventType;
  public final int priority;
  public final boolean sticky;
  /** Used for comparison */
  public String methodString;

  public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority,
                          boolean sticky) {
    this.method = method;
    this.threadMode = threadMode;
    this.eventType = eventType;
    this.priority = priority;
    this.sticky = sticky;
  }

  /**
   * synchronized, so concurrent comparisons of one instance build the key only once. A method
   * onEvent in class A taking B gives "A#onEvent(B", with no closing parenthesis.
   */
  private synchronized void initMethodString() {
    if (methodString == null) {
      StringBuilder builder = new StringBuilder(64);
      builder.append(method.getDeclaringClass().getName());
      builder.append('#').append(method.getName());
      builder.append('(').append(eventType.getName());
      methodString = builder.toString();
    }
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (other instanceof SubscriberMethod) {
      initMethodString();
      SubscriberMethod otherSubscriberMethod = (SubscriberMethod)other;
      otherSubscriberMethod.initMethodString();
      // Both keys are built first because methodString stays null until a comparison needs it.
      return methodString.equals(otherSubscriberMethod.methodString);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Method.hashCode combines the declaring class name and the method name, so instances equal by
    // methodString share a hash.
    return method.hashCode();
  }
}
