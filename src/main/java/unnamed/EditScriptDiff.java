package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Builds an edit script that aligns two char arrays, using one code per step. Code 0 consumes a
 * char from each array, code 1 consumes one from second only and code 2 one from first only, so
 * the script is at least as long as the longer array and at most as long as both combined. diff
 * walks the arrays in step, pairs non-separator chars directly and hands each pair of separator
 * runs to diffRange. diffRange aligns the two runs with an edit-distance table. Example with
 * separators {' '}: "a b" against "a  b" gives [0,0,1,0].
 */
public class EditScriptDiff {
   public static final int OP_KEEP = 0;
   public static final int OP_REMOVE = 1;
   public static final int OP_ADD = 2;

   // Aligns two runs by edit distance; runs of equal length are kept as they are.
   private static void diffRange(List<Integer> ops, char[] first, char[] second, int firstStart, int firstEnd, int secondStart, int secondEnd) {
      int firstLength = firstEnd - firstStart;
      int secondLength = secondEnd - secondStart;
      int maxLength = Math.max(firstLength, secondLength);
      // Equal-length runs get one keep per position, and their characters are not compared.
      if (firstLength == secondLength) {
         addOps(ops, maxLength, 0);
      } else {
         // distances[r][c] is the edit distance between the first r chars of the first run and the
         // first c chars of the second run.
         int rows = firstLength + 1;
         int columns = secondLength + 1;
         int[][] distances = new int[rows][columns];

         for (int row = 0; row < rows; row++) {
            distances[row][0] = row;
         }

         int[] firstRow = distances[0];
         for (int column = 0; column < columns; column++) {
            firstRow[column] = column;
         }

         for (int row = 1; row < rows; row++) {
            int[] current = distances[row];
            int[] previous = distances[row - 1];

            for (int column = 1; column < columns; column++) {
               int cost;
               // Row and column are offset by one from the run index, because row 0 and column 0
               // stand for the empty prefix.
               if (first[row - 1 + firstStart] == second[column - 1 + secondStart]) {
                  cost = 0;
               } else {
                  cost = 1;
               }

               // Takes the cheapest of deleting, inserting, or matching or substituting; a
               // substitution costs 1, like a delete or insert.
               current[column] = min3(previous[column] + 1, current[column - 1] + 1, previous[column - 1] + cost);
            }
         }

         // Walks back from the bottom-right cell to (0,0), so steps are collected in reverse
         // order.
         ArrayList<Integer> reversed = new ArrayList<>(maxLength * 2);
         int row = rows - 1;
         int column = columns - 1;

         while (row > 0 || column > 0) {
            if (row == 0) {
               reversed.add(1);
               column--;
            } else if (column == 0) {
               reversed.add(2);
               row--;
            } else {
               int left = distances[row][column - 1];
               int up = distances[row - 1][column];
               int diagonal = distances[row - 1][column - 1];
               // Steps left only when that cell is strictly smaller than both others, and up only
               // when it is strictly below the diagonal; ties go to the diagonal. Example: runs "
               // -" and "-" give table [[0,1],[1,1],[2,1]], and the walk produces [2,0].
               if (left < up && left < diagonal) {
                  reversed.add(1);
                  column--;
               } else if (up < diagonal) {
                  reversed.add(2);
                  row--;
               } else {
                  reversed.add(0);
                  row--;
                  column--;
               }
            }
         }

         // Reversing restores forward order before the steps are appended after the ops already in
         // the list.
         for (int index = reversed.size() - 1; index >= 0; index--) {
            ops.add(reversed.get(index));
         }
      }
   }

   private static void addOps(List<Integer> ops, int count, int op) {
      for (int index = 0; index < count; index++) {
         ops.add(op);
      }
   }

   /**
    * Example with separators {' '}: for "a b" and "a  b", a/a gives 0; the runs " " and "  " go to
    * diffRange, which adds [0,1]; b/b gives 0.
    */
   public static int[] diff(char[] first, char[] second, Set<Character> separators) {
      ArrayList<Integer> ops = new ArrayList<>();
      int firstIndex = 0;
      int secondIndex = 0;

      while (true) {
         boolean secondDone = false;
         boolean firstDone;
         if (firstIndex == first.length) {
            firstDone = true;
         } else {
            firstDone = false;
         }

         if (secondIndex == second.length) {
            secondDone = true;
         }

         if (firstDone && secondDone) {
            break;
         }

         // Once first is used up, each remaining char of second becomes a code 1, and the reverse
         // case below uses code 2.
         if (firstDone) {
            addOps(ops, second.length - secondIndex, 1);
            break;
         }

         if (secondDone) {
            addOps(ops, first.length - firstIndex, 2);
            break;
         }

         boolean firstIsSeparator = separators.contains(first[firstIndex]);
         boolean secondIsSeparator = separators.contains(second[secondIndex]);
         // Both separator runs extend to their next non-separator char or the array end, and are
         // aligned as one block.
         if (firstIsSeparator && secondIsSeparator) {
            int firstEnd = skipSeparators(first, firstIndex + 1, separators);
            int secondEnd = skipSeparators(second, secondIndex + 1, separators);
            diffRange(ops, first, second, firstIndex, firstEnd, secondIndex, secondEnd);
            firstIndex = firstEnd;
            secondIndex = secondEnd;
            continue;
         } else if (firstIsSeparator) {
            // Only second advances here, through the shared secondIndex++ below the if chain.
            ops.add(1);
         } else if (secondIsSeparator) {
            ops.add(2);
            firstIndex++;
            continue;
         } else {
            // Two non-separator chars are paired as a keep even when they differ.
            ops.add(0);
            firstIndex++;
         }

         secondIndex++;
      }

      int[] result = new int[ops.size()];

      for (int index = 0; index < ops.size(); index++) {
         result[index] = ops.get(index);
      }

      return result;
   }

   /**
    * Returns the index of the first non-separator at or after start, or chars.length if the rest
    * is all separators.
    */
   private static int skipSeparators(char[] chars, int start, Set<Character> separators) {
      while (start < chars.length) {
         if (!separators.contains(chars[start])) {
            return start;
         }

         start++;
      }

      return chars.length;
   }

   private static int min3(int first, int second, int third) {
      return Math.min(first, Math.min(second, third));
   }
}
