/*
 * Declares an int-to-int function, plus a factory that returns one giving back its input
 * unchanged.
 */
package unnamed;

public interface IntIdentity {
    int apply(int input);

    class Identities {

        private Identities() {
        }

        public static IntIdentity identity() {
            return new IntIdentity() {
                @Override
                public int apply(int input) {
                    return input;
                }
            };
        }

    }

}
