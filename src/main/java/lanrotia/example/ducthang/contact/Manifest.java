/*
 * Holds the full name of this package's C2D_MESSAGE permission as a string constant.
 */
package lanrotia.example.ducthang.contact;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="lanrotia.example.ducthang.contact.permission.C2D_MESSAGE";
    }
}
