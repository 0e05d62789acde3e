package app.ui;

public final class Combinatorics {
   public static int binomial(int n, int k) {
      int smaller = n - k;
      // Keep the smaller of n - k and k in smaller, the larger in k.
      if(smaller > k) {
         int swap = smaller;
         smaller = k;
         k = swap;
      }

      int result = 1;
      int divisor = 1;

      for(; n > k; --n) {
         result *= n;
         if(divisor <= smaller) {
            result /= divisor;
            ++divisor;
         }
      }

      for(; divisor <= smaller; ++divisor) {
         result /= divisor;
      }

      return result;
   }

   public static int countSequences(int[] widths, int maxWidth, boolean noNarrow) {
      int total = 0;
      for(int width : widths) {
         total += width;
      }

      int count = widths.length;
      int value = 0;
      int narrowMask = 0;
      int last = count - 1;

      for(int bar = 0; bar < last; ++bar) {
         int elementWidth = 1;
         int bit = 1 << bar;
         narrowMask |= bit;

         while(elementWidth < widths[bar]) {
            int remaining = total - elementWidth;
            int elementsLeft = count - bar;
            int slots = elementsLeft - 2;
            int subValue = binomial(remaining - 1, slots);
            if(noNarrow && narrowMask == 0) {
               int others = elementsLeft - 1;
               if(remaining - others >= others) {
                  subValue -= binomial(remaining - elementsLeft, slots);
               }
            }

            if(elementsLeft - 1 > 1) {
               int lessValue = 0;
               for(int maxElement = remaining - slots; maxElement > maxWidth; --maxElement) {
                  lessValue += binomial(remaining - maxElement - 1, elementsLeft - 3);
               }

               subValue -= (last - bar) * lessValue;
            } else if(remaining > maxWidth) {
               --subValue;
            }

            value += subValue;
            ++elementWidth;
            narrowMask &= ~bit;
         }

         total -= elementWidth;
      }

      return value;
   }
}
