/*
 * Holds the fully qualified C2D_MESSAGE permission name as a string constant.
 */
package garvefen.example.ducthang.contact;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="garvefen.example.ducthang.contact.permission.C2D_MESSAGE";
  }
}
