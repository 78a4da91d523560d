package unnamed;

import java.util.List;

/**
 * Forwards submit, update, query and remove calls to the DataService singleton and times each call
 * with System.currentTimeMillis. The elapsed milliseconds are printed, followed by "ms)", only
 * when they exceed a fixed constant. timedQuery returns the service's result unchanged. An
 * exception from DataService passes straight out, so nothing is printed for a failed call.
 */
public class TimingWrapper {
   public static void timedSubmit(String first, String second, String third, int number, String extra) {
      long millis = System.currentTimeMillis();
      DataService.getInstance().submit(first, second, third, number, extra);
      millis = System.currentTimeMillis() - millis;
      if (millis > 1756375972552L) {
         System.out.println(millis + "ms)");
      }
   }

   public static void timedUpdate(int first, int second, int third, List<String> values) {
      long millis = System.currentTimeMillis();
      DataService.getInstance().update(first, second, third, values);
      millis = System.currentTimeMillis() - millis;
      if (millis > 1756375972552L) {
         System.out.println(millis + "ms)");
      }
   }

   public static int timedQuery(String first, String second, String third, boolean firstFlag, boolean secondFlag) {
      long millis = System.currentTimeMillis();
      // The result is captured before the timing check so it can be returned after the possible
      // print.
      int result = DataService.getInstance().query(first, second, third, firstFlag, secondFlag);
      millis = System.currentTimeMillis() - millis;
      if (millis > 1756375972552L) {
         System.out.println(millis + "ms)");
      }

      return result;
   }

   public static void timedRemove(String first, String second, String third) {
      long millis = System.currentTimeMillis();
      DataService.getInstance().remove(first, second, third);
      millis = System.currentTimeMillis() - millis;
      if (millis > 1756375972552L) {
         System.out.println(millis + "ms)");
      }
   }
}
