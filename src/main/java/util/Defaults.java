/*
 * Holds no state; both constructors do nothing and ignore their argument.
 */
package util;

public final class Defaults {
   public Defaults() {
   }

   public Defaults(int i) {
   }
}
